/*
 * Robolectric tests of book 1001's detail page and of the event web page. Before each test,
 * Waits.signedUp waits for a stored user, then openDetail builds a fresh detail activity and polls
 * the main looper until the chapter list and the first chapter's text have arrived. The tests then
 * read the bound views, click the shelf, read and chapter controls, and check the intents that the
 * shadow activity records as started. The expected texts and counts follow the data served for
 * books 1001 and 1002.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.ChapterDialog;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
    /**
     * Rebuilt by openDetail before every test, so no test sees another's clicks or shelf state.
     */
    private FBookDetailActivity detail;

    @Before
    public void openDetail() throws Exception {
        Waits.signedUp();
        detail = Robolectric.buildActivity(FBookDetailActivity.class,
                new Intent().putExtra(FBookDetailActivity.EXTRACT_BOOKID, "1001")).setup().get();
        // The null checks run first because text() casts and dereferences the view, which fails
        // until the content layout is inflated; the text is read inside book_fragment_layout
        // because that is where the first chapter content is bound.
        Waits.until(() -> detail.chapterList != null && detail.findViewById(R.id.book_first_content_tv) != null
                && text(detail.findViewById(R.id.book_fragment_layout), R.id.book_first_content_tv).length() > 0);
    }

    /**
     * Throws if the id is missing under root or is not a TextView, so callers must wait until the
     * layout exists.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheBookAndItsContent() {
        assertEquals("The Lighthouse Letter", detail.bookNameTv.getText().toString());
        assertEquals("Ivy Hart", detail.bookAuthorTv.getText().toString());
        // Counts are shown in a shortened form, so 152.0K words and 1.8M Read are what the page
        // renders for book 1001.
        assertEquals("152.0K words", detail.bookCountTv.getText().toString());
        assertEquals("Completed", detail.state.getText().toString());
        assertEquals("1.8M Read", detail.readNumTv.getText().toString());
        View content = detail.findViewById(R.id.book_fragment_layout);
        assertEquals("4 Chapters", text(content, R.id.chapters_tv));
        assertTrue(text(content, R.id.book_first_content_tv).startsWith("The rain had not stopped"));
        // The page is expected to list three related books for 1001.
        assertEquals(3, ((RecyclerView) content.findViewById(R.id.book_reference_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void addToLibraryPutsTheBookOnTheShelf() throws Exception {
        // The shelf label changes only after the add has finished, so the test polls for Added
        // instead of asserting right after the click.
        assertEquals("Add to Library", detail.BookDetailJoinBookShelfTv.getText().toString());
        detail.BookDetailJoinBookShelfLayout.performClick();
        Waits.until(() -> "Added".contentEquals(detail.BookDetailJoinBookShelfTv.getText()));
        assertEquals(Color.parseColor("#c6c6c6"), detail.BookDetailJoinBookShelfTv.getCurrentTextColor());
        // Being on the shelf means the book is stored through CollBookHelper, so this reads that
        // helper rather than the view.
        assertNotNull(CollBookHelper.getsInstance().findBookById("1001"));
    }

    @Test
    public void detailArrivingWhileThePageIsInTheBackgroundStillFillsIt() throws Exception {
        // A second page, separate from the one built in openDetail, so that it can be driven
        // through pause and stop.
        ActivityController<FBookDetailActivity> controller = Robolectric.buildActivity(FBookDetailActivity.class,
                new Intent().putExtra(FBookDetailActivity.EXTRACT_BOOKID, "1001")).setup();
        FBookDetailActivity page = controller.get();
        Waits.until(() -> "Add to Library".contentEquals(page.BookDetailJoinBookShelfTv.getText()));
        // Pausing, stopping and saving state puts the page in the background before the reload is
        // answered.
        controller.pause().stop().saveInstanceState(new Bundle());
        BookShelfDbBean shelved = new BookShelfDbBean();
        shelved.set_id("1001");
        // The book is put on the shelf directly in the store, so the only way the label can turn
        // to Added is through the reload's answer reaching the stopped page.
        CollBookHelper.getsInstance().saveBook(shelved);
        page.loadBookDetail(); // its answer comes while the page is in the background
        Waits.until(() -> "Added".contentEquals(page.BookDetailJoinBookShelfTv.getText()));
    }

    @Test
    public void startReadingAndTheChapterListOpenTheReader() {
        detail.bookDetailStartReadLayout.performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(FReaderActivity.class.getName(), read.getComponent().getClassName());
        // Start reading opens the reader for this book; consuming the intent here leaves the next
        // getNextStartedActivity call to return the chapter's.
        assertEquals("1001", read.getStringExtra(FReaderActivity.EXTRA_BOOK_ID));

        detail.findViewById(R.id.chapters_rl).performClick();
        ChapterDialog dialog = (ChapterDialog) ShadowDialog.getLatestDialog();
        RecyclerView chapters = dialog.findViewById(R.id.nav_chapter_list);
        assertEquals(4, chapters.getAdapter().getItemCount());
        // The dialog's list is not laid out on its own in these tests, so it is measured and laid
        // out by hand; without that, findViewHolderForAdapterPosition would return null.
        chapters.measure(0, 0);
        chapters.layout(0, 0, 1000, 2000);
        chapters.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent chapter = shadowOf(detail).getNextStartedActivity();
        // The chapter extra equals the adapter position clicked, 2 here.
        assertEquals(2, chapter.getIntExtra(FReaderActivity.EXTRA_BOOK_CHAPTER, -1));
    }

    @Test
    public void webPageLinksOpenTheReaderAndTheShareSheet() throws Exception {
        FWebEventActivity web = Robolectric.buildActivity(FWebEventActivity.class,
                new Intent().putExtra("title", "Event").putExtra("url", "http://127.0.0.1/event")).setup().get();
        assertEquals("Event", web.titleTv.getText().toString());
        WebView webView = web.webView;
        // The web page must never load mixed HTTP content inside an HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // The app's own ficread scheme is handled in the WebViewClient; the share link starts a
        // chooser, which resolves because TestApp registers the system chooser activity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "ficread://share");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).getNextStartedActivity().getAction());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "ficread://gotoread?book_id=1002");
        // The gotoread link first looks the book up, so the reader intent appears only later and
        // is peeked for until it is there.
        Waits.until(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent read = shadowOf(web).getNextStartedActivity();
        assertEquals("Silver Eyes", read.getStringExtra(FReaderActivity.EXTRA_BOOK_NAME));
    }
}
