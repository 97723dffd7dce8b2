package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teltavik.ficread.free.book.us.gp.App;

/** Whether the app works online: requests go to the network, else they use what is cached. */
public class FeatureFlags {
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEnabled() {
        return isNetworkAvailable();
    }

    public static boolean isCacheEnabled() {
        return isNetworkAvailable();
    }
}
