package app.library.adapter;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;

import h.h.a.a.a.c;

public class LibBookTypeFourProvider extends h.h.a.a.a.h.a_2<LibBookBean, c> {
    @Override
    public int e() {
        // The same number LibBookMultiAdapter.i0 returns for entity.type 4.
        return 4;
    }

    @Override
    public int b() {
        return 2131558445;
    }

    @Override
    public void a(c c, LibBookBean libBookBean, int i) {

    }
}
