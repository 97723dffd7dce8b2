package app.mall.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import java.util.List;

/** The hot list's ranked book cells, bound like the potential list's. */
public class HotBookAdapter extends PotentialAdapter {
    public HotBookAdapter(Context context, int layoutResId, @Nullable List<BookMallEntity.PotentialListBean> data, String label, String source) {
        super(context, layoutResId, data, label, source);
    }
}
