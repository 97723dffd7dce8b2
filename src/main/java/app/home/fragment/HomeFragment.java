/*
 * Builds the home screen: a pager of tab fragments under a scrolling tab strip, a search button,
 * and a card that offers to resume the most recently read book. initView registers for EventBus
 * events, requests the tab list from the server, and starts a background thread. That thread waits
 * on tabLatch until the request ends, then may switch to a tab chosen by weekday on the UI thread.
 * Tabs live in three parallel lists that setupViewPager reads, and a language change clears them
 * and loads again. The card follows resumeCardShown and a float state in ReadStatsUploader (0 no
 * history, 1 shown, 2 hidden), and BgModeViewModel's mode sets the background and tab colors.
 */
package app.home.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.ESearchActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.ui.views.ScaleTransitionPagerTitleView;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.HomeTabEntity;

import app.analytics.EventTracker;
import app.auth.session.ReadStatsUploader;
import app.config.ServerConfig;
import app.db.history.BookHistoryManager;
import app.event.JumpTabEvent;
import app.event.LanguageChangeEvent;
import app.event.ResumeCardStateEvent;
import app.event.TabSelectedEvent;
import app.mall.adapter.TabPagerAdapter;
import app.net.rx.BaseResultObserver;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.FragmentHomeBinding;
import app.util.AppLog2;
import app.util.BgMode;
import app.util.BgModeViewModel;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {

    /**
     * Read from the "from" argument in initView and handed to every HomeTabFragment this class
     * creates.
     */
    public String from;
    /**
     * fragments, tabTitles and tabIds are appended together for server tabs, so index j means the
     * same tab in each list; the fallback tabs add only fragments and titles, so tabIds stays
     * empty then and jump finds no match.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList<Integer> tabIds = new ArrayList<>();
    public static final Companion Companion = new Companion();
    /**
     * Title that setupViewPager selects when it finishes. A title missing from tabTitles gives
     * indexOf -1, which ViewPager treats as the first page.
     */
    public String currentTab = "Discover";
    /**
     * Count of one, released by doFinally on the tab request, so the weekday thread goes on after
     * success, server error or disposal alike; later countDown calls on a zero latch have no
     * effect.
     */
    public final CountDownLatch tabLatch = new CountDownLatch(1);
    /**
     * Starts true; hideResumeCard clears it and showResumeCard sets it, and updateResumeCard uses
     * it to choose the card's visibility.
     */
    public boolean resumeCardShown = true;
    /**
     * Cancelled in onDestroyView when it is still running.
     */
    public ObjectAnimator resumeAnimator;

    @Override
    public void initView(FragmentHomeBinding binding) {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroyView; the two must stay balanced.
        EventBus.getDefault().register(this);

        initBase();
        // requireArguments throws IllegalStateException if no Bundle was set, so this fragment is
        // meant to be made through Companion.newInstance.
        from = requireArguments().getString("from");

        if (binding != null && binding.tvSearch != null) {
            binding.tvSearch.setOnClickListener(view -> onSearchClick(this, view));
        }

        updateResumeCard();
        loadTabs();
        // The thread started here blocks on tabLatch, so starting it after loadTabs is fine even
        // if the request has already finished.
        scheduleWeekdayTab();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, so this is the same BgModeViewModel instance that
            // getTabColor reads.
            BgModeViewModel viewModel = new ViewModelProvider(activity).get(BgModeViewModel.class);
            LiveData<BgMode> liveData = viewModel.getBgMode();
            // Tied to the view's lifecycle, so no callbacks arrive after onDestroyView; LiveData
            // also delivers its current value once the observer becomes active.
            liveData.observe(getViewLifecycleOwner(), mode -> applyBackgroundTheme(binding, mode));
        }
    }

    @Override
    public void initData(FragmentHomeBinding binding) {

    }

    /**
     * Requests the tabs and appends one fragment, title and id per non-null entry. A null or empty
     * list, or a server error, appends two fallback tabs instead: "Discover" with id 50 and "New"
     * with id 52. The lists are never cleared here, so a reload must clear them first, as
     * onLanguageEvent does.
     */
    public final Unit loadTabs() {
        AppLog2.log("Mcancelable", "FDis get tabs");
        Observable tabRequest = RxHttpManager.Companion.getInstance().createService(BookService.class).getTab();
        if (tabRequest != null) {
            Observable scheduled = tabRequest.compose(RxSchedulers.getInstance().getTransformer());
            if (scheduled != null) {
                // doFinally runs after completion, error or dispose, which is what lets the
                // weekday thread in scheduleWeekdayTab stop waiting in every outcome.
                Observable withLatchRelease = scheduled.doFinally(() -> releaseTabLatch(this));
                if (withLatchRelease != null) {
                    withLatchRelease.subscribe(new BaseResultObserver<HomeTabEntity>(this) {

                        @Override
                        public void onSuccess(List<HomeTabEntity> list) {
                            if (list != null && list.size() > 0) {
                                for (HomeTabEntity entity : list) {
                                    if (entity != null) {
                                        fragments.add(HomeTabFragment.Companion.newInstance(from, entity.value, entity.name));
                                        tabTitles.add(entity.name);
                                        tabIds.add(Integer.valueOf(entity.value));
                                    }
                                }
                                // Built once, after every entry is added, so the pager and strip
                                // see the full lists.
                                setupViewPager();
                            } else {
                                fragments.add(HomeTabFragment.Companion.newInstance(from, 50, "Discover"));
                                fragments.add(HomeTabFragment.Companion.newInstance(from, 52, "New"));
                                tabTitles.add("Discover");
                                tabTitles.add("New");
                                setupViewPager();
                            }
                        }

                        @Override
                        public void onServerError(int code, String msg) {
                            // Keeps the base observer's own error handling before falling back to
                            // the two default tabs.
                            super.onServerError(code, msg);
                            fragments.add(HomeTabFragment.Companion.newInstance(from, 50, "Discover"));
                            fragments.add(HomeTabFragment.Companion.newInstance(from, 52, "New"));
                            tabTitles.add("Discover");
                            tabTitles.add("New");
                            setupViewPager();
                        }
                    });
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the strip and the pager from the current lists and then selects currentTab; it runs
     * after each load and again from selectTabByName.
     */
    public final void setupViewPager() {
        FragmentHomeBinding binding = getBinding();
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        // With more than four tabs the strip scrolls, follows touch and gets 16dp left padding;
        // with four or fewer, adjust mode spreads the titles across the width. For example, the
        // two fallback tabs use adjust mode.
        if (fragments.size() > 4) {
            commonNavigator.setFollowTouch(true);
            commonNavigator.setLeftPadding(UIUtil.dip2px(getContext(), 16.0d));
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
                // The color is read each time the adapter builds an indicator, so the
                // notifyDataSetChanged in applyBackgroundTheme redraws it in the color of the new
                // mode.
                linePagerIndicator.setColors(Color.parseColor(getTabColor()));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(tabTitles.get(index));
                // Normal and selected colors are the same value, so color alone does not mark the
                // selected tab.
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor(getTabColor()));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor(getTabColor()));
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                scaleTransitionPagerTitleView.setMinScale(0.77f);
                // A title click logs "<title>_Show" with From "<title>Tab_Click", for example
                // "New_Show" with From "NewTab_Click", and then moves the pager to that index.
                scaleTransitionPagerTitleView.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    Map<String, String> map = new HashMap<>();
                    map.put("From", Intrinsics.stringPlus(tabTitles.get(index), "Tab_Click"));
                    EventTracker eventTracker = EventTracker.getInstance();
                    eventTracker.logEvent(Intrinsics.stringPlus(tabTitles.get(index), "_Show"), map);
                    binding.viewPager.setCurrentItem(index);
                });
                return scaleTransitionPagerTitleView;
            }
        });
        // A rebuilt pager drops the listeners of the last build before new ones are added.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Setting the limit to the tab count keeps every tab fragment alive once it is created, so
        // switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        AppLog2.log("Mcancelable", "FDis addOnPageChangeListener ");
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AppLog2.log("Mcancelable", Intrinsics.stringPlus("FDis onPageSelected ", position));
                // Broadcasts to every TabSelectedEvent subscriber first; after that only a
                // HomeTabFragment page gets onSelected.
                EventBus.getDefault().post(new TabSelectedEvent());
                Fragment fragment = fragments.get(position);
                if (fragment instanceof HomeTabFragment) {
                    ((HomeTabFragment) fragment).onSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // On the first build this is "Discover" unless selectTabByName has changed it.
        binding.viewPager.setCurrentItem(tabTitles.indexOf(currentTab));
    }

    @Subscribe
    public final void jump(JumpTabEvent event) {
        FragmentHomeBinding binding = getBinding();
        if (event != null) {
            try {
                int size = tabIds.size();
                for (int j = 0; j < size; j++) {
                    Integer tab = tabIds.get(j);
                    if (tab != null && tab.intValue() == Integer.parseInt(event.totab)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("From", Intrinsics.stringPlus(tabTitles.get(j), "ViewAll"));
                        EventTracker eventTracker = EventTracker.getInstance();
                        eventTracker.logEvent(Intrinsics.stringPlus(tabTitles.get(j), "_Show"), map);
                        binding.viewPager.setCurrentItem(j);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation before the view it drives goes away.
        if (resumeAnimator != null && resumeAnimator.isRunning()) {
            resumeAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * With a history book, fills the card with its cover, title and chapter, wires its buttons,
     * and logs a show event. With no history, it hides the card and sets float state 0. If the
     * binding is null, nothing happens.
     */
    public final void updateResumeCard() {
        FragmentHomeBinding binding = getBinding();
        if (binding != null) {
            BookHistoryBean latestHistoryBook = BookHistoryManager.getInstance().getLatestHistory();
            if (latestHistoryBook == null) {
                ReadStatsUploader.getInstance().setFloatState(0);
                ViewGroup resumeCard = binding.resumeCard;
                resumeCard.setVisibility(View.GONE);
            } else {
                // A state of 2, set when the user hid the card, is kept; any other state becomes
                // 1.
                if (ReadStatsUploader.getInstance().getFloatState() != 2) {
                    ReadStatsUploader.getInstance().setFloatState(1);
                }
                ViewGroup resumeCard = binding.resumeCard;
                // A card the user hid stays hidden when it refreshes.
                resumeCard.setVisibility(resumeCardShown ? View.VISIBLE : View.GONE);
                Glide.with(this).load(Intrinsics.stringPlus(ServerConfig.imageBaseUrl, latestHistoryBook.cover)).into(binding.ivCover);
                TextView titleTv = binding.tvTitle;
                titleTv.setText(latestHistoryBook.title);

                TextView chapterTxt = binding.tvChapter;
                Locale locale = Locale.getDefault();
                // chapterIndex counts from zero and the label counts from one, so an index of 4
                // shows "Chapter 5".
                Object chapterNumber = latestHistoryBook.chapterIndex + 1;
                String chapterText = String.format(locale, "Chapter %d", Arrays.copyOf(new Object[]{chapterNumber}, 1));
                chapterTxt.setText(chapterText);

                View continueCard = binding.btnClose;
                // Despite its name, btnClose toggles the card through onResumeCardClick.
                continueCard.setOnClickListener(view -> onResumeCardClick(this, binding, view));

                TextView continueRead = binding.tvContinueRead;
                continueRead.setOnClickListener(view -> onContinueReadClick(latestHistoryBook, this, view));

                ViewGroup rootView = binding.resumeCard;
                // Giving the card root a click listener makes it consume taps, so taps do not
                // reach the views beneath; the handler only records the click.
                rootView.setOnClickListener(view -> onBlankClick(view));

                Map<String, String> attrs = new HashMap<>();
                attrs.put("BookName", latestHistoryBook.title);
                EventTracker eventTracker = EventTracker.getInstance();
                // Logged on every call that finds history, including the refreshes that
                // ResumeCardStateEvent state 3 triggers.
                eventTracker.logEvent("Popup_Read_ContinueRead_Show", attrs);
            }
        }
    }

    /**
     * Sets only the flag and float state 1; the card's visibility changes on the next
     * updateResumeCard. The returned binding may be null.
     */
    public final FragmentHomeBinding showResumeCard() {
        FragmentHomeBinding binding = getBinding();
        resumeCardShown = true;
        ReadStatsUploader.getInstance().setFloatState(1);
        return binding;
    }

    /**
     * Sets only the flag and float state 2; callers such as onResumeCardClick hide the view
     * themselves.
     */
    public final FragmentHomeBinding hideResumeCard() {
        FragmentHomeBinding binding = getBinding();
        resumeCardShown = false;
        ReadStatsUploader.getInstance().setFloatState(2);
        return binding;
    }

    /**
     * In BG_WHITE mode this returns "#000000". Any other mode, including an unset LiveData value,
     * gives "#FFFE85". With no activity attached it also returns "#000000".
     */
    public final String getTabColor() {
        if (getActivity() != null) {
            ViewModel viewModel = new ViewModelProvider(getActivity()).get(BgModeViewModel.class);
            return ((BgModeViewModel) viewModel).getBgMode().getValue() !=
                    BgMode.BG_WHITE ? "#FFFE85" : "#000000";
        } else {
            return "#000000";
        }
    }

    @Subscribe
    public final void onLanguageEvent(LanguageChangeEvent event) {
        if (event != null) {
            // All three lists are cleared because loadTabs only appends. The weekday thread does
            // not run again for this reload.
            fragments.clear();
            tabTitles.clear();
            tabIds.clear();
            loadTabs();
        }
    }

    // Waits on a background thread until the tabs are loaded, then selects the tab for today.
    public final void scheduleWeekdayTab() {
        // Made a Function0 so that Kotlin's thread() can run it as its block.
        final class WeekdayTabTask extends Lambda implements Function0 {
            WeekdayTabTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                runTask();
                return Unit.INSTANCE;
            }

            public final void runTask() {
                try {
                    // Blocks this background thread, not the UI thread, until releaseTabLatch
                    // counts down.
                    tabLatch.await();
                    FragmentHomeBinding binding = getBinding();
                    if (binding != null && binding.viewPager != null) {
                        // The selection is posted to the pager so that setupViewPager touches
                        // views only on the UI thread.
                        binding.viewPager.post(() -> selectTodayTab(HomeFragment.this));
                    }
                } catch (Throwable thrown) {
                    // Rethrows any Throwable, including the checked InterruptedException from
                    // await, unchanged and without wrapping.
                    throw sneakyThrow(thrown);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // Arguments are start true, daemon false, default class loader, default name, and priority
        // -1, which leaves the thread's priority as is.
        ThreadsKt.thread(true, false, (ClassLoader) null, (String) null, -1, new WeekdayTabTask());
    }

    // Chooses the tab to show by day of the week (Calendar.DAY_OF_WEEK, 1 = Sunday).
    public static final void selectTodayTab(HomeFragment homeFragment) {
        // Sunday picks "18+", else "Erotica", else "Romance". Monday and Thursday pick "Werewolf",
        // and Wednesday picks "New". Tuesday, Friday and Saturday keep the current tab. If a
        // chosen title is not among the tabs, nothing changes.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                String tab = "Romance";
                if (homeFragment.tabTitles.contains("18+")) {
                    tab = "18+";
                } else if (homeFragment.tabTitles.contains("Erotica")) {
                    tab = "Erotica";
                }
                homeFragment.selectTabByName(tab);
                break;
            case Calendar.MONDAY:
            case Calendar.THURSDAY:
                homeFragment.selectTabByName("Werewolf");
                break;
            case Calendar.TUESDAY:
            default:
                break;
            case Calendar.WEDNESDAY:
                homeFragment.selectTabByName("New");
        }
    }

    /**
     * Changes the tab by rebuilding the whole pager with the new currentTab; a title that is not
     * present is ignored.
     */
    public final void selectTabByName(String tabName) {
        if (tabTitles.contains(tabName)) {
            currentTab = tabName;
            setupViewPager();
        }
    }

    @Subscribe
    public final void updateResumeCardState(ResumeCardStateEvent event) {
        if (isUIFinish()) {
            return;
        }
        try {
            switch (event.getState()) {
                case 1:
                    showResumeCard();
                    break;
                case 2:
                    hideResumeCard();
                    break;
                case 3:
                    updateResumeCard();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            return;
        }
    }

    public static final void onBlankClick(View view) {
        Tracker.onClick(view);

    }

    /**
     * If the card is shown, it hides the view and marks it hidden (state 2). Otherwise it only
     * sets the flag and state 1, and the view stays hidden until the next updateResumeCard.
     */
    public static final void onResumeCardClick(HomeFragment fragment, FragmentHomeBinding binding, View view) {
        Tracker.onClick(view);
        if (fragment.resumeCardShown) {
            ViewGroup resumeCard = binding.resumeCard;
            resumeCard.setVisibility(View.GONE);
            fragment.hideResumeCard();
        } else {
            fragment.showResumeCard();
        }
    }

    /**
     * Logs the accept event, opens the reader on the history book with source "Float_View", and
     * marks the card hidden if it was shown, without changing its visibility here.
     */
    public static final void onContinueReadClick(final BookHistoryBean latestHistoryBook, final HomeFragment fragment, View view) {
        Tracker.onClick(view);
        Map<String, String> attrs = new HashMap<>();
        String title = latestHistoryBook.title;
        attrs.put("BookName", title);
        EventTracker eventTracker = EventTracker.getInstance();
        eventTracker.logEvent("Popup_ContinueRead_Yes", attrs);
        FragmentActivity activity = fragment.getActivity();
        FReaderActivity.gotoActivity(activity, latestHistoryBook.bookId, latestHistoryBook.title,
                latestHistoryBook.author, latestHistoryBook.cover, "Float_View");
        if (fragment.resumeCardShown) {
            fragment.hideResumeCard();
        }

    }

    public static final void onSearchClick(HomeFragment fragment, View view) {
        Tracker.onClick(view);
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = fragment.requireContext();
        ESearchActivity.Companion.start(context, "Home");
    }

    /**
     * White mode paints the root plain white; every other mode, null included, uses the home_bg
     * drawable. It then asks the navigator adapter to rebuild its views so that the tab colors
     * from getTabColor follow the mode. A null binding or root is skipped.
     */
    public static final void applyBackgroundTheme(FragmentHomeBinding binding, BgMode mode) {

        if (mode == BgMode.BG_WHITE) {
            if (binding != null) {
                RelativeLayout root = binding.getRoot();
                if (root != null) {
                    root.setBackgroundColor(Color.WHITE);
                }
            }
        } else if (binding != null) {
            RelativeLayout root = binding.getRoot();
            if (root != null) {
                root.setBackgroundResource(R.drawable.home_bg);
            }
        }

        if (binding != null) {
            MagicIndicator indicator = binding.magicIndicator;
            if (indicator != null) {
                IPagerNavigator navigator = indicator.getNavigator();
                if (navigator instanceof CommonNavigator) {
                    ((CommonNavigator) navigator).getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Called from the tab request's doFinally; this is what releases the weekday thread waiting in
     * scheduleWeekdayTab.
     */
    public static final void releaseTabLatch(HomeFragment fragment) {
        fragment.tabLatch.countDown();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores from under "from" in the arguments, which initView reads with requireArguments.
         */
        public final HomeFragment newInstance(String from) {
            Bundle bundle = new Bundle();
            HomeFragment fragment = new HomeFragment();
            bundle.putString("from", from);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
