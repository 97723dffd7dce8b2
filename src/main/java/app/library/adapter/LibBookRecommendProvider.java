/*
 * Binds library rows of view type 1, which LibBookMultiAdapter uses for bean types 2, 1 and any
 * unknown type, into item_lib_book. The row shows the cover, title, author, a recommend badge and
 * a reading-progress line.
 */
package app.library.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import app.config.ServerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LibBookRecommendProvider extends BaseItemProvider<LibBookBean> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lib_book;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, LibBookBean libBookBean) {
        // Only beans of type 1 are filled in; for any other type, the row's views are not set
        // here.
        if (libBookBean.type != 1) {
            return;
        }
        ImageView iv_cover = helper.getView(R.id.iv_cover);

        // The cover URL is the image base URL followed by the bean's cover path, with the
        // placeholder drawable shown both while loading and on error.
        Glide.with(helper.itemView.getContext()).load(ServerConfig.imageBaseUrl + libBookBean.cover)
                .apply(new RequestOptions().error(R.drawable.lib_book_cover_placeholder).placeholder(R.drawable.lib_book_cover_placeholder))
                .into(iv_cover);

        helper.setText(R.id.tv_title, libBookBean.title);

        ImageView mRecommendView = helper.getView(R.id.ivRecommend);
        if (libBookBean.isRecommend) {
            mRecommendView.setVisibility(View.VISIBLE);
            mRecommendView.setImageResource(R.drawable.lib_book_recommend);
        } else {
            mRecommendView.setVisibility(View.GONE);
        }

        TextView mProgressView = helper.getView(R.id.tv_read_progress);
        // -1 means there is no reading progress and shows a fixed label. Any other value shows at
        // least chapter 1, so a position of 0 reads "Read to Chapter 1" and 5 reads "Read to
        // Chapter 5".
        if (libBookBean.lastReadChapterPos == -1) {
            mProgressView.setText("Recommended reading");
        } else {
            mProgressView.setText("Read to Chapter " + Math.max(1, libBookBean.lastReadChapterPos));
        }

        helper.setText(R.id.tv_desc, libBookBean.author);
    }
}
