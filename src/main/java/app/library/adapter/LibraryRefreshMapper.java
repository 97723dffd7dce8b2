/*
 * An RxJava map step, shared through INSTANCE, that saves the emitted list of library books with
 * LibraryFragment.saveBooksToDb and passes the same list downstream.
 */
package app.library.adapter;

import com.teltavik.ficread.free.book.us.gp.ui.fm.LibraryFragment;

import io.reactivex.functions.Function;

import java.util.List;

public final class LibraryRefreshMapper implements Function {
    public static final LibraryRefreshMapper INSTANCE = new LibraryRefreshMapper();

    @Override
    public final Object apply(Object obj) throws Exception {
      // Any non-List item throws ClassCastException here, which fails the stream.
      List list = (List) obj;
      LibraryFragment.saveBooksToDb(list);
      return list;
    }
}
