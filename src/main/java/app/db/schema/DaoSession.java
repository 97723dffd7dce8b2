/*
 * A greenDAO session built over one database, holding the seven DAOs of the app's history, shelf,
 * cached-book, chapter-list, coin, player and search tables. The constructor builds each DAO the
 * same way from the template configs that the caller passes in, and the getters then return those
 * same instances for the whole life of the session. Because the DAOs are registered under their
 * entity classes, the session's generic entity methods find the right DAO.
 */
package app.db.schema;

import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookShelfDbBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.CachedBookBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.ChapterListGsonBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.CoinHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.PlayerBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.SearchHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.CachedBookBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.ChapterListGsonBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.CoinHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.PlayerBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one session, each with its own identity scope. */
public class DaoSession extends AbstractDaoSession {
    /**
     * Each DAO is created once, in the constructor, and is bound to this session.
     */
    private final BookHistoryBeanDao bookHistoryBeanDao;
    private final BookShelfDbBeanDao bookShelfDbBeanDao;
    private final CachedBookBeanDao cachedBookBeanDao;
    private final ChapterListGsonBeanDao chapterListGsonBeanDao;
    private final CoinHistoryBeanDao coinHistoryBeanDao;
    private final PlayerBeanDao playerBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    /**
     * The map must hold a config for every one of the seven DAO classes; a missing one makes
     * get(...) return null and the clone fail with a NullPointerException. The type chooses how
     * each DAO caches entities: a per-session scope, or none.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The template is cloned so that the identity scope set up next belongs to this session
        // alone. Without the clone, every session built from the same map would share one cache.
        DaoConfig bookHistoryBeanDaoConfig = daoConfigMap.get(BookHistoryBeanDao.class).clone();
        bookHistoryBeanDaoConfig.initIdentityScope(type);
        bookHistoryBeanDao = new BookHistoryBeanDao(bookHistoryBeanDaoConfig, this);
        // Links the entity class to its DAO, so calls such as insert(entity) or load(Class, key)
        // on the session reach this DAO.
        registerDao(BookHistoryBean.class, bookHistoryBeanDao);
        DaoConfig bookShelfDbBeanDaoConfig = daoConfigMap.get(BookShelfDbBeanDao.class).clone();
        bookShelfDbBeanDaoConfig.initIdentityScope(type);
        bookShelfDbBeanDao = new BookShelfDbBeanDao(bookShelfDbBeanDaoConfig, this);
        registerDao(BookShelfDbBean.class, bookShelfDbBeanDao);
        DaoConfig cachedBookBeanDaoConfig = daoConfigMap.get(CachedBookBeanDao.class).clone();
        cachedBookBeanDaoConfig.initIdentityScope(type);
        cachedBookBeanDao = new CachedBookBeanDao(cachedBookBeanDaoConfig, this);
        registerDao(CachedBookBean.class, cachedBookBeanDao);
        DaoConfig chapterListGsonBeanDaoConfig = daoConfigMap.get(ChapterListGsonBeanDao.class).clone();
        chapterListGsonBeanDaoConfig.initIdentityScope(type);
        chapterListGsonBeanDao = new ChapterListGsonBeanDao(chapterListGsonBeanDaoConfig, this);
        registerDao(ChapterListGsonBean.class, chapterListGsonBeanDao);
        DaoConfig coinHistoryBeanDaoConfig = daoConfigMap.get(CoinHistoryBeanDao.class).clone();
        coinHistoryBeanDaoConfig.initIdentityScope(type);
        coinHistoryBeanDao = new CoinHistoryBeanDao(coinHistoryBeanDaoConfig, this);
        registerDao(CoinHistoryBean.class, coinHistoryBeanDao);
        DaoConfig playerBeanDaoConfig = daoConfigMap.get(PlayerBeanDao.class).clone();
        playerBeanDaoConfig.initIdentityScope(type);
        playerBeanDao = new PlayerBeanDao(playerBeanDaoConfig, this);
        registerDao(PlayerBean.class, playerBeanDao);
        DaoConfig searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    public BookHistoryBeanDao getBookHistoryBeanDao() {
        return bookHistoryBeanDao;
    }

    public BookShelfDbBeanDao getBookShelfDbBeanDao() {
        return bookShelfDbBeanDao;
    }

    public CachedBookBeanDao getCachedBookBeanDao() {
        return cachedBookBeanDao;
    }

    public ChapterListGsonBeanDao getChapterListGsonBeanDao() {
        return chapterListGsonBeanDao;
    }

    public CoinHistoryBeanDao getCoinHistoryBeanDao() {
        return coinHistoryBeanDao;
    }

    public PlayerBeanDao getPlayerBeanDao() {
        return playerBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }
}
