package app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/** Binds one ranked book cell of the hot list, half the screen wide. */
public class HotBookAdapter extends BaseQuickAdapter<BookMallEntity.DetailBean, BaseViewHolder> {
    public Context context;
    public String label,source;

    public HotBookAdapter(Context context, int layoutResId, @Nullable List<BookMallEntity.DetailBean> data, String label, String source) {
        super(layoutResId, data);
        this.context = context;
        this.label = label;
        this.source = source;
    }

    @Override
    public void convert(BaseViewHolder helper, BookMallEntity.DetailBean item) {
        Glide.with(context)
                .load(ServerConfig.imageBaseUrl + item.cover)
                .into((ImageView) helper.getView(R.id.imgCover));
        helper.setText(R.id.txtRankingNum, helper.getLayoutPosition() + 1 + "");
        helper.setText(R.id.txtBookNameAuthor, item.name);
        helper.setText(R.id.txtBookCountMen1, String.format(Locale.getDefault(), "%.1fK", (float) item.read_count / 1000));
        helper.setText(R.id.txtNum, item.author);

        LinearLayout laySearchUnit = helper.getView(R.id.laySearchUnit);
        laySearchUnit.setOnClickListener(view -> onItemClick(item, view));
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) laySearchUnit.getLayoutParams();
        params.width = DensityUtils.getScreenWidth(getContext()) / 2;
        laySearchUnit.setLayoutParams(params);
    }

    private void onItemClick(BookMallEntity.DetailBean item, View view) {
        Tracker.onClick(view);
        EventTracker.getInstance().trackBookClick(source + "_Tab", label, item.id, item.name);
        FBookDetailActivity.gotoActivity(getContext(), item.id, item.name, source + "_Tab");
    }
}
