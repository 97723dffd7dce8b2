/*
 * Looks up a book's stored chapter-list JSON row by book id through DaoDbHelper's session, using
 * one shared instance; load gives null when the book has no row.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.ChapterListGsonBean;

/** Each book's kept chapter list. */
public class ChapterListGsonBeanHelper {
    private static final ChapterListGsonBeanHelper INSTANCE = new ChapterListGsonBeanHelper();

    public static ChapterListGsonBeanHelper getsInstance() {
        return INSTANCE;
    }

    public ChapterListGsonBean findChapterGsonBeanByBookid(String bookId) {
        return DaoDbHelper.getInstance().getSession().getChapterListGsonBeanDao().load(bookId);
    }
}
