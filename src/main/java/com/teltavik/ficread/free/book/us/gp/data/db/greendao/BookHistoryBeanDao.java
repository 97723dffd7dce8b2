/*
 * Maps BookHistoryBean objects to rows of the BOOK_HISTORY_BEAN table through greenDAO, keyed by
 * the string bookId. createTable and dropTable manage the schema, the two bindValues overloads
 * copy an entity's fields into statement parameters, and the readEntity methods rebuild entities
 * from cursor columns. All of these share one column order: the Properties ordinal, the position
 * in CREATE TABLE, the bind index minus one and the cursor offset must line up, so a new column
 * has to go into the same position in each place.
 */
package com.teltavik.ficread.free.book.us.gp.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.schema.DaoSession;

/** DAO for table "BOOK_HISTORY_BEAN". */
public class BookHistoryBeanDao extends AbstractDao<BookHistoryBean, String> {

    public static final String TABLENAME = "BOOK_HISTORY_BEAN";

    /** Properties of entity BookHistoryBean; each can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its cursor offset, and the bind
         * index is one more; PageIndex, with ordinal 8, is bound at index 9 and read at offset +
         * 8. Only BookId is flagged as the primary key.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property Chapterid = new Property(4, String.class, "chapterid", false, "CHAPTERID");
        public final static Property ReadTime = new Property(5, String.class, "readTime", false, "READ_TIME");
        /**
         * These three are primitive ints, so they can never be null and map to NOT NULL INTEGER
         * columns.
         */
        public final static Property ChapterCount = new Property(6, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public final static Property ChapterIndex = new Property(7, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property PageIndex = new Property(8, int.class, "pageIndex", false, "PAGE_INDEX");
    }

    public BookHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public BookHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_HISTORY_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: bookId
                "\"TITLE\" TEXT," + // 1: title
                "\"AUTHOR\" TEXT," + // 2: author
                "\"COVER\" TEXT," + // 3: cover
                "\"CHAPTERID\" TEXT," + // 4: chapterid
                "\"READ_TIME\" TEXT," + // 5: readTime
                "\"CHAPTER_COUNT\" INTEGER NOT NULL," + // 6: chapterCount
                "\"CHAPTER_INDEX\" INTEGER NOT NULL," + // 7: chapterIndex
                "\"PAGE_INDEX\" INTEGER NOT NULL);"); // 8: pageIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_HISTORY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookHistoryBean entity) {
        // Statements are reused from one entity to the next, so bindings are cleared first; a null
        // string field then leaves its parameter unbound, which stores SQL NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
        // A null bookId leaves the key parameter NULL, which the NOT NULL primary key column
        // rejects.
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
        if (entity.title != null) {
            stmt.bindString(2, entity.title);
        }
        if (entity.author != null) {
            stmt.bindString(3, entity.author);
        }
        if (entity.cover != null) {
            stmt.bindString(4, entity.cover);
        }
        if (entity.chapterid != null) {
            stmt.bindString(5, entity.chapterid);
        }
        if (entity.readTime != null) {
            stmt.bindString(6, entity.readTime);
        }
        // Primitive ints are always bound, matching their NOT NULL columns; a chapterIndex of 3
        // binds the long 3 at index 8.
        stmt.bindLong(7, entity.chapterCount);
        stmt.bindLong(8, entity.chapterIndex);
        stmt.bindLong(9, entity.pageIndex);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookHistoryBean entity) {
        stmt.clearBindings();
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
        if (entity.title != null) {
            stmt.bindString(2, entity.title);
        }
        if (entity.author != null) {
            stmt.bindString(3, entity.author);
        }
        if (entity.cover != null) {
            stmt.bindString(4, entity.cover);
        }
        if (entity.chapterid != null) {
            stmt.bindString(5, entity.chapterid);
        }
        if (entity.readTime != null) {
            stmt.bindString(6, entity.readTime);
        }
        stmt.bindLong(7, entity.chapterCount);
        stmt.bindLong(8, entity.chapterIndex);
        stmt.bindLong(9, entity.pageIndex);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row, so the key is the
        // first of them; a NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookHistoryBean readEntity(Cursor cursor, int offset) {
        // Creates a blank entity through the no-argument constructor and lets the overload below
        // fill it; that overload can also refill an existing instance.
        BookHistoryBean entity = new BookHistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookHistoryBean entity, int offset) {
        // Each string column is checked for NULL so the field becomes null rather than failing;
        // with offset 0, title comes from column 1 and pageIndex from column 8.
        entity.bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.author = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cover = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.chapterid = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.readTime = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        // The int columns are read without a null check because their NOT NULL constraint keeps
        // them filled.
        entity.chapterCount = cursor.getInt(offset + 6);
        entity.chapterIndex = cursor.getInt(offset + 7);
        entity.pageIndex = cursor.getInt(offset + 8);
    }

    @Override
    protected final String updateKeyAfterInsert(BookHistoryBean entity, long rowId) {
        // The key is supplied by the entity rather than generated, so the SQLite row id is ignored
        // and bookId is returned unchanged.
        return entity.bookId;
    }

    @Override
    public String getKey(BookHistoryBean entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.bookId : null;
    }

    @Override
    public boolean hasKey(BookHistoryBean entity) {
        return entity.bookId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class use these entities to update existing rows.
        return true;
    }
}
