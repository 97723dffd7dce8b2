/*
 * Fills the cells of a star-author list: the avatar image and the author's name. The context given
 * to the constructor is the one Glide loads with, so the cells follow that context's lifecycle.
 */
package app.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import app.config.ServerConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Binds one star author cell: the avatar and the name. */
public class AuthorAdapter extends BaseQuickAdapter<BookMallEntity.AuthorListBean, BaseViewHolder> {
    public Context context;
    public String label;

    public AuthorAdapter(Context context, int layoutResId, @Nullable List<BookMallEntity.AuthorListBean> data, String label) {
        super(layoutResId, data);
        this.context = context;
        this.label = label;
    }

    /**
     * The image address is the server's image base followed directly by the avatar path, with
     * nothing placed between them. A path "a/1.jpg" therefore loads imageBaseUrl + "a/1.jpg", so
     * the path must already be relative to that base.
     */
    @Override
    public void convert(BaseViewHolder helper, BookMallEntity.AuthorListBean item) {
        Glide.with(context)
                .load(ServerConfig.imageBaseUrl + item.avatar)
                .into((ImageView) helper.getView(R.id.imgAvatar));
        helper.setText(R.id.txtAuthorName, item.author);
    }
}
