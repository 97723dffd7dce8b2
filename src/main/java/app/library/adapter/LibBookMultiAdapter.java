package app.library.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import h.h.a.a.a.c;
import h.h.a.a.a.d;

import java.util.List;

public class LibBookMultiAdapter extends d<LibBookBean, c> {

    public Context context;

    public LibBookMultiAdapter(Context context, @Nullable List<LibBookBean> data) {
        super(data);
        this.context = context;

        // Runs after context is assigned, so nothing it triggers sees a null context.
        h0();
    }

    @Override
    public void j0() {

        K.b(new LibBookRecommendProvider());

        K.b(new LibBookTypeThreeProvider());

        K.b(new LibBookTypeFourProvider());
    }

    @Override
    public int i0(LibBookBean entity) {
        if (entity.type == 2) {
            return 2;
        } else if (entity.type == 3) {
            return 3;
        } else if (entity.type == 4) {
            return 4;
        } else {
            return 1;
        }
    }
}
