/*
 * Queries and changes the shelf table through one shared instance and DaoDbHelper's session. Rows
 * are keyed by _id, so saving replaces any row with the same id.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper;

import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookShelfDbBeanDao;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;

import java.util.List;

/** The shelf's rows. */
public class CollBookHelper {
    private static final CollBookHelper INSTANCE = new CollBookHelper();

    public static CollBookHelper getsInstance() {
        return INSTANCE;
    }

    private BookShelfDbBeanDao dao() {
        return DaoDbHelper.getInstance().getSession().getBookShelfDbBeanDao();
    }

    public BookShelfDbBean findBookById(String id) {
        return dao().load(id);
    }

    /** Newest first by the shelf's sort time. */
    public List<BookShelfDbBean> findAllBooks() {
        return dao().queryBuilder().orderDesc(BookShelfDbBeanDao.Properties.Sortlocaltime).list();
    }

    public void saveBook(BookShelfDbBean bean) {
        dao().insertOrReplace(bean);
    }

    public void saveBooks(List<BookShelfDbBean> beans) {
        // Writes the whole list in one transaction.
        dao().insertOrReplaceInTx(beans);
    }

    public void removeBookOnThread(BookShelfDbBean bean) {
        dao().deleteByKey(bean.get_id());
    }

    /** Drops the rows that the server's recommendations put on the shelf. */
    public void deleteRecommendBook() {
        // A query delete bypasses the DAO's identity cache, so the cached entities are dropped
        // next with detachAll. Without that step, load could still return a deleted row from
        // memory.
        dao().queryBuilder().where(BookShelfDbBeanDao.Properties.IsRecommend.eq(true))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }
}
