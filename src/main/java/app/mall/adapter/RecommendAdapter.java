/*
 * Lists recommended books, each cell showing a cover and a name. A tap on a cell opens the detail
 * screen of that book, with "DetailRecommend" as the source.
 */
package app.mall.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RecommendationEntity;

import java.util.List;

import app.config.ServerConfig;

/** Recommended books with cover and name; a tap opens the book's detail. */
public class RecommendAdapter extends BaseQuickAdapter<RecommendationEntity, BaseViewHolder> {
    public RecommendAdapter(Context context, int layoutResId, List<RecommendationEntity> data) {
        super(layoutResId, data);
        // The click handler looks the book up by its position in the current data, so it opens
        // whatever the list holds at that position when the tap happens.
        setOnItemClickListener((adapter, view, position) -> {
            RecommendationEntity book = getItem(position);
            FBookDetailActivity.gotoActivity(context, book.id, book.name, "DetailRecommend");
        });
    }

    /**
     * Replaces the whole list rather than adding to it.
     */
    public void setData(List<RecommendationEntity> books) {
        setList(books);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendationEntity book) {
        holder.setText(R.id.recommend_name_tv, book.name);
        // The cover address is the image base with the cover path appended directly after it.
        Glide.with(getContext()).load(ServerConfig.imageBaseUrl + book.cover).into((android.widget.ImageView) holder.getView(R.id.recommend_cover_iv));
    }
}
