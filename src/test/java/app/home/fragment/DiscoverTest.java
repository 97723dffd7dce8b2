/*
 * Runs the main screen under Robolectric after Waits.signedUp and checks the Discover area: server
 * tabs and their cards, the fallback tabs when the API cannot be reached, the continue-reading
 * card, search and tag chips. openMain builds FMainActivity, finds its HomeFragment and polls
 * until the tab latch has counted down, the first tab has loaded and the pager has an adapter.
 * card builds and binds a real view holder for a given tab and card position, so clicks can be
 * performed on it. Activities started by those clicks are read back through the Robolectric shadow
 * of main.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.activity.ESearchActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FWebEventActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.ui.fm.TagsFragment;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.history.BookHistoryManager;
import app.mall.adapter.BookBannerAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Kept so tests can read the activities started from it and send it new intents.
     */
    private ActivityController<FMainActivity> main;
    private HomeFragment home;

    @Before
    public void signIn() throws Exception {
        Waits.signedUp();
    }

    private void openMain() throws Exception {
        main = Robolectric.buildActivity(FMainActivity.class).setup();
        // Scans all attached fragments for the HomeFragment; if there were several, the loop would
        // keep the last match.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        Waits.until(() -> home.tabLatch.getCount() == 0 && ((HomeTabFragment) home.fragments.get(0)).loaded);
        Thread.sleep(200); // the weekday tab choice runs once the tabs are in
        // The pager adapter is checked last, after the tab choice has had time to run.
        Waits.until(() -> home.getBinding().viewPager.getAdapter() != null);
    }

    private BaseViewHolder card(int tab, int position) {
        HomeTabFragment.CardAdapter adapter = ((HomeTabFragment) home.fragments.get(tab)).adapter;
        RecyclerView list = home.fragments.get(tab).getView().findViewById(R.id.rv_cards);
        // Uses the card's own type as the view type, so each card gets the layout its type
        // selects. The holder is then bound at that position without any scrolling.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getData().get(position).type);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The tab bar's title with this text. */
    private View title(String text) {
        ArrayList<View> found = new ArrayList<>();
        // found.get(0) throws when no view in the tab bar carries the text; if several match, the
        // first one found is returned.
        home.getBinding().magicIndicator.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static String text(BaseViewHolder h, int id) {
        return ((TextView) h.getView(id)).getText().toString();
    }

    @Test
    public void discoverShowsServerTabsAndTheirCardsAndSwitchesTab() throws Exception {
        openMain();
        assertEquals(Arrays.asList("Discover", "New", "Romance", "Werewolf"), home.tabTitles);
        // Every tab's cards must be loaded before the per-tab counts below are compared.
        Waits.until(() -> home.fragments.stream().allMatch(f -> ((HomeTabFragment) f).loaded));
        assertEquals(4, ((HomeTabFragment) home.fragments.get(0)).adapter.getItemCount());
        assertEquals(2, ((HomeTabFragment) home.fragments.get(1)).adapter.getItemCount());
        assertEquals("Romance picks", ((HomeTabFragment) home.fragments.get(2)).adapter.getData().get(0).label);

        // Clicking a title moves the pager to that tab's index, which is 2 for Romance.
        title("Romance").performClick();
        assertEquals(2, home.getBinding().viewPager.getCurrentItem());
        home.getBinding().viewPager.setCurrentItem(3, false); // a swipe ends here
        // After the jump, the pager's scroll offset equals the fourth page's left edge, so that
        // page is fully in view.
        assertEquals(home.getBinding().viewPager.getScrollX(), home.fragments.get(3).getView().getLeft());
        // The selected title is drawn at full scale and the one just left at about 0.77.
        assertEquals(1f, title("Werewolf").getScaleX(), 0.01f);
        assertEquals(0.77f, title("Romance").getScaleX(), 0.01f);
    }

    @Test
    public void discoverFallsBackToDiscoverAndNewWhenTheServerFails() throws Exception {
        // The real address is saved and restored in finally, because ServerConfig.apiUrl is static
        // and later tests share it.
        String api = app.config.ServerConfig.apiUrl;
        // Requests go to port 1 on the local host, so the tab request fails.
        app.config.ServerConfig.apiUrl = "http://127.0.0.1:1/";
        // The cached manager is cleared alongside each apiUrl change, here and again in finally.
        app.net.rx.RxHttpManager.instance = null;
        try {
            // Built directly rather than through openMain, which also waits for the first tab's
            // cards; only the tab latch is awaited here.
            HomeFragment failed = (HomeFragment) Robolectric.buildActivity(FMainActivity.class).setup().get()
                    .getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get();
            Waits.until(() -> failed.tabLatch.getCount() == 0);
            // Only the two built-in tabs remain, and the pager has a page for each.
            assertEquals(Arrays.asList("Discover", "New"), failed.tabTitles);
            assertEquals(2, failed.getBinding().viewPager.getAdapter().getCount());
        } finally {
            app.config.ServerConfig.apiUrl = api;
            app.net.rx.RxHttpManager.instance = null;
        }
    }

    @Test
    public void cardsShowBooksOpenDetailRankTabsAndSwitch() throws Exception {
        openMain();
        // Position 1 of tab 0 shows three books at a time and has a switch control.
        BaseViewHolder sw = card(0, 1);
        assertEquals("New arrivals", text(sw, R.id.txtBookCityMen));
        assertEquals("Heir of the Northern Peaks", text(sw, R.id.txtBookName1));
        assertEquals("Silver Eyes", text(sw, R.id.txtBookName2));
        assertEquals("The Lighthouse Letter", text(sw, R.id.txtBookName3));
        // Clicking the first slot starts the detail screen with that book's id, 1004, as an extra.
        sw.getView(R.id.laySlidBook1).performClick();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra(FBookDetailActivity.EXTRACT_BOOKID));
        // Each switch advances the start by three: in the four-book list the first slot now shows
        // index 3, and the second slot wraps round to index 0.
        sw.getView(R.id.laySwitch).performClick();
        assertEquals("One Year Contract", text(sw, R.id.txtBookName1));
        assertEquals("Heir of the Northern Peaks", text(sw, R.id.txtBookName2));
        // The read count and the badges now follow the books that sit in each slot after the
        // switch.
        assertEquals("2650.0K", text(sw, R.id.txtBookCountMen1));
        assertEquals(View.VISIBLE, sw.getView(R.id.imgMarkShot1).getVisibility());
        assertEquals(View.GONE, sw.getView(R.id.imgMarkAudio2).getVisibility());
        assertEquals(View.VISIBLE, sw.getView(R.id.imgMarkAudio3).getVisibility());
        // The switch's offset is shared by the cards of this kind: a longer card moves it past a shorter one's end.
        BookMallEntity item = ((HomeTabFragment) home.fragments.get(0)).adapter.getData().get(1);
        List<BookMallEntity.DetailBean> four = item.detail;
        // The list is doubled to eight books for one click only and then restored.
        item.detail = new ArrayList<>(four);
        item.detail.addAll(four);
        card(0, 1).getView(R.id.laySwitch).performClick();
        item.detail = four;
        sw = card(0, 1);
        // The start was 3; the eight-book click moved it to 6 and this click moves it to 9, which
        // on four books lands on index 1, Silver Eyes.
        sw.getView(R.id.laySwitch).performClick();
        assertEquals("Silver Eyes", text(sw, R.id.txtBookName1));

        // Position 0 is the banner card; a page holder for page 1 is created and bound by hand.
        com.youth.banner.Banner banner = card(0, 0).getView(R.id.banner);
        BookBannerAdapter pages = (BookBannerAdapter) banner.getAdapter();
        BookBannerAdapter.BannerHolder page = pages.onCreateHolder(banner, 0);
        pages.onBindView(page, pages.getData(1), 1, pages.getRealCount());
        // This page follows a link, so clicking its image opens the web activity rather than book
        // detail.
        page.image.performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FWebEventActivity.class.getName(), web.getComponent().getClassName());

        // Position 2 is the ranking card: each tab has its own list, and only the selected list is
        // visible.
        BaseViewHolder rank = card(0, 2);
        assertEquals("Top Ranking", text(rank, R.id.txtTopRanking));
        assertEquals(4, ((RecyclerView) rank.getView(R.id.laySlidRecycle1)).getAdapter().getItemCount());
        rank.getView(R.id.txtTab2).performClick();
        assertEquals(View.VISIBLE, rank.getView(R.id.laySlidRecycle2).getVisibility());
        assertEquals(View.GONE, rank.getView(R.id.laySlidRecycle1).getVisibility());
        assertEquals(3, ((RecyclerView) rank.getView(R.id.laySlidRecycle2)).getAdapter().getItemCount());
        rank.getView(R.id.txtTab3).performClick();
        assertEquals(View.VISIBLE, rank.getView(R.id.laySlidRecycle3).getVisibility());
        assertEquals(View.GONE, rank.getView(R.id.laySlidRecycle2).getVisibility());
    }

    @Test
    public void continueReadingCardShowsLatestHistoryClosesAndOpensTheReader() throws Exception {
        // readTime lies far in the future, so this row is the latest history entry when the card
        // picks one.
        BookHistoryBean read = new BookHistoryBean();
        read.bookId = "1002";
        read.title = "Silver Eyes";
        // chapterIndex is zero-based, so 2 is shown as Chapter 3.
        read.chapterIndex = 2;
        read.readTime = "9999999999999";
        // Called first so that the static historyDao is ready for the insert.
        BookHistoryManager.getInstance();
        BookHistoryManager.historyDao.insertOrReplace(read);
        openMain();
        assertEquals(View.VISIBLE, home.getBinding().resumeCard.getVisibility());
        assertEquals("Silver Eyes", home.getBinding().tvTitle.getText().toString());
        assertEquals("Chapter 3", home.getBinding().tvChapter.getText().toString());
        home.getBinding().btnClose.performClick();
        assertEquals(View.GONE, home.getBinding().resumeCard.getVisibility());

        openMain(); // the next start shows the card again
        // Continue opens the reader with the book id from the history row.
        home.getBinding().tvContinueRead.performClick();
        Intent reader = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1002", reader.getStringExtra(FReaderActivity.EXTRA_BOOK_ID));
    }

    @Test
    public void searchFindsBooksAndSaysWhenNoneMatch() throws Exception {
        ESearchActivity search = Robolectric.buildActivity(ESearchActivity.class,
                new Intent().putExtra("from", "Home")).setup().get();
        search.binding.searchText.setText("silver");
        // IME_ACTION_SEARCH runs the search the way the keyboard's search key would.
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.binding.recyclerView;
        // Results arrive asynchronously, so the count is polled: one book for "silver", and none
        // for the next query, which also shows the empty text.
        Waits.until(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.binding.tvEmpty.getVisibility());
        search.binding.searchText.setText("nothing like this");
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Waits.until(() -> results.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.binding.tvEmpty.getVisibility());
    }

    @Test
    public void tagChipOpensTagsTabWithThatTagsBooks() throws Exception {
        openMain();
        // Position 3 is the tag card; its third chip reads Mystery.
        BaseViewHolder tags = card(0, 3);
        ViewGroup chips = tags.getView(R.id.layoutTags);
        assertEquals("Mystery", ((TextView) chips.getChildAt(2)).getText().toString());
        chips.getChildAt(2).performClick();
        // The chip starts an intent. Handing it back to the running main activity as a new intent,
        // and then idling the main looper, lets the activity switch to the Tags tab.
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TagsFragment tagsTab = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TagsFragment) tagsTab = (TagsFragment) f;
        }
        RecyclerView books = tagsTab.getView().findViewById(R.id.rv_tag_books);
        assertEquals("Mystery", ((TextView) tagsTab.getView().findViewById(R.id.tv_tag)).getText().toString());
        // The tag's books load asynchronously; exactly one book is listed under Mystery.
        Waits.until(() -> books.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, tagsTab.getView().getVisibility());
    }
}
