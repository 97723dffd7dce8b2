/*
 * Defines a greenDAO schema at version 2 covering seven entity tables. The constructor registers
 * each DAO class, and newSession hands the resulting config map to a DaoSession. OpenHelper
 * creates every table when the database is first created, and createAllTables and dropAllTables
 * run the same seven DAOs in the same order.
 */
package app.db.schema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.BookShelfDbBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.CachedBookBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.ChapterListGsonBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.CoinHistoryBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.PlayerBeanDao;
import com.teltavik.ficread.free.book.us.gp.data.db.greendao.SearchHistoryBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster. The SQLite helper compares it with
     * the stored version to decide whether creation or upgrade runs.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing ifNotExists as true lets this run against a database that already holds some of
        // the tables.
        BookHistoryBeanDao.createTable(db, ifNotExists);
        BookShelfDbBeanDao.createTable(db, ifNotExists);
        CachedBookBeanDao.createTable(db, ifNotExists);
        ChapterListGsonBeanDao.createTable(db, ifNotExists);
        CoinHistoryBeanDao.createTable(db, ifNotExists);
        PlayerBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookHistoryBeanDao.dropTable(db, ifExists);
        BookShelfDbBeanDao.dropTable(db, ifExists);
        CachedBookBeanDao.dropTable(db, ifExists);
        ChapterListGsonBeanDao.dropTable(db, ifExists);
        CoinHistoryBeanDao.dropTable(db, ifExists);
        PlayerBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is fine here, because onCreate only runs for a brand-new database that
            // has no tables yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DAO config to daoConfigMap. A DAO left out here would be
        // missing from every session this master creates.
        registerDaoClass(BookHistoryBeanDao.class);
        registerDaoClass(BookShelfDbBeanDao.class);
        registerDaoClass(CachedBookBeanDao.class);
        registerDaoClass(ChapterListGsonBeanDao.class);
        registerDaoClass(CoinHistoryBeanDao.class);
        registerDaoClass(PlayerBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
    }

    public DaoSession newSession() {
        // With the Session identity scope, a row loaded twice in one session comes back as the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
