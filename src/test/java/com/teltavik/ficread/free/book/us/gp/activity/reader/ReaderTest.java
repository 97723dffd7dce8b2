/*
 * Robolectric tests of the reader page: opening a chapter, failed loads, moving through chapters,
 * the menu, saved progress and pagination, each run after Waits.signedUp. The static helpers book,
 * open and footer build the reader's intent, wait until its first page has laid-out lines, and
 * reach the chapter's footer; ReaderExtrasTest uses them as well. Content comes from the server at
 * ServerConfig.baseUrl through RxHttpManager, both static and shared by the tests of a JVM, so any
 * test that changes them puts them back.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.List;

import app.config.ServerConfig;
import app.net.rx.RxHttpManager;
import app.reader.chapter.adapter.ReaderChapterAdapter;
import app.reader.pager.ChapterCache;
import app.reader.pager.ChapterPager;
import app.reader.pager.model.ChapterItem;
import app.reader.pager.model.ReadPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @Before
    public void signedUp() throws Exception {
        Waits.signedUp();
    }

    public static Intent book(String bookId, String name, int chapter) {
        Intent intent = new Intent().putExtra(FReaderActivity.EXTRA_BOOK_ID, bookId)
                .putExtra(FReaderActivity.EXTRA_BOOK_NAME, name).putExtra(FReaderActivity.EXTRA_BOOK_AUTHOR, "A")
                .putExtra(FReaderActivity.EXTRA_BOOK_COVER, bookId + ".png");
        // A negative chapter leaves the chapter extra out, so the reader picks where to start on
        // its own, as the resume test needs.
        return chapter >= 0 ? intent.putExtra(FReaderActivity.EXTRA_BOOK_CHAPTER, chapter) : intent;
    }

    public static FReaderActivity open(ActivityController<FReaderActivity> controller) throws Exception {
        FReaderActivity reader = controller.setup().get();
        // Being loaded is not enough: the first page must also have laid-out lines before the
        // reader is usable by the tests.
        Waits.until(() -> reader.mPageLoader.isLoaded() && !reader.mPageLoader.getPageLines().isEmpty()
                && !reader.mPageLoader.getPageLines().get(0).layout.lines.isEmpty());
        return reader;
    }

    /** The chapter's footer, bound anew and scrolled into view (the chapter may be laid out again meanwhile). */
    static ReaderChapterAdapter.UnlockHolder footer(FReaderActivity reader) throws Exception {
        RecyclerView pages = reader.pageView.readRecyclerView;
        Waits.until(() -> {
            // Scrolled on every poll, since the chapter may be laid out again and its footer
            // rebound meanwhile.
            pages.scrollToPosition(pages.getAdapter().getItemCount() - 1);
            // Pending adapter updates would make the holder at the last position stale, so they
            // must be done first.
            return !pages.hasPendingAdapterUpdates()
                    && pages.findViewHolderForAdapterPosition(pages.getAdapter().getItemCount() - 1) instanceof ReaderChapterAdapter.UnlockHolder;
        });
        return (ReaderChapterAdapter.UnlockHolder) pages.findViewHolderForAdapterPosition(pages.getAdapter().getItemCount() - 1);
    }

    @Test
    public void opensTheChapterAskedForSplitIntoPages() throws Exception {
        FReaderActivity reader = open(Robolectric.buildActivity(FReaderActivity.class, book("1002", "Silver Eyes", 1)));
        assertEquals(1, reader.mPageLoader.getChapterIndex());
        List<ReadPage> pages = reader.mPageLoader.getPageLines();
        assertTrue(pages.get(0).isFirstPage);
        assertEquals("Full Moon", pages.get(0).chapterName);
        assertEquals("Full Moon", reader.pageView.titleTv.getText().toString());
        // The last page has type 0, the footer page that holds the unlock controls and no text.
        assertEquals(0, pages.get(pages.size() - 1).pageType);
        // the screen is kept on while reading
        assertEquals(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, ReflectionHelpers.<Integer>getField(reader.wakeLock, "mFlags") & 0xffff);
    }

    @Test
    public void aChapterThatFailsToLoadSaysSo() throws Exception {
        FReaderActivity reader = open(Robolectric.buildActivity(FReaderActivity.class, book("1002", "Silver Eyes", 0)));
        Waits.until(() -> ChapterCache.getInstance().contains("100202")); // the next chapter, fetched ahead
        // Clearing the cache forces the next chapter to be fetched rather than taken from what was
        // fetched ahead.
        ChapterCache.getInstance().clear();
        String server = ServerConfig.baseUrl;
        ServerConfig.baseUrl = "http://127.0.0.1:1";
        // Nulling the instance makes the manager be built again on the unreachable address; port 1
        // on the local host refuses connections.
        RxHttpManager.instance = null;
        try {
            footer(reader).getNextChapterIcon().performClick();
            Waits.until(() -> "Bad network, please try again".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ServerConfig.baseUrl = server;
            // Restored in finally and nulled again, so later tests get a manager built on the real
            // address even if this one fails.
            RxHttpManager.instance = null;
        }
    }

    @Test
    public void theFooterGoesOnAndTheCatalogJumps() throws Exception {
        FReaderActivity reader = open(Robolectric.buildActivity(FReaderActivity.class, book("1002", "Silver Eyes", 0)));
        footer(reader).getNextChapterIcon().performClick();
        Waits.until(() -> reader.mPageLoader.getChapterIndex() == 1 && "Full Moon".equals(reader.pageView.getCurPage().chapterName));
        reader.toggleMenu();
        reader.catalogIv.performClick();
        RecyclerView catalog = reader.readChapterNavigationView.findViewById(R.id.nav_chapter_list);
        // Book 1002 has three chapters in the catalog, and position 0 is the first, Arrival.
        assertEquals(3, catalog.getAdapter().getItemCount());
        // Holders are bound only after the drawer's list is laid out, so the click waits for one.
        Waits.until(() -> catalog.findViewHolderForAdapterPosition(0) != null);
        catalog.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until(() -> "Arrival".equals(reader.pageView.getCurPage().chapterName));
    }

    @Test
    public void tappingTogglesTheMenuAndBackLeavesToTheMainScreen() throws Exception {
        FReaderActivity reader = open(Robolectric.buildActivity(FReaderActivity.class, book("1002", "Silver Eyes", 0)));
        reader.toggleMenu();
        assertEquals(View.VISIBLE, reader.headMenuLayout.getVisibility());
        // The first back press only closes the menu; the second leaves the reader and opens the
        // main screen.
        reader.onBackPressed();
        assertEquals(View.GONE, reader.headMenuLayout.getVisibility());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertEquals(FMainActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingSavesTheProgressAndReopeningResumesThere() throws Exception {
        ActivityController<FReaderActivity> controller = Robolectric.buildActivity(FReaderActivity.class, book("1003", "One Year Contract", 1));
        FReaderActivity reader = open(controller);
        // Advances the main looper's clock by five seconds so delayed reading work runs before
        // leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Pausing and stopping saves the progress, which is read straight after from the history
        // store.
        controller.pause().stop();
        BookHistoryBean history = BookHirstoryHelper.getsInstance().findBookById("1003");
        assertEquals(1, history.chapterIndex);
        // Chapter index 1 of book 1003 has the id 100302, just as index 1 of 1002 is fetched ahead
        // as 100202.
        assertEquals("100302", history.chapterid);
        Thread.sleep(300);

        // No chapter extra, so the reader has to resume from the saved history at index 1.
        FReaderActivity again = open(Robolectric.buildActivity(FReaderActivity.class, book("1003", "One Year Contract", -1)));
        assertEquals(1, again.mPageLoader.getChapterIndex());
    }

    @Test
    public void paginationKeepsLinesOnThePageAndMarksParagraphEnds() throws Exception {
        FReaderActivity reader = open(Robolectric.buildActivity(FReaderActivity.class, book("1002", "Silver Eyes", 0)));
        ChapterPager pager = reader.mPageLoader;
        StringBuilder text = new StringBuilder();
        // 30 paragraphs, each ending in a newline, long enough to fill more than two pages.
        for (int i = 0; i < 30; i++) {
            text.append("Paragraph ").append(i).append(" tells a little more of the story, line after line, until it ends.\n");
        }
        List<ReadPage> pages = pager.paginateLines(new ChapterItem("1002", "Silver Eyes", "x", "Long", 0),
                new BufferedReader(new StringReader(text.toString())));
        int paragraphEnds = 0;
        for (ReadPage page : pages) {
            for (float y : page.layout.linePosY) {
                // Every line's baseline stays within the visible height plus one line spacing.
                assertTrue(y <= pager.visibleHeight + pager.lineSpacing);
            }
            // lineIndexes holds the paragraph ends on a page, so across all pages they add up to
            // the 30 paragraphs.
            paragraphEnds += page.layout.lineIndexes.size();
        }
        assertTrue(pages.size() > 2);
        assertEquals(30, paragraphEnds);
        assertTrue(pages.get(0).isFirstPage);
        assertFalse(pages.get(1).isFirstPage);
        ReadPage footer = pages.get(pages.size() - 1);
        assertEquals(0, footer.pageType);
        // Pagination always ends with an empty footer page of type 0, so the last text page is the
        // one before it, with a non-zero type.
        assertTrue(footer.layout.lines.isEmpty());
        assertTrue(pages.get(pages.size() - 2).pageType != 0);

        List<ReadPage> one = pager.paginateLines(new ChapterItem("1002", "Silver Eyes", "y", "Short", 0),
                new BufferedReader(new StringReader("Only one line.\n")));
        assertTrue(one.get(0).isFirstPage);
        // A one-line chapter fits on a single first page, of type 1.
        assertEquals(1, one.get(0).pageType);
    }
}
