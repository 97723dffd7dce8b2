/*
 * Robolectric tests of the library tab. Before each test, openShelf opens FMainActivity on that
 * tab and takes the LibraryFragment in fl_main_content. It then forces a refresh and waits until
 * the adapter's rows hold server book 1002 and exactly three recommended books. Each test then
 * drives the fragment's refresh, item clicks, history cards, edit dialog or task icon. It checks
 * the adapter rows, the intents the activity started, the local database and the server's shelf,
 * which serverShelf fetches directly through BookService.
 */
package com.teltavik.ficread.free.book.us.gp.ui.fm;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.activity.FHistoryActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FRewardActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.ReaderTest;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.EditBookShelfDialog;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookShelfListNetEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.rx.RxHttpManager;
import app.util.PrefsHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /**
     * Both fields are set again by openShelf before every test, so no test sees another's activity
     * or fragment.
     */
    private FMainActivity main;
    private LibraryFragment lib;

    @Before
    public void openShelf() throws Exception {
        Waits.signedUp();
        PrefsHelper.putString(LibraryFragment.deleteRecommendIdsKey, ""); // may outlive a test
        main = Robolectric.buildActivity(FMainActivity.class,
                new Intent().putExtra("tab", FMainActivity.Tab.LIBRARY)).setup().get();
        lib = (LibraryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // Every helper below reads lib.adapter, so nothing may run before the fragment has created
        // it.
        Waits.until(() -> lib.adapter != null);
        lib.onRefresh(lib.mSmartRefreshLayout); // the first load waits for a token a later test may not store
        // Only type 1 rows count in ids(), so this waits for 1002 among the plain rows and for
        // exactly three rows flagged as recommended.
        Waits.until(() -> ids(false).contains("1002") && ids(true).size() == 3);
    }

    /** Ids of the shelf rows that are (or are not) recommendations. */
    private List<String> ids(boolean recommend) {
        List<String> ids = new ArrayList<>();
        for (LibBookBean b : lib.adapter.getData()) {
            // Rows of any other type, such as the type 4 and type 2 rows used in the first test,
            // are skipped whatever their isRecommend flag.
            if (b.type == 1 && b.isRecommend == recommend) ids.add(b.bookId);
        }
        return ids;
    }

    private int position(String id) {
        List<LibBookBean> data = lib.adapter.getData();
        // A linear scan over every row type; -1 means the id is absent, which the delete test
        // relies on through position(id) < 0.
        for (int i = 0; i < data.size(); i++) if (id.equals(data.get(i).bookId)) return i;
        return -1;
    }

    private List<String> serverShelf() {
        List<String> ids = new ArrayList<>();
        // blockingFirst waits on the calling thread for the service's first emission; an error
        // from the call is rethrown and fails the test.
        for (BookShelfListNetEntity e : RxHttpManager.getManager().createService(BookService.class)
                .getBookShelfList().blockingFirst().data) ids.add(e.id);
        return ids;
    }

    @Test
    public void shelfMergesServerLocalAndRecommendedBooksAndRefreshes() throws Exception {
        assertEquals(List.of("1002"), ids(false));
        // Setup already waited for exactly three recommended rows, so these three ids are all of
        // them.
        assertTrue(ids(true).containsAll(List.of("1001", "1003", "1004")));
        // The recent-reading card is the first child of the adapter's header, and its empty button
        // is expected to be visible at this point.
        View card = lib.adapter.getHeaderLayout().getChildAt(0);
        assertNotNull(card.findViewById(R.id.recent_card_empty_btn));
        assertEquals(View.VISIBLE, card.findViewById(R.id.recent_card_empty_btn).getVisibility());

        // A book saved only in the local database must show up after a refresh beside the server's
        // 1002, while the recommended rows stay at three.
        BookShelfDbBean local = new BookShelfDbBean();
        local.set_id("9001");
        local.setName("Local Only");
        CollBookHelper.getsInstance().saveBook(local);
        lib.onRefresh(lib.mSmartRefreshLayout);
        Waits.until(() -> ids(false).contains("9001"));
        assertTrue(ids(false).contains("1002"));
        assertEquals(3, ids(true).size());

        // Once every local book is removed, loadLocalBooks yields a single row of type 4. Clicking
        // it at position 0 with a null view must start FMainActivity.
        for (BookShelfDbBean b : CollBookHelper.getsInstance().findAllBooks()) CollBookHelper.getsInstance().removeBookOnThread(b);
        lib.adapter.setNewData(lib.loadLocalBooks());
        assertEquals(1, lib.adapter.getData().size());
        assertEquals(4, lib.adapter.getData().get(0).type);
        lib.onBookItemClick(lib.adapter, null, 0);
        assertEquals(FMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        LibBookBean other = new LibBookBean();
        other.type = 2;
        lib.adapter.addData(other);
        // Robolectric lays out nothing by itself, so the list is measured and laid out in a 1000
        // by 4000 box before a view holder can be looked up.
        RecyclerView rows = main.findViewById(R.id.rv_book_shelf_recycle_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // Header rows come before the data rows, so header count + 1 is the second data row, the
        // added type 2 row, which must get a bound view holder.
        assertNotNull(rows.findViewHolderForAdapterPosition(lib.adapter.getHeaderLayoutCount() + 1));
    }

    @Test
    public void booksAndHistoryCardsOpenTheReaderOrTheHistoryScreen() {
        lib.onBookItemClick(lib.adapter, null, position("1002"));
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(FReaderActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1002", read.getStringExtra(FReaderActivity.EXTRA_BOOK_ID));

        // Saves history for books 1001 to 1005 read on days 1 to 5, so 1005 is the newest.
        for (int i = 1; i <= 5; i++) {
            BookHistoryBean h = new BookHistoryBean();
            h.bookId = "100" + i;
            h.title = "Book " + i;
            h.readTime = "2024-01-0" + i + "T10:00:00";
            BookHirstoryHelper.getsInstance().saveBook(h);
        }
        lib.adapter.setNewData(lib.loadLocalBooks());
        lib.rebuildHistoryCard();
        // Five entries fill the card up to slot 4. Slot 0 opens the newest book, 1005, while slot
        // 4 opens the history screen rather than a book.
        assertEquals(View.VISIBLE, lib.historyCards[4].getVisibility());
        lib.historyCards[0].performClick();
        assertEquals("1005", shadowOf(main).getNextStartedActivity().getStringExtra(FReaderActivity.EXTRA_BOOK_ID));
        lib.historyCards[4].performClick();
        assertEquals(FHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        lib.history.performClick();
        assertEquals(FHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editDeletesCheckedBooksOnServerAndLocallyForGood() throws Exception {
        // ShadowDialog.getLatestDialog returns the last dialog shown, which the edit button is
        // expected to have opened.
        lib.edit.performClick();
        EditBookShelfDialog dialog = (EditBookShelfDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_edit_book_shelf);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The four rows are the setup state: 1002 plus the three recommended books.
        assertEquals(4, rows.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            TextView check = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_book);
            // String.matches needs the whole text to match one title, so exactly the rows with
            // these three titles get checked.
            if (check.getText().toString().matches("Silver Eyes|The Lighthouse Letter|One Year Contract")) check.performClick();
        }
        dialog.findViewById(R.id.btn_delete).performClick();
        // Deletion finishes asynchronously, so the test waits until the adapter no longer holds
        // any of the three. The local database and the server shelf must then be empty of them as
        // well.
        Waits.until(() -> position("1001") < 0 && position("1002") < 0 && position("1003") < 0);
        assertNull(CollBookHelper.getsInstance().findBookById("1001"));
        assertNull(CollBookHelper.getsInstance().findBookById("1002"));
        assertNull(CollBookHelper.getsInstance().findBookById("1003"));
        assertEquals(List.of(), serverShelf());

        lib.onRefresh(lib.mSmartRefreshLayout);
        // The assertions run only once the refresh's disposable reports disposed, taken here as
        // the end of that load.
        Waits.until(() -> lib.disposable.isDisposed());
        // After a fresh load, the deleted recommendations 1001 and 1003 stay away, and only 1004
        // remains.
        assertEquals(List.of("1004"), ids(true));
        assertEquals(List.of(), ids(false));
    }

    /** Opens a chapter in the reader, reads a while and leaves, as the user does. */
    private static void readAndLeave(String bookId, int chapter) throws Exception {
        // ReaderTest.book builds the reader intent for the given book and chapter, and
        // ReaderTest.open brings the activity up.
        ActivityController<FReaderActivity> controller = Robolectric.buildActivity(FReaderActivity.class, ReaderTest.book(bookId, "Book " + bookId, chapter));
        ReaderTest.open(controller);
        // Advancing the main looper clock by five seconds lets any timed reading work run before
        // the reader leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Pause, then stop: the order an activity goes through when it leaves the screen.
        controller.pause().stop();
    }

    @Test
    public void taskIconOpensRewardsWhereReadingChaptersPaysOnceAfterTheReading() throws Exception {
        lib.task.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FRewardActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not start activities on its own, so the reward screen is built from the
        // captured intent.
        FRewardActivity reward = Robolectric.buildActivity(FRewardActivity.class, intent).setup().get();
        TextView balance = reward.findViewById(R.id.tv_coin_balance);
        // The balance is parsed only once its text is all digits, that is, once it has loaded.
        Waits.until(() -> balance.getText().toString().matches("\\d+"));
        int before = Integer.parseInt(balance.getText().toString());
        RecyclerView tasks = reward.findViewById(R.id.rv_tasks);
        tasks.measure(0, 0);
        // A 6000-pixel-high layout is expected to bring row 8, the "Read 5 chapters" task, into
        // view so it gets a view holder.
        tasks.layout(0, 0, 1000, 6000);
        View row = tasks.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("Read 5 chapters", ((TextView) row.findViewById(R.id.tv_task_name)).getText().toString());
        // A claim before any reading only shows a toast, and the balance stays the same.
        row.findViewById(R.id.btn_claim).performClick();
        Waits.until(() -> "Read 5 chapters first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before), balance.getText().toString());

        // the first chapter of each book last, so that its progress stays at the start
        readAndLeave("1001", 1);
        // Five chapter opens across three books: 1001 twice, 1002 twice and 1004 once.
        readAndLeave("1001", 0);
        readAndLeave("1002", 1);
        readAndLeave("1002", 0);
        readAndLeave("1004", 0);
        // Gives work still pending after the last reader closed half a second to finish before the
        // claim.
        Waits.runFor(500);
        row.findViewById(R.id.btn_claim).performClick();
        // The reward is 5 coins, for example a balance of 120 becomes 125.
        Waits.until(() -> balance.getText().toString().equals(String.valueOf(before + 5)));
        // A second claim gives the "Already claimed" toast and pays nothing more.
        row.findViewById(R.id.btn_claim).performClick();
        Waits.until(() -> "Already claimed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 5), balance.getText().toString());
    }

    @Test
    public void mergeRulesFormatTimesAndPickTheLatest() {
        // formatTime turns null into an empty string and drops a "+0000" offset, leaving the bare
        // local time.
        assertEquals("", lib.formatTime(null));
        assertEquals("2024-05-01T10:00:00", lib.formatTime("2024-05-01T10:00:00"));
        assertEquals("2024-05-01T10:00:00", lib.formatTime("2024-05-01T10:00:00+0000"));
        assertEquals("b", lib.latestTime(null, "b"));
        assertEquals("a", lib.latestTime("a", null));
        // With both times null the result only has to look like a timestamp; with one null, the
        // other is returned.
        assertTrue(lib.latestTime(null, null).matches("\\d{4}-\\d\\d-\\d\\dT.*"));
        // The later of two times wins whichever side it is on: May 2 beats May 1, and May 3 beats
        // May 2.
        assertEquals("2024-05-02T00:00:00", lib.latestTime("2024-05-01T00:00:00", "2024-05-02T00:00:00"));
        assertEquals("2024-05-03T00:00:00", lib.latestTime("2024-05-03T00:00:00", "2024-05-02T00:00:00"));
    }
}
