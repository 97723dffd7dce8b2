/*
 * Gives lazy single-instance access to the reading history table and fetches its most recent
 * entry.
 */
package app.db.history;

import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.DaoDbHelper;

import java.util.List;

import app.db.schema.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookHistoryManager {
    public static volatile BookHistoryManager instance;
    public static DaoSession session;
    public static BookHistoryBeanDao historyDao;

    public static BookHistoryManager getInstance() {
        if (instance == null) {
            synchronized (BookHistoryManager.class) {
                // The session and DAO are assigned before the volatile instance write, so any
                // thread that sees a non-null instance also sees historyDao set.
                if (instance == null) {
                    session = DaoDbHelper.getInstance().getSession();
                    historyDao = session.getBookHistoryBeanDao();
                    instance = new BookHistoryManager();
                }
            }
        }
        return instance;
    }

    public BookHistoryBean getLatestHistory() {
        QueryBuilder<BookHistoryBean> query = historyDao.queryBuilder();
        // Orders by newest ReadTime first and caps the result at one row. An empty table yields
        // null.
        query.orderDesc(BookHistoryBeanDao.Properties.ReadTime);
        query.limit(1);

        List<BookHistoryBean> list = query.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
