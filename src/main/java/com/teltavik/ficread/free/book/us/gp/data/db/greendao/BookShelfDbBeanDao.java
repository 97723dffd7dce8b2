/*
 * Maps BookShelfDbBean objects to rows of BOOK_SHELF_DB_BEAN through greenDAO, keyed by the string
 * _id. The schema methods create and drop the table, the two bindValues overloads copy an entity
 * into statement parameters, and the readEntity methods copy cursor columns back into an entity.
 * The three boolean fields are stored as INTEGER 1 or 0 and converted both when written and when
 * read. Property ordinals, column order in CREATE TABLE, bind index minus one and cursor offset
 * all follow one order, so any change has to be made in each of them.
 */
package com.teltavik.ficread.free.book.us.gp.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.schema.DaoSession;

/** DAO for table "BOOK_SHELF_DB_BEAN". */
public class BookShelfDbBeanDao extends AbstractDao<BookShelfDbBean, String> {

    public static final String TABLENAME = "BOOK_SHELF_DB_BEAN";

    /** Properties of entity BookShelfDbBean; each can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * _id is the only primary key property; ordinal 0 makes it column 0, bind index 1 and
         * cursor offset + 0.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        /**
         * Boolean properties map to NOT NULL INTEGER columns holding 1 for true and 0 for false.
         */
        public final static Property IsUpdate = new Property(4, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property IsRecommend = new Property(5, boolean.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property Update_time = new Property(6, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property With_audio = new Property(7, boolean.class, "with_audio", false, "WITH_AUDIO");
        /**
         * Chapter_index comes before Chapter_count, so bindValues writes them at indexes 9 and 10
         * and readEntity reads them at offset + 8 and offset + 9.
         */
        public final static Property Chapter_index = new Property(8, int.class, "chapter_index", false, "CHAPTER_INDEX");
        public final static Property Chapter_count = new Property(9, int.class, "chapter_count", false, "CHAPTER_COUNT");
        /**
         * Sortlocaltime is the last column, at ordinal 10, so it is bound at index 11 and read at
         * offset + 10.
         */
        public final static Property Sortlocaltime = new Property(10, String.class, "sortlocaltime", false, "SORTLOCALTIME");
    }

    public BookShelfDbBeanDao(DaoConfig config) {
        super(config);
    }

    public BookShelfDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the CREATE does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SHELF_DB_BEAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"AUTHOR\" TEXT," + // 2: author
                "\"COVER\" TEXT," + // 3: cover
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 4: isUpdate
                "\"IS_RECOMMEND\" INTEGER NOT NULL," + // 5: isRecommend
                "\"UPDATE_TIME\" TEXT," + // 6: update_time
                "\"WITH_AUDIO\" INTEGER NOT NULL," + // 7: with_audio
                "\"CHAPTER_INDEX\" INTEGER NOT NULL," + // 8: chapter_index
                "\"CHAPTER_COUNT\" INTEGER NOT NULL," + // 9: chapter_count
                "\"SORTLOCALTIME\" TEXT);"); // 10: sortlocaltime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SHELF_DB_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookShelfDbBean entity) {
        // Clearing first matters because statements are reused: a skipped null string field then
        // stays SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // A null _id leaves the key parameter NULL, which the NOT NULL primary key rejects.
        if (entity._id != null) {
            stmt.bindString(1, entity._id);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.author != null) {
            stmt.bindString(3, entity.author);
        }
        if (entity.cover != null) {
            stmt.bindString(4, entity.cover);
        }
        // Booleans are written as 1L or 0L; isUpdate true binds 1 at index 5, false binds 0.
        stmt.bindLong(5, entity.isUpdate ? 1L : 0L);
        stmt.bindLong(6, entity.isRecommend ? 1L : 0L);
        if (entity.update_time != null) {
            stmt.bindString(7, entity.update_time);
        }
        stmt.bindLong(8, entity.with_audio ? 1L : 0L);
        // Primitive ints are always bound, matching their NOT NULL columns.
        stmt.bindLong(9, entity.chapter_index);
        stmt.bindLong(10, entity.chapter_count);
        if (entity.sortlocaltime != null) {
            stmt.bindString(11, entity.sortlocaltime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookShelfDbBean entity) {
        stmt.clearBindings();
        if (entity._id != null) {
            stmt.bindString(1, entity._id);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.author != null) {
            stmt.bindString(3, entity.author);
        }
        if (entity.cover != null) {
            stmt.bindString(4, entity.cover);
        }
        stmt.bindLong(5, entity.isUpdate ? 1L : 0L);
        stmt.bindLong(6, entity.isRecommend ? 1L : 0L);
        if (entity.update_time != null) {
            stmt.bindString(7, entity.update_time);
        }
        stmt.bindLong(8, entity.with_audio ? 1L : 0L);
        stmt.bindLong(9, entity.chapter_index);
        stmt.bindLong(10, entity.chapter_count);
        if (entity.sortlocaltime != null) {
            stmt.bindString(11, entity.sortlocaltime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's span, which starts at offset; a
        // NULL value yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookShelfDbBean readEntity(Cursor cursor, int offset) {
        // Builds an empty entity through the no-argument constructor and lets the filling overload
        // set every field.
        BookShelfDbBean entity = new BookShelfDbBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookShelfDbBean entity, int offset) {
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.author = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cover = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // Any nonzero stored value reads back as true, so a stored 1 gives true and 0 gives false.
        entity.isUpdate = cursor.getShort(offset + 4) != 0;
        entity.isRecommend = cursor.getShort(offset + 5) != 0;
        // update_time lies between the boolean columns at offset + 6, so offsets follow the schema
        // order, not the field types.
        entity.update_time = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.with_audio = cursor.getShort(offset + 7) != 0;
        entity.chapter_index = cursor.getInt(offset + 8);
        entity.chapter_count = cursor.getInt(offset + 9);
        entity.sortlocaltime = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    @Override
    protected final String updateKeyAfterInsert(BookShelfDbBean entity, long rowId) {
        // The key comes from the entity, so the SQLite row id is ignored and _id is returned
        // unchanged.
        return entity._id;
    }

    @Override
    public String getKey(BookShelfDbBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity._id : null;
    }

    @Override
    public boolean hasKey(BookShelfDbBean entity) {
        return entity._id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class use these entities to update existing rows.
        return true;
    }
}
