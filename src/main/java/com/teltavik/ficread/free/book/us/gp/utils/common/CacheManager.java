/*
 * Measures and empties the app's cache directory through one shared instance. getCacheSize adds up
 * the length of every file under the directory recursively. It formats the total in whole
 * kilobytes below 1 MiB and in megabytes with one decimal from there up. clearCache deletes each
 * entry inside the directory but leaves the directory itself.
 */
package com.teltavik.ficread.free.book.us.gp.utils.common;

import com.teltavik.ficread.free.book.us.gp.App;

import java.io.File;
import java.util.Locale;

/** The size of the app's cache folder, and emptying it. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CharSequence getCacheSize() {
        long bytes = size(App.getInstance().getCacheDir());
        if (bytes < 1024 * 1024) {
            // Example: 524288 bytes give "512KB", and 3145728 bytes give "3.0MB".
            return String.format(Locale.US, "%.0fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }

    public void clearCache() {
        File[] children = App.getInstance().getCacheDir().listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so that case returns the file's own length; a
        // directory that cannot be listed takes the same path.
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children are gone, since a directory must be empty to be deleted; a
        // failed delete is ignored.
        file.delete();
    }
}
