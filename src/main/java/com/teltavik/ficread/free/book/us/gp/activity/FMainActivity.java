/*
 * Hosts three tab fragments in one container and switches between them with show and hide, so each
 * keeps its state while hidden. The tab comes from the tab extra, both on first launch and on each
 * new intent, because gotoMainActivity reuses a running instance. Tapped pushes arrive through the
 * same intents and are routed by openPush. While the activity lives it listens on the default
 * EventBus, so a tag selection made elsewhere drives the Tags fragment.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.business.group.four.push.PushDataBean;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.ui.fm.LibraryFragment;
import com.teltavik.ficread.free.book.us.gp.ui.fm.TagsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.db.history.BookHistoryManager;
import app.event.TagSelectEvent;
import app.home.fragment.HomeFragment;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;

/** The main screen: a bottom tab bar over the Library, Discover and Tags tabs. */
public class FMainActivity extends BaseAppCompatActivity {
    /**
     * The tab values double as indexes into fragments and tabs, so they must stay 0 to 2, in the
     * order of the bar's views. FROM_READER has the same index as LIBRARY.
     */
    public static final class Tab {
        public static final int LIBRARY = 0;
        public static final int DISCOVER = 1;
        public static final int TAGS = 2;
        public static final int FROM_READER = LIBRARY;
    }

    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_FROM = "from";
    /** The tapped push, put on this screen's intent by com.onesignal.PushHelper.createContentIntent. */
    private static final String EXTRA_PUSH = "parcelable_key_push";

    /**
     * Indexed by the Tab constants and filled in onCreate before any tab is selected.
     */
    private final Fragment[] fragments = new Fragment[3];
    private View[] tabs;
    /**
     * Used when the first intent has no tab extra; onNewIntent falls back to the current tab
     * instead.
     */
    private int currentTab = Tab.DISCOVER;

    /** Brings the main screen to the front on the given tab. */
    public static void gotoMainActivity(Context context, int tab, String from) {
        Intent intent = new Intent(context, FMainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a running main screen is brought forward and receives
        // onNewIntent instead of a new copy being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments[Tab.LIBRARY] = new LibraryFragment();
        // Only the Discover fragment receives the from extra, and only from the intent that
        // created this activity.
        fragments[Tab.DISCOVER] = HomeFragment.Companion.newInstance(getIntent().getStringExtra(EXTRA_FROM));
        fragments[Tab.TAGS] = new TagsFragment();
        // Registered after the fragments exist, because onTagSelect casts fragments[Tab.TAGS] and
        // calls it.
        EventBus.getDefault().register(this);
        tabs = new View[]{findViewById(R.id.tab_library), findViewById(R.id.tab_discover), findViewById(R.id.tab_tags)};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> selectTab(tab));
        }
        // A value outside 0 to 2 matches no tab, so selectTab hides every fragment and selects no
        // tab view.
        selectTab(getIntent().getIntExtra(EXTRA_TAB, Tab.DISCOVER));
        // Skipped on recreation from saved state, so the same intent does not open the push target
        // a second time.
        if (savedInstanceState == null) {
            openPush(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A tag chip was tapped: the Tags tab shows that tag's books. */
    @Subscribe
    public void onTagSelect(TagSelectEvent event) {
        ((TagsFragment) fragments[Tab.TAGS]).showTag(event.tag);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        // An intent without a tab extra, such as a push, leaves the current tab in place.
        selectTab(intent.getIntExtra(EXTRA_TAB, currentTab));
        openPush(intent);
    }

    /**
     * A tapped push opens what it is about: a continue-read push the last book read (as the
     * Discover continue-read card does), a push naming a book that book's detail page; any other
     * push leaves this screen.
     */
    private void openPush(Intent intent) {
        PushDataBean push = intent.getParcelableExtra(EXTRA_PUSH);
        if (push == null) {
            return;
        }
        Bundle target = push.getTarget();
        // The push's own book id wins; the target bundle's book_id is used only when it is null.
        String bookId = push.getBookId() != null ? push.getBookId() : target.getString("book_id");
        // The action is compared as a string; a match takes the continue-read branch even when a
        // book id is present.
        if ("2001".equals(target.getString("action"))) {
            BookHistoryBean book = BookHistoryManager.getInstance().getLatestHistory();
            // With no reading history there is nothing to continue, and the push opens nothing.
            if (book != null) {
                FReaderActivity.gotoActivity(this, book.bookId, book.title, book.author, book.cover, "Push");
            }
        } else if (bookId != null) {
            FBookDetailActivity.gotoActivity(this, bookId, push.getTitle(), "Push");
        }
    }

    /** Shows the tab's fragment, hides the others, and tells each whether it is the visible one. */
    private void selectTab(int tab) {
        currentTab = tab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Every tab view's selected state is reset on each call, so only the chosen one stays
            // selected.
            tabs[i].setSelected(i == tab);
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (i == tab) {
                // A fragment is added on its first selection only; later selections just show it
                // again.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main_content, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            // Hidden fragments are told too, so each learns when it leaves the screen.
            fragment.setUserVisibleHint(i == tab);
        }
        // commitAllowingStateLoss lets a switch from onNewIntent run even after state was saved,
        // at the cost of losing that switch if the saved state is restored.
        transaction.commitAllowingStateLoss();
    }
}
