/*
 * Stores one text value, chapterbody, for each book id in CHAPTER_LIST_GSON_BEAN through greenDAO.
 * The bindValues overloads write the id and the body into statement parameters, and the readEntity
 * methods read them back from a cursor at a given column offset, in the order fixed by Properties
 * and CREATE TABLE. Because bookId is the primary key, the table holds at most one row per book.
 */
package com.teltavik.ficread.free.book.us.gp.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.ChapterListGsonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.schema.DaoSession;

/** DAO for table "CHAPTER_LIST_GSON_BEAN". */
public class ChapterListGsonBeanDao extends AbstractDao<ChapterListGsonBean, String> {

    public static final String TABLENAME = "CHAPTER_LIST_GSON_BEAN";

    /** Properties of entity ChapterListGsonBean; each can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        /**
         * Chapterbody has ordinal 1, so it is column 1, bind index 2 and cursor offset + 1.
         */
        public final static Property Chapterbody = new Property(1, String.class, "chapterbody", false, "CHAPTERBODY");
    }

    public ChapterListGsonBeanDao(DaoConfig config) {
        super(config);
    }

    public ChapterListGsonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CHAPTERBODY has no NOT NULL constraint, so a row may hold a key with a NULL body.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_LIST_GSON_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: bookId
                "\"CHAPTERBODY\" TEXT);"); // 1: chapterbody
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_LIST_GSON_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterListGsonBean entity) {
        // Bindings are cleared because the statement is reused; a null field is then skipped and
        // stored as SQL NULL instead of an earlier entity's value.
        stmt.clearBindings();
        // A null bookId leaves parameter 1 NULL, which the NOT NULL key rejects.
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
        if (entity.chapterbody != null) {
            stmt.bindString(2, entity.chapterbody);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterListGsonBean entity) {
        stmt.clearBindings();
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
        if (entity.chapterbody != null) {
            stmt.bindString(2, entity.chapterbody);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChapterListGsonBean readEntity(Cursor cursor, int offset) {
        // Creates a blank entity with the no-argument constructor and fills it through the
        // overload below.
        ChapterListGsonBean entity = new ChapterListGsonBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterListGsonBean entity, int offset) {
        entity.bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // A NULL body column becomes a null field rather than an empty string.
        entity.chapterbody = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final String updateKeyAfterInsert(ChapterListGsonBean entity, long rowId) {
        // The key comes from the entity, so the SQLite row id is ignored and bookId is returned
        // unchanged.
        return entity.bookId;
    }

    @Override
    public String getKey(ChapterListGsonBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.bookId : null;
    }

    @Override
    public boolean hasKey(ChapterListGsonBean entity) {
        return entity.bookId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class use these entities to update existing rows.
        return true;
    }
}
