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
import h.h.a.a.a.b;
import h.h.a.a.a.c;

import java.util.List;
import java.util.Locale;

/**
 * Binds one ranked book cell for the potential list. Cells are laid out in a horizontal grid, and
 * each cell is half the screen width.
 */
public class PotentialAdapter extends b<BookMallEntity.PotentialListBean, c> {
    public Context context;
    public String label,source;

    public PotentialAdapter(Context context, int layoutResId, @Nullable List<BookMallEntity.PotentialListBean> data,String label,String source) {
        super(layoutResId, data);
        this.context = context;
        this.label = label;
        this.source = source;
    }

    /**
     * The rank badge depends on the adapter position, so a rebind after items move redraws the
     * badge to match the new position.
     */
    @Override
    public void q(c helper, BookMallEntity.PotentialListBean item) {
        h.e.a.b.u(context)
                .q(ServerConfig.imageBaseUrl + item.cover)
                .r0((ImageView) helper.a(R.id.imgCover));

        // This variable is bound to R.id.txtNum, not R.id.txtRankingNum. So the colours below tint
        // the view that later receives the author name.
        TextView txtRankingNum =  helper.a(R.id.txtNum);
        //前三名特殊处理
        if (helper.getPosition() == 0) {
            // The first three positions show a badge drawable with empty text. Clearing the text
            // stops a reused view from keeping an old number.
            helper.a(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_1);
            helper.d(R.id.txtRankingNum, "");
            txtRankingNum.setTextColor(Color.parseColor("#FF4747"));
        } else if (helper.getPosition() == 1) {
            helper.a(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_2);
            helper.d(R.id.txtRankingNum, "");
            txtRankingNum.setTextColor(Color.parseColor("#FF47C0"));
        } else if (helper.getPosition() == 2) {
            helper.a(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_3);
            helper.d(R.id.txtRankingNum, "");
            txtRankingNum.setTextColor(Color.parseColor("#FFB83E"));
        } else {
            // All other positions show a 1-based rank, so position 3 displays "4".
            helper.a(R.id.txtRankingNum).setBackgroundResource(R.drawable.ic_potential_ranking_num_normal);
            helper.d(R.id.txtRankingNum, helper.getPosition() + 1 + "");
            txtRankingNum.setTextColor(Color.parseColor("#CCCCCC"));
        }
        helper.d(R.id.txtBookNameAuthor, item.name);
        // Float division keeps one decimal: a read_count of 12345 shows as "12.3K". The default
        // locale can change the decimal separator.
        float read_count = (float) item.read_count / 1000;
        helper.d(R.id.txtBookCountMen1, String.format(Locale.getDefault(), "%.1fK", read_count));
        helper.d(R.id.txtNum, item.author);

        helper.a(R.id.laySearchUnit).setOnClickListener(view -> onItemClick(item, view));
        txtRankingNum.setOnClickListener(view -> Tracker.onClick(view));

        LinearLayout laySearchUnit = helper.a(R.id.laySearchUnit);
        // The cast assumes laySearchUnit is the item root, so its params come from the
        // RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) laySearchUnit.getLayoutParams();
        // The width is reset on every bind because cells are recycled.
        params.width = DensityUtils.getScreenWidth(v) / 2;
        laySearchUnit.setLayoutParams(params);
    }

    private void onItemClick(BookMallEntity.PotentialListBean item, View view) {
        Tracker.onClick(view);
        EventTracker.getInstance().trackBookClick(source+"_Tab",label,item.id,item.name);
        FBookDetailActivity.gotoActivity(v,item.id,item.name,source + "_Tab");
    }
}
