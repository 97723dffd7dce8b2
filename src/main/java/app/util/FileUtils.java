/*
 * Gives the absolute path of the application's private files directory.
 */
package app.util;

import com.teltavik.ficread.free.book.us.gp.App;

public class FileUtils {
    /** The app's files folder. */
    public static String getRootPath() {
        return App.getInstance().getFilesDir().getAbsolutePath();
    }
}
