/*
 * Robolectric tests of the local database helpers. Shelf books come back sorted by their local
 * sort time, newest first, whether they were saved in a batch or singly. The history helpers give
 * the latest book and the ten most recently read.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.data.db;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.history.BookHistoryManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    private static BookShelfDbBean shelf(String id, String sortTime) {
        // Only the id and the sort time vary between beans; every other argument is the same for
        // all of them.
        BookShelfDbBean bean = BookShelfDbBean.createBookShelBean(id, "Book " + id, "A", id + ".png", 10, 2, true);
        bean.setSortlocaltime(sortTime);
        return bean;
    }

    @Test
    public void shelfBooksAreListedNewestFirst() {
        CollBookHelper helper = CollBookHelper.getsInstance();
        // Book 1 is from January 2, book 2 from March 1 and book 3 from February 11, so newest
        // first gives 2, 3, 1 across both save calls.
        helper.saveBooks(Arrays.asList(shelf("1", "2026-01-02T10:00:00"), shelf("2", "2026-03-01T09:00:00")));
        helper.saveBook(shelf("3", "2026-02-11T08:00:00"));
        List<String> ids = new ArrayList<>();
        for (BookShelfDbBean bean : helper.findAllBooks()) {
            ids.add(bean.get_id());
        }
        assertEquals(Arrays.asList("2", "3", "1"), ids);
    }

    @Test
    public void historyGivesTheLatestBookAndTheTenMostRecent() {
        // The manager keeps the database of the first app of the JVM; this test's app has its own.
        BookHistoryManager.instance = null;
        // With nothing saved yet in this app's database, there is no latest history.
        assertNull(BookHistoryManager.getInstance().getLatestHistory());
        // Saves twelve entries, b10 to b21, read on May 10 to 21. The days are two digits, so the
        // text keeps its fixed format.
        for (int i = 10; i < 22; i++) {
            BookHistoryBean bean = new BookHistoryBean();
            bean.bookId = "b" + i;
            bean.readTime = "2026-05-" + i + "T12:00:00";
            bean.chapterIndex = i;
            BookHirstoryHelper.getsInstance().saveBook(bean);
        }
        BookHistoryBean latest = BookHistoryManager.getInstance().getLatestHistory();
        // b21, read on May 21, is the latest.
        assertEquals("b21", latest.bookId);
        assertEquals(21, BookHirstoryHelper.getsInstance().findBookById("b21").chapterIndex);
        List<BookHistoryBean> recent = BookHirstoryHelper.getsInstance().findAllHirstoryBooks10();
        assertEquals(10, recent.size());
        // The ten most recent are b21 down to b12, so b10 and b11 are left out and the last of the
        // ten is b12.
        assertEquals("b12", recent.get(9).bookId);
    }
}
