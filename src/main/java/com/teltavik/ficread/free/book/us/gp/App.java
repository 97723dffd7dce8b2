package com.teltavik.ficread.free.book.us.gp;

import android.app.Application;
import android.content.Context;

import app.analytics.AppLogHelper;
import app.auth.session.LoginManager;

import com.onesignal.OneSignal;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.DaoDbHelper;

public class App extends Application {
    public static Context appContext;
    /** Set when the reader is entered, when it asks for the exit prompt, and when a detail opens. */
    public static boolean enteredReader;
    public static boolean showExitDialog;
    public static boolean bookDetailOpened;

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        start();
    }

    /** What the app starts with, again after logout or account deletion wiped the user's data. */
    public void start() {
        AppLogHelper.initAppLog();
        DaoDbHelper.open(this);
        // A fresh install signs up anonymously; later starts refresh the session.
        LoginManager.getInstance().tryLogin(null);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
