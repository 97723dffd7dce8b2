/*
 * Shows a short toast through the application context; showToast is another name for show.
 */
package app.util;

import android.widget.Toast;

import com.teltavik.ficread.free.book.us.gp.App;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
