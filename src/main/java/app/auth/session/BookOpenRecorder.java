/*
 * Saves the last opened book's id and the time it was opened, in preferences.
 */
package app.auth.session;

import app.util.PrefsHelper;

/** Remembers which book was opened last, and when. */
public class BookOpenRecorder {
    private static final BookOpenRecorder INSTANCE = new BookOpenRecorder();

    public static BookOpenRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Two separate writes: the id, then the current time in epoch milliseconds.
     */
    public void recordOpen(String bookId) {
        PrefsHelper.putString("LAST_OPEN_BOOK_ID", bookId);
        PrefsHelper.putLong("LAST_OPEN_BOOK_TIME", System.currentTimeMillis());
    }
}
