package com.teltavik.ficread.free.book.us.gp.utils.core.data.db;

import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.ChapterListGsonBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.ChapterListGsonBeanHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.history.BookHistoryManager;
import app.db.schema.DaoMaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    private static BookShelfDbBean shelf(String id, String sortTime, boolean recommend) {
        BookShelfDbBean bean = BookShelfDbBean.createBookShelBean(id, "Book " + id, "A", id + ".png", 10, 2, true);
        bean.setSortlocaltime(sortTime);
        bean.setIsRecommend(recommend);
        return bean;
    }

    private static List<String> ids(List<BookShelfDbBean> beans) {
        List<String> ids = new ArrayList<>();
        for (BookShelfDbBean bean : beans) {
            ids.add(bean.get_id());
        }
        return ids;
    }

    @Test
    public void shelfBooksAreKeptFoundListedNewestFirstAndRemoved() {
        CollBookHelper helper = CollBookHelper.getsInstance();
        helper.saveBooks(Arrays.asList(shelf("1", "2026-01-02T10:00:00", false), shelf("2", "2026-03-01T09:00:00", true)));
        helper.saveBook(shelf("3", "2026-02-11T08:00:00", false));
        assertEquals(2, helper.findBookById("1").getChapter_index());
        assertEquals(Arrays.asList("2", "3", "1"), ids(helper.findAllBooks()));

        Database db = new DaoMaster.OpenHelper(App.getInstance(), "ficread.db") {
        }.getReadableDb();
        assertEquals("Book 3", new DaoMaster(db).newSession().getBookShelfDbBeanDao().load("3").getName());

        helper.deleteRecommendBook();
        assertEquals(Arrays.asList("3", "1"), ids(helper.findAllBooks()));
        helper.removeBookOnThread(helper.findBookById("3"));
        assertNull(helper.findBookById("3"));
        assertEquals(Arrays.asList("1"), ids(helper.findAllBooks()));
    }

    @Test
    public void historyGivesTheLatestBookAndTheTenMostRecent() {
        // The manager keeps the database of the first app of the JVM; this test's app has its own.
        BookHistoryManager.instance = null;
        assertNull(BookHistoryManager.getInstance().getLatestHistory());
        for (int i = 10; i < 22; i++) {
            BookHistoryBean bean = new BookHistoryBean();
            bean.bookId = "b" + i;
            bean.readTime = "2026-05-" + i + "T12:00:00";
            bean.chapterIndex = i;
            BookHirstoryHelper.getsInstance().saveBook(bean);
        }
        BookHistoryBean latest = BookHistoryManager.getInstance().getLatestHistory();
        assertEquals("b21", latest.bookId);
        assertEquals(21, BookHirstoryHelper.getsInstance().findBookById("b21").chapterIndex);
        List<BookHistoryBean> recent = BookHirstoryHelper.getsInstance().findAllHirstoryBooks10();
        assertEquals(10, recent.size());
        assertEquals("b12", recent.get(9).bookId);
    }

    @Test
    public void chapterListIsKeptAndReadBack() {
        ChapterListGsonBean bean = new ChapterListGsonBean();
        bean.bookId = "1001";
        bean.chapterbody = "[{\"chapterId\":\"100101\"}]";
        ChapterListGsonBeanHelper.getsInstance().saveChapterGsonBean(bean);
        assertEquals(bean.chapterbody, ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid("1001").getChapterbody());
        assertNull(ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid("9999"));
    }
}
