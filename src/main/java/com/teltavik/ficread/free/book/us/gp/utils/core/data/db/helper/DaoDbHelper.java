/*
 * Builds one greenDAO session over the database file "ficread.db" and keeps it in a static
 * instance. getInstance calls open with App.getInstance() when no instance exists yet. Any schema
 * version change drops every table and recreates it, so stored rows do not survive an upgrade.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper;

import android.content.Context;

import com.teltavik.ficread.free.book.us.gp.App;

import org.greenrobot.greendao.database.Database;

import app.db.schema.DaoMaster;
import app.db.schema.DaoSession;

/** Opens the app's database and hands out its session. */
public class DaoDbHelper {
    private static volatile DaoDbHelper instance;
    private final DaoSession session;

    private DaoDbHelper(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "ficread.db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // The true flag drops only tables that exist, and onCreate then rebuilds the
                // schema at the new version.
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
            }
        };
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** Opens the database of the app that starts. */
    public static synchronized void open(Context context) {
        // Each call builds a new helper and session, replacing any earlier instance.
        instance = new DaoDbHelper(context);
    }

    public static DaoDbHelper getInstance() {
        if (instance == null) {
            open(App.getInstance());
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
