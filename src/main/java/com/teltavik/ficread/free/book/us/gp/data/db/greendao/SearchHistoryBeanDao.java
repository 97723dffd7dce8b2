/*
 * Stores search history as keyword and time rows in SQLite through greenDAO, keyed by the keyword
 * text, so the table holds one row per distinct keyword. Property ordinals 0 and 1 line up with
 * the column order in createTable, with parameter indexes 1 and 2 in bindValues, and with cursor
 * offsets offset+0 and offset+1 in readEntity. The key comes from the entity, so
 * updateKeyAfterInsert returns the keyword rather than the SQLite row id.
 */
package com.teltavik.ficread.free.book.us.gp.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.schema.DaoSession;

/** DAO for table "SEARCH_HISTORY_BEAN". */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /** Properties of entity SearchHistoryBean; each can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Keyword = new Property(0, String.class, "keyword", true, "KEYWORD");
        /**
         * time is a primitive long, so it is bound and read without the null check that keyword
         * gets.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }

    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the indexes the bind and read methods use: KEYWORD first, TIME
        // second.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"KEYWORD\" TEXT PRIMARY KEY NOT NULL," + // 0: keyword
                "\"TIME\" INTEGER NOT NULL);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // clearBindings drops parameters left from the previous entity. A null keyword then leaves
        // parameter 1 NULL, which the NOT NULL primary key rejects.
        stmt.clearBindings();
        if (entity.keyword != null) {
            stmt.bindString(1, entity.keyword);
        }
        // Always bound, because a primitive long cannot be null; an unset time is stored as 0.
        stmt.bindLong(2, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();
        if (entity.keyword != null) {
            stmt.bindString(1, entity.keyword);
        }
        stmt.bindLong(2, entity.time);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        SearchHistoryBean entity = new SearchHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        entity.keyword = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // The TIME column is NOT NULL, so it is read straight into the long with no isNull check.
        entity.time = cursor.getLong(offset + 1);
    }

    @Override
    protected final String updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // The keyword is the key, so the SQLite row id is ignored.
        return entity.keyword;
    }

    @Override
    public String getKey(SearchHistoryBean entity) {
        return entity != null ? entity.keyword : null;
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        return entity.keyword != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
