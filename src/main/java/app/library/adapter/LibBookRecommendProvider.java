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
        return 2131558663;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder c, LibBookBean libBookBean) {
        // Binds only books whose type is exactly 1; any other book reaching this provider is left
        // as the layout's default.
        if (libBookBean.type != 1) {
            return;
        }
        ImageView iv_cover = (ImageView) c.getView(R.id.iv_cover);

        // The cover URL is the plain concatenation of imageBaseUrl and the book's cover path, with
        // no separator added.
        Glide.with(c.itemView.getContext()).load(ServerConfig.imageBaseUrl + libBookBean.cover)
                .apply(((RequestOptions) new RequestOptions().error(2131231772)).placeholder(2131231772))
                .into(iv_cover);

        c.setText(R.id.tv_title, libBookBean.title);

        ImageView mRecommendView = (ImageView) c.getView(R.id.ivRecommend);
        if (libBookBean.isRecommend) {
            mRecommendView.setVisibility(View.VISIBLE);
            mRecommendView.setImageResource(2131232044);
        } else {
            // GONE rather than INVISIBLE, so the badge takes no space when the book is not
            // recommended.
            mRecommendView.setVisibility(View.GONE);
        }

        TextView mProgressView = (TextView) c.getView(R.id.tv_read_progress);
        // -1 means no chapter has been read. Otherwise the position is shown clamped to at least
        // 1: 0 gives "Read to Chapter 1", 7 gives "Read to Chapter 7".
        if (libBookBean.lastReadChapterPos == -1) {
            mProgressView.setText("Recommended reading");
        } else {
            Math.max(1, libBookBean.chaptersCount);
            mProgressView.setText("Read to Chapter " + Math.max(1, libBookBean.lastReadChapterPos));
        }

        c.setText(R.id.tv_desc, libBookBean.author);
    }
}
