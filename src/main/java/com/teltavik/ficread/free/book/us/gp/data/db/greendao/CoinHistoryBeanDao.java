/*
 * Persists CoinHistoryBean entities in COIN_HISTORY_BEAN through greenDAO, with a single Long id
 * column as the key. Unlike the string-keyed tables, the id may be null on insert: SQLite then
 * assigns it, and updateKeyAfterInsert copies the generated row id back into the entity so later
 * updates and deletes can find the row.
 */
package com.teltavik.ficread.free.book.us.gp.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.CoinHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.schema.DaoSession;

/** DAO for table "COIN_HISTORY_BEAN". */
public class CoinHistoryBeanDao extends AbstractDao<CoinHistoryBean, Long> {

    public static final String TABLENAME = "COIN_HISTORY_BEAN";

    /** Properties of entity CoinHistoryBean; each can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The boxed Long lets null stand for an id that has not been assigned yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }

    public CoinHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public CoinHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A column declared INTEGER PRIMARY KEY is SQLite's alias for the row id, so inserting
        // NULL makes SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_HISTORY_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_HISTORY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoinHistoryBean entity) {
        stmt.clearBindings();
        // A null id stays unbound after clearing, so SQLite generates the key; a set id is written
        // as given.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoinHistoryBean entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column reads back as null; otherwise the long value is boxed.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CoinHistoryBean readEntity(Cursor cursor, int offset) {
        // Creates a blank entity with the no-argument constructor and fills its id through the
        // overload below.
        CoinHistoryBean entity = new CoinHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CoinHistoryBean entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CoinHistoryBean entity, long rowId) {
        // Stores the generated row id in the entity; an insert that got row id 7 sets id to 7 and
        // returns 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(CoinHistoryBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(CoinHistoryBean entity) {
        // An entity whose id is still null reports no key, as before its first insert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
