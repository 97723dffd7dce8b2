/*
 * Stores PlayerBean entities in a one-column SQLite table whose primary key is the book id text,
 * with greenDAO's AbstractDao driving the calls. createTable and dropTable issue the table's SQL.
 * The two bindValues overloads fill statement parameter 1, and readKey and readEntity read cursor
 * column offset+0 back. The key is the entity's own bookId, so updateKeyAfterInsert returns that
 * value rather than the SQLite row id.
 */
package com.teltavik.ficread.free.book.us.gp.data.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.PlayerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.schema.DaoSession;

/** DAO for table "PLAYER_BEAN". */
public class PlayerBeanDao extends AbstractDao<PlayerBean, String> {

    public static final String TABLENAME = "PLAYER_BEAN";

    /** Properties of entity PlayerBean; each can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 has to match the column order in createTable and the cursor offset used in
         * readEntity; the true marks BOOK_ID as the primary key.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
    }

    public PlayerBeanDao(DaoConfig config) {
        super(config);
    }

    public PlayerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PLAYER_BEAN", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYER_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL);"); // 0: bookId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYER_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayerBean entity) {
        // Clearing first drops whatever the previous entity bound. A null bookId then skips the
        // bind and leaves parameter 1 NULL, which the table's NOT NULL primary key rejects.
        stmt.clearBindings();
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayerBean entity) {
        stmt.clearBindings();
        if (entity.bookId != null) {
            stmt.bindString(1, entity.bookId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PlayerBean readEntity(Cursor cursor, int offset) {
        PlayerBean entity = new PlayerBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayerBean entity, int offset) {
        entity.bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected final String updateKeyAfterInsert(PlayerBean entity, long rowId) {
        // The caller assigns the key, so rowId is ignored and the entity's bookId stays the key.
        return entity.bookId;
    }

    @Override
    public String getKey(PlayerBean entity) {
        // A null entity gives a null key here instead of an exception.
        return entity != null ? entity.bookId : null;
    }

    @Override
    public boolean hasKey(PlayerBean entity) {
        return entity.bookId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
