/*
 * Reads and writes reading-history rows through the greenDAO session that DaoDbHelper holds, using
 * one shared instance. Rows are keyed by book id, so saving a book again replaces its row. The
 * list queries order by the readTime text, descending.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper;

import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;

import java.util.List;

/** The reading history's rows. */
public class BookHirstoryHelper {
    private static final BookHirstoryHelper INSTANCE = new BookHirstoryHelper();

    public static BookHirstoryHelper getsInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the DAO on each call instead of keeping it, so it follows whatever session
     * DaoDbHelper returns at the time.
     */
    private BookHistoryBeanDao dao() {
        return DaoDbHelper.getInstance().getSession().getBookHistoryBeanDao();
    }

    /**
     * Returns null when the book has no row.
     */
    public BookHistoryBean findBookById(String bookId) {
        return dao().load(bookId);
    }

    public void saveBook(BookHistoryBean bean) {
        dao().insertOrReplace(bean);
    }

    /** Every book read, newest first. */
    public List<BookHistoryBean> findAllHirstoryBooks() {
        return dao().queryBuilder().orderDesc(BookHistoryBeanDao.Properties.ReadTime).list();
    }

    /** The ten books read most recently, newest first. */
    public List<BookHistoryBean> findAllHirstoryBooks10() {
        return dao().queryBuilder().orderDesc(BookHistoryBeanDao.Properties.ReadTime).limit(10).list();
    }
}
