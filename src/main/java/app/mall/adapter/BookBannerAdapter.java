/*
 * Shows each banner image in a carousel slot and turns a tap into navigation. The image URLs given
 * to the superclass and the bannerDetails list are read at the same position, so they must be
 * parallel and of equal length. A tap on a detail of type 1 logs a book click and opens that
 * book's detail page. A tap on type 2 parses a JSON link and opens a web page for link types 2 and
 * 6. Link types 1, 3 and 5 do nothing, and any other link type shows an upgrade prompt.
 */
package app.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FWebEventActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;
import com.youth.banner.adapter.BannerAdapter;

import app.analytics.EventTracker;
import app.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.json.JSONObject;

public class BookBannerAdapter extends BannerAdapter<String, BookBannerAdapter.BannerHolder> {
    public Context context;
    /**
     * Parallel to the URI list passed to the superclass: the entry at index i describes the image
     * at index i.
     */
    public List<BookMallEntity.BannerDetailBean> bannerDetails;
    public String label,source;

    public BookBannerAdapter(Context context, List<String> uris, List<BookMallEntity.BannerDetailBean> bannerDetails, String label, String source) {
        super(uris);
        this.context = context;
        this.bannerDetails = bannerDetails;
        this.label = label;
        this.source = source;
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the recycler adds the holder's view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_activity_book_mall_user_holder_banner, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindView(BannerHolder holder, String data, int position, int size) {
        Glide.with(context).load(data)
                .apply(new RequestOptions().error(R.drawable.bg_default_cover).placeholder(R.drawable.bg_default_cover))
                .into(holder.image);

        // The listener captures this bind's position, so a rebound holder gets a fresh listener
        // for its new slot.
        holder.image.setOnClickListener(v -> onBannerClick(position, v));
    }

    private void onBannerClick(int position, View v){
        Tracker.onClick(v);

        // For book banners, detail supplies the id and name used for both the click event and the
        // detail page, with "_Tab" appended to the source.
        if(bannerDetails.get(position).type == 1){
            EventTracker.getInstance().trackBookClick(source + "_Tab",label,bannerDetails.get(position).detail.id,bannerDetails.get(position).detail.name);
            FBookDetailActivity.gotoActivity(context,bannerDetails.get(position).detail.id,bannerDetails.get(position).detail.name,source + "_Tab");
        }else if(bannerDetails.get(position).type == 2){
            if(!TextUtils.isEmpty(bannerDetails.get(position).link)){
                try {
                    // getInt and getString throw when "type", "url" or "title" is missing, and the
                    // catch swallows that, so an incomplete link neither navigates nor shows the
                    // prompt.
                    JSONObject jsonObject = new JSONObject(bannerDetails.get(position).link);
                    int type = jsonObject.getInt("type");
                    String url = jsonObject.getString("url");
                    String title = jsonObject.getString("title");

                    if (type == 1) {
                        //NA
                    }else if (type == 2) {
                        FWebEventActivity.gotoWebActivity(context,title,url);
                    }else if (type == 3) {
                        //NA
                    }else if (type == 5) {
                        //NA
                    }else if(type == 6){
                        FWebEventActivity.gotoWebActivity(context,title,url);
                    }else {
                        // Reached for link types outside 1, 2, 3, 5 and 6; BannerCard already
                        // drops type-4 links before they get here.
                        ToastUtils.show("Please upgrade to the latest app version");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
