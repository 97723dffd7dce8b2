/*
 * Fills one ranking grid cell per potential-list book with its cover, rank badge, name, author and
 * read count, and opens the book's detail page on tap. The first three positions get their own
 * badge drawables with no text and accent colours. Later positions show a numbered normal badge in
 * grey. Each cell is sized to half the screen width, so in RankTabsCard's horizontal grid two
 * columns of cells span the screen.
 */
package app.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import app.analytics.EventTracker;
import app.config.ServerConfig;
import app.util.common.DensityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class PotentialAdapter extends BaseQuickAdapter<BookMallEntity.PotentialListBean, BaseViewHolder> {
    public Context context;
    public String label,source;

    public PotentialAdapter(Context context, int layoutResId, @Nullable List<BookMallEntity.PotentialListBean> data,String label,String source) {
        super(layoutResId, data);
        this.context = context;
        this.label = label;
        this.source = source;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity.PotentialListBean item) {
        // The item's cover path is appended to the server's image base URL.
        Glide.with(context)
                .load(ServerConfig.imageBaseUrl + item.cover)
                .into((ImageView) helper.getView(R.id.imgCover));

        // The colours below tint txtNum, the view that later receives the author name, not
        // txtRankingNum.
        TextView txtNum = helper.getView(R.id.txtNum);
        //前三名特殊处理
        if (helper.getPosition() == 0) {
            // Rank 1 has its own drawable, so the badge text is cleared.
            helper.getView(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_1);
            helper.setText(R.id.txtRankingNum, "");
            txtNum.setTextColor(Color.parseColor("#FF4747"));
        } else if (helper.getPosition() == 1) {
            helper.getView(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_2);
            helper.setText(R.id.txtRankingNum, "");
            txtNum.setTextColor(Color.parseColor("#FF47C0"));
        } else if (helper.getPosition() == 2) {
            helper.getView(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_3);
            helper.setText(R.id.txtRankingNum, "");
            txtNum.setTextColor(Color.parseColor("#FFB83E"));
        } else {
            helper.getView(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_normal);
            // Ranks are one-based, and the integer addition runs before the string concatenation:
            // position 3 gives 3 + 1 = 4, shown as "4".
            helper.setText(R.id.txtRankingNum, helper.getPosition() + 1 + "");
            txtNum.setTextColor(Color.parseColor("#CCCCCC"));
        }
        helper.setText(R.id.txtBookNameAuthor, item.name);
        // The cast to float keeps the fraction, so 12345 becomes 12.345 and is shown as "12.3K".
        // The default locale may format the decimal separator as a comma.
        float read_count = (float) item.read_count / 1000;
        helper.setText(R.id.txtBookCountMen1, String.format(Locale.getDefault(), "%.1fK", read_count));
        helper.setText(R.id.txtNum, item.author);

        helper.getView(R.id.laySearchUnit).setOnClickListener(view -> onItemClick(item, view));
        // The author text only reports the tap to the analytics tracker; it does not navigate.
        txtNum.setOnClickListener(view -> Tracker.onClick(view));

        LinearLayout laySearchUnit = helper.getView(R.id.laySearchUnit);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) laySearchUnit.getLayoutParams();
        // Half the screen width. The cast assumes laySearchUnit is the item's root, whose params
        // the RecyclerView supplies.
        params.width = DensityUtils.getScreenWidth(getContext()) / 2;
        laySearchUnit.setLayoutParams(params);
    }

    private void onItemClick(BookMallEntity.PotentialListBean item, View view) {
        Tracker.onClick(view);
        // The source gets "_Tab" appended for both the click event and the detail page, as in the
        // banner and switch cards.
        EventTracker.getInstance().trackBookClick(source+"_Tab",label,item.id,item.name);
        FBookDetailActivity.gotoActivity(getContext(),item.id,item.name,source + "_Tab");
    }
}
