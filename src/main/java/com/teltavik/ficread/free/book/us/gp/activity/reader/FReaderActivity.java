/*
 * Runs the book reader screen. The static gotoActivity methods log entry events and pack the book
 * id, name, author, cover, chapter and source into an intent. onCreate binds the views, and init
 * parses those extras, wires the PageView's ChapterPager and its listeners, and starts loading the
 * book; the banner ad is set up after that. A tap on the page toggles the head and foot menus,
 * whose buttons open the chapter drawer, the brightness and style dialogs, switch night mode, or
 * add the book to the shelf. Lifecycle callbacks hold a screen wake lock while resumed, watch
 * system brightness and time reading while started, and save shelf and history progress on stop.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.dialog.BrightnessDialog;
import com.teltavik.ficread.free.book.us.gp.activity.reader.dialog.StyleSettingDialog;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseActivity;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.RatingusDialog;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.ReportDialog;
import com.teltavik.ficread.free.book.us.gp.ui.views.book.ChapterNavigationView;
import com.teltavik.ficread.free.book.us.gp.utils.core.ad.utils.MaxFeedListDataPools;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.config.BannerTimeConfig;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookDetailEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RecommendationEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import app.reader.pager.ChapterPager;
import com.teltavik.ficread.free.book.us.gp.module.book.shelf.AddShelfHelper;
import app.novel.ficread.free.book.us.gp.reader.page.record.ReadRecordLogger;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.BrightnessUtils;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import app.novel.ficread.free.book.us.gp.reader.page.setting.ReadTimeTracker;
import app.reader.pager.model.ChapterItem;
import app.reader.pager.model.ReadPage;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import app.reader.pager.callback.ChapterListListener;
import app.novel.ficread.free.book.us.gp.reader.page.listener.PageChangeListener;
import app.net.rx.ApiCallback;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.analytics.AnalyticsKeys;
import app.analytics.EventTracker;
import app.config.EventNames;
import app.config.ServerConfig;
import com.teltavik.ficread.free.book.us.gp.event.RefreshEvent;
import app.auth.CountryUtils;
import app.novel.ficread.free.book.us.gp.util.manager.ad.AppConfigs;
import app.auth.session.AdConfigManager;
import app.auth.session.BookOpenRecorder;
import app.auth.session.ReadStatsUploader;
import app.auth.session.RatingPrompt;
import app.auth.session.RiskConfig;
import app.auth.session.StartupTasks;
import app.util.AppLog2;
import app.util.FeatureFlags;
import app.novel.ficread.free.book.us.gp.util.tool.MainThreadHelper;
import app.util.PrefsHelper;
import app.util.DateUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, and the book fields by parseIntent
 * inside init. Every method below that touches views or book data assumes both steps have already
 * run.
 */
public class FReaderActivity extends BaseActivity {
    // 外部传入的 extras 键名常量
    public static final String EXTRA_BOOK_ID = "extra_book_id";
    public static final String EXTRA_BOOK_NAME = "extra_book_name";
    public static final String EXTRA_BOOK_AUTHOR = "extra_book_author";
    public static final String EXTRA_BOOK_COVER = "extra_book_cover";
    public static final String EXTRA_BOOK_CHAPTER = "extra_book_chapter";
    public static final String EXTRA_BOOK_FROM = "extra_book_from";

    /**
     * Used as the lookup key for the shelf and history tables and for the bookInfo request.
     * getStringExtra gives null when the extra is absent.
     */
    public String mBookId;
    public String mBookName;
    public String mBookAuthor;
    /**
     * Holds a path relative to ServerConfig.imageBaseUrl. It is prefixed with that base only for
     * the catalog cover and stored unprefixed in the history row.
     */
    public String mBookCover;
    /**
     * -1 stands for "not set", see parseIntent.
     */
    public int mChapterIndex; //指定要打开的章节索引
    /**
     * Set to true only when the intent carries an index of 0 or more, and passed to loadBook
     * together with mChapterIndex.
     */
    public boolean mHasChapterIndex;   //是否设置了具体章节

    @BindView(R.id.rl_book_slide)
    public DrawerLayout mDlSlide;
    @BindView(R.id.rl_read_main)
    public ConstraintLayout rootLayout;
    @BindView(R.id.rl_read_head_menu)
    public RelativeLayout headMenuLayout;
    @BindView(R.id.ll_read_ment)
    public LinearLayout footMenuLayout;
    @BindView(R.id.ll_read_add)
    public ConstraintLayout addLibZone;
    @BindView(R.id.tv_read_add_btn)
    public TextView addLibBtn;
    @BindView(R.id.v_nav_catalog_list)
    public ChapterNavigationView readChapterNavigationView;

    @BindView(R.id.ll_menu)
    public LinearLayout bottomMenuZone;
    @BindView(R.id.read_back)
    public ImageView back;
    @BindView(R.id.read_title)
    public TextView bookNameTv;
    @BindView(R.id.read_ic_detail)
    public View bookDetailTv;
    @BindView(R.id.iv_read_report)
    public ImageView mReport;
    @BindView(R.id.iv_read_catalog)
    public ImageView catalogIv;
    @BindView(R.id.iv_read_brightness)
    public ImageView brightnessIv;
    @BindView(R.id.iv_read_night)
    public ImageView nightViewIv;
    @BindView(R.id.iv_add_lib)
    public ImageView addIcon;
    @BindView(R.id.iv_read_setting)
    public ImageView settingIc;

    /**
     * Owns the ChapterPager that init takes from it. Chapter jumps, page reloads, style refreshes
     * and the current page and position are all read through this view.
     */
    @BindView(R.id.read_pv_page)
    public PageView pageView;

    /**
     * Taken from pageView in init. onAddLibClick, onReportClick and uploadReadRecord check
     * isLoaded before they read chapters or the current chapter from it.
     */
    public ChapterPager mPageLoader;
    /**
     * The five animation fields start as null and are created together by initAnimations the first
     * time toggleMenu runs.
     */
    public Animation menuShowHeadAnim;
    public Animation menuHideHeadAnim;
    public Animation menuShowFootAnim;
    public Animation menuHideFootAnim;
    public Animation menuFadeAnim;
    /**
     * Passed as the last argument to BookShelfDbBean.createBookShelBean when the book is added
     * from the menu.
     */
    public boolean isBookLoaded;

    /**
     * Updated by pageChangeListener on every page change. uploadReadRecord writes it into the
     * shelf row's chapter_index.
     */
    public int mCurChapterIndex;

    /*****************Brightness Auto*****************/
    public final Uri brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    /**
     * The brightness observer matches each change URI against these three. autoBrightnessAdjUri is
     * built from a raw settings key string, not from a Settings constant.
     */
    public final Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    public final Uri autoBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Keeps onStart from registering the observer twice and onStop from unregistering it when it
     * was never registered.
     */
    public boolean mIsObserverRegistered; // brightnessObserver 是否已注册

    /**
     * Created in init. uploadReadRecord skips the per-page read log while it is still null.
     */
    public ReadRecordLogger readRecordLogger;

    //屏幕常亮
    public PowerManager.WakeLock wakeLock;

    // 进入阅读页的时间戳
    public long mOpenTime = 0;

    /**
     * Read only by exitReader. When it is true and RatingPrompt agrees, a rating dialog is shown
     * before the screen closes.
     */
    public boolean mIsHasReadLastChapterEndPage = false;

    /**
     * Picks a launching context in this order: the given one, then the top activity, then the
     * application context. Only the application-context case adds FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from a non-activity context, plus
     * EXCLUDE_FROM_RECENTS. The caller must start the intent with the returned first element,
     * because that may differ from the argument it passed.
     */
    @NonNull
    public static Pair<Context, Intent> createReaderIntent(Context context) {
        Context ctx = context;
        Intent intent;

        if (ctx == null) {
            ctx = com.blankj.utilcode.util.ActivityUtils.getTopActivity();

            if (ctx == null) {
                ctx = App.appContext;

                intent = new Intent(App.appContext, FReaderActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            } else {
                intent = new Intent(ctx, FReaderActivity.class);
            }
        } else {
            intent = new Intent(ctx, FReaderActivity.class);
        }

        return new Pair<>(ctx, intent);
    }

    public static void gotoActivity(Context context, String bookId, String bookName, String bookAuthor, String bookCover, String from) {
        // Passing -1 opens the book without a chosen chapter.
        gotoActivity(context, bookId, bookName, bookAuthor, bookCover, -1, from);
    }

    /**
     * App.enteredReader is set and both entry events are logged before the intent is built. A
     * chapterIndex of -1 is read as "no specific chapter" by parseIntent.
     */
    public static void gotoActivity(Context context, String bookId, String bookName, String bookAuthor, String bookCover,
                                    int chapterIndex, String from) {
        App.enteredReader = true;

        // The position value is the raw chapter index as text, so a call without a chapter logs
        // "-1".
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        map.put("book_name", bookName);
        map.put("book_id", bookId);
        map.put("position", String.valueOf(chapterIndex));
        EventTracker.getInstance().trackPageEvent("EnterRead", map);
        // The second entry event uses the AnalyticsKeys names and carries no position.
        HashMap<String, String> v2Map = new HashMap<>();
        v2Map.put(AnalyticsKeys.KEY_BOOK_NAME, bookName);
        v2Map.put(AnalyticsKeys.KEY_BOOK_ID, bookId);
        v2Map.put(AnalyticsKeys.KEY_FROM, from);
        EventTracker.getInstance().trackEvent("s_enter_reader", v2Map);

        // The argument may be null, so the launch goes through pair.first rather than context.
        Pair<Context, Intent> pair = createReaderIntent(context);
        Intent intent = pair.second;
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        intent.putExtra(EXTRA_BOOK_AUTHOR, bookAuthor);
        intent.putExtra(EXTRA_BOOK_COVER, bookCover);
        intent.putExtra(EXTRA_BOOK_CHAPTER, chapterIndex);
        intent.putExtra(EXTRA_BOOK_FROM, from);

        pair.first.startActivity(intent);
    }

    public final void init() {
        // Stamped first so that shouldShowExitPopup measures reading time from the moment the
        // screen is built.
        mOpenTime = System.currentTimeMillis();

        // parseIntent has to run before loadBook, because loadBook reads the book id, name and
        // chapter fields that it fills.
        parseIntent();

        // The pager and the page view are each handed this activity so they can call back into it,
        // for example through downloadFinish or the menu methods.
        mPageLoader = pageView.getPageLoader();
        pageView.setActivity(this);
        mPageLoader.setActivity(this);
        readRecordLogger = new ReadRecordLogger(this);

        initWakeLock();
        setupPageClickListener();
        setupViews();
        lockDrawerSlide();
        initBookInfoViews();

        // Both listeners are attached before loadBook, so they are in place when the pager reports
        // its chapter list, loaded chapters or page changes.
        pageView.setOnContentChangeListener(pageChangeListener);
        mPageLoader.setPageListener(chapterListListener);

        mPageLoader.loadBook(this, mBookName, mBookId, mChapterIndex, mHasChapterIndex);

        afterLoadBook();

        // The feed pool is created here, after the book load has started, and is released in
        // onDestroy.
        initFeedListPools();

        // The book detail request is deferred to the main queue's next idle moment, or skipped
        // entirely when the feature flag is off.
        scheduleIdleBookInfo();
    }

    /**
     * Every tap on the page content does the same thing: it shows or hides both menus.
     */
    public final void setupPageClickListener() {
        pageView.setOnItemClickListener(view -> onPageTap(view));
    }

    /**
     * Fills the title and the catalog drawer header from the intent extras. The author shown here
     * may later be replaced by loadBookInfo, and tapping a catalog row jumps to that chapter.
     */
    public final void initBookInfoViews() {
        bookNameTv.setText(mBookName);
        readChapterNavigationView.setAuthor(mBookAuthor);
        readChapterNavigationView.setBookNameTv(mBookName);
        readChapterNavigationView.setCover(this, ServerConfig.imageBaseUrl + mBookCover);
        readChapterNavigationView.setCategoryItemClickListener(this::onChapterSelected);
    }

    /**
     * Wires the seven menu buttons. The add-to-shelf zone gets its listener separately, in
     * updateMenuColors.
     */
    public final void bindClickListeners() {
        mReport.setOnClickListener(v -> onReportClick(v));
        bookDetailTv.setOnClickListener(v -> onBookDetailClick(v));
        back.setOnClickListener(v -> onBackClick(v));
        catalogIv.setOnClickListener(v -> onCatalogClick(v));
        brightnessIv.setOnClickListener(v -> onBrightnessClick(v));
        nightViewIv.setOnClickListener(v -> onNightModeClick(v));
        settingIc.setOnClickListener(v -> onSettingClick(v));
    }

    /**
     * initFootView also applies theme colors to the status and navigation bars and refreshes the
     * page style, so this call is what first themes the screen.
     */
    public final void setupViews() {
        bindClickListeners();

        initFootView();
    }

    /**
     * Chooses the menu background by comparing theme names against night_mode. The add-shelf zone
     * is shown only while the book has no shelf row. This method runs from initFootView and on
     * every menu show, so the shelf-show event is logged each time the zone is visible, and the
     * click listener is set again each time.
     */
    public final void updateMenuColors() {
        ReadTheme theme = ReadConfigManager.getInstance().getTheme();

        if (theme.name().equals(ReadTheme.night_mode.name())) {
            bottomMenuZone.setBackgroundColor(Color.parseColor("#313539"));
        } else {
            bottomMenuZone.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        BookShelfDbBean bookShelfDbBean = CollBookHelper.getsInstance().findBookById(mBookId);
        if (bookShelfDbBean == null) {
            addLibZone.setVisibility(View.VISIBLE);

            EventTracker.getInstance().trackWithSource(EventNames.EVENT_ADD_SHELF_SHOW, "ReadMenu");

            if (theme.name().equals(ReadTheme.night_mode.name())) {
                addLibZone.setBackgroundResource(R.drawable.shape_reader_menu_add_shelf_zone_night);
                addLibBtn.setTextColor(Color.parseColor("#ffffff"));
            } else {
                addLibZone.setBackgroundResource(R.drawable.shape_reader_menu_add_shelf_zone);
                addLibBtn.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            addLibZone.setVisibility(View.GONE);
        }

        addLibZone.setOnClickListener(v -> onAddLibClick(v));
    }

    /**
     * Used as a MessageQueue.IdleHandler. Returning false makes the queue drop the handler after
     * one run, so bookInfo is requested at most once per schedule. The request is skipped when the
     * screen is finishing or the book id is empty, and isFinishing is checked again in the
     * callback because the response arrives later.
     */
    private boolean loadBookInfo() {
        // 目录页和底部书籍信息都依赖 bookInfo，放到空闲时机加载
        AppLog2.log("ReadCommend", "addIdleHandler");
        if (!isFinishing() && !TextUtils.isEmpty(mBookId)) {
            RxHttpManager.getManager()
                    .createService(BookService.class)
                    .bookInfo(mBookId)
                    .compose(RxSchedulers.getInstance().getTransformer())
                    .subscribe(new ApiCallback<BookDetailEntity>(this) {
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            AppLog2.log("getBookLikes", "bookInfo onError");
                        }

                        @Override
                        public void onSuccess(BookDetailEntity entity) {
                            try {
                                if (isFinishing()) {
                                    return;
                                }

                                AppLog2.log("getBookLikes", "bookInfo onSuccess");
                                if (entity != null) {
                                    // A successful reply replaces the author taken from the
                                    // intent, both in the field and in the catalog header.
                                    mBookDetail = entity;
                                    mBookAuthor = entity.author;
                                    readChapterNavigationView.setAuthor(mBookAuthor);

                                    // Any value other than 1 clears mFinishedBook. A value of 1
                                    // leaves it at its default of true.
                                    if (entity.finished != 1) {
                                        mFinishedBook = false;
                                    }

                                    List<RecommendationEntity> rmdDatas = entity.recommendation;
                                    // Recommendations reach the page view only when the list is
                                    // non-empty.
                                    if (rmdDatas != null && rmdDatas.size() > 0 && pageView != null) {
                                        pageView.setRecommendData(entity.recommendation);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
        return false;
    }

    /**
     * Looper.myQueue is the main thread's queue here, because init runs from onCreate. When the
     * flag is off, no detail is fetched, so no recommendations are set and the author stays as
     * passed in.
     */
    public final void scheduleIdleBookInfo() {
        if (!FeatureFlags.isEnabled()) {
            return;
        }


        Looper.myQueue().addIdleHandler(this::loadBookInfo);
    }

    /**
     * Returns early if the book is already shelved, which can happen when it was added since the
     * menu opened. It also returns early if chapters are not loaded, since the shelf bean needs
     * the chapter count and current index. On success the zone is hidden and a daily preference
     * flag is set; on failure the zone stays visible.
     */
    private void onAddLibClick(View v) {
        Tracker.onClick(v);
        try {
            BookShelfDbBean bookShelfDbBean = CollBookHelper.getsInstance().findBookById(mBookId);
            if (bookShelfDbBean != null) {
                return;
            }

            if (mPageLoader == null || !mPageLoader.isLoaded()) {
                return;
            }

            AddShelfHelper addShelfHelper = new AddShelfHelper(this);
            addShelfHelper.addToShelf(BookShelfDbBean.createBookShelBean(mBookId, mBookName, mBookAuthor, mBookCover,
                    mPageLoader.getChapters().size(), mPageLoader.getChapterIndex(), isBookLoaded),
                    "ReadMenu", new AddShelfHelper.AddShelfCallback() {
                        @Override
                        public void onAdded() {
                            PrefsHelper.putBoolean("sp_add_bookshelf_in_day", true);

                            ToastUtils.show("Add Success");

                            addLibZone.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailed() {
                            ToastUtils.show("Add Failure");
                            addLibZone.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED stops the drawer from being swiped open. openDrawer calls from code
     * still work, which is how onCatalogClick shows the catalog.
     */
    public final void lockDrawerSlide() {
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
    }

    /**
     * The lock is only created here. onResume acquires it with a timeout and onPause releases it.
     * ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquire.
     */
    public final void initWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        //noinspection deprecation
        wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "keep:bright");
    }

    /**
     * Public hook that forwards a download-finished signal to the page view. It is ignored once
     * the screen is finishing.
     */
    public void downloadFinish() {
        if (isFinishing()) {
            return;
        }

        if (pageView != null) {
            pageView.downLoadFinish();
        }
    }


    /**
     * Returns the pool built in initFeedListPools, or null after onDestroy has released it.
     */
    public MaxFeedListDataPools getFeedListPools() {
        if (mFeedListPools != null) {
            return mFeedListPools;
        }

        return null;
    }

    /**
     * The adapter position is used directly as the chapter index. The drawer is closed after the
     * jump.
     */
    private void onChapterSelected(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pageView.skipToChapter(position);
        mDlSlide.closeDrawer(GravityCompat.START);
    }

    /**
     * The chapter id stays an empty string when the pager is not loaded or there is no current
     * page, so a report can still be filed before content appears.
     */
    private void onReportClick(View v) {
        Tracker.onClick(v);

        String currChapterId = "";
        if (mPageLoader != null && mPageLoader.isLoaded()) {
            ReadPage currentPage = pageView.getCurPage();

            if (currentPage != null) {
                currChapterId = currentPage.chapterId;
            }
        }

        new ReportDialog(this, mBookId, currChapterId, "read").show();
    }

    private void onBookDetailClick(View v) {
        Tracker.onClick(v);
        FBookDetailActivity.gotoActivity(this, mBookId, mBookName, "read");
    }

    /**
     * Unlike onBackPressed, this skips the menu and drawer checks and goes straight to exitReader
     * after closing the drawer.
     */
    private void onBackClick(View v) {
        Tracker.onClick(v);

        mDlSlide.closeDrawer(GravityCompat.START);

        exitReader();
    }

    /**
     * Opens the catalog drawer, then flips the menu visibility, which hides the menus when they
     * were open.
     */
    private void onCatalogClick(View v) {
        Tracker.onClick(v);

        mDlSlide.openDrawer(GravityCompat.START);
        toggleMenu();

        // tracker
        EventTracker.getInstance().track("ReadMenu_ChapterList_Click");
    }

    /**
     * The dialog gets this activity as its host and as the target activity. The menus are toggled
     * right after it is shown.
     */
    private void onBrightnessClick(View v) {
        Tracker.onClick(v);

        BrightnessDialog brightnessDialog = new BrightnessDialog(this);
        brightnessDialog.setActivity(this);
        brightnessDialog.show();
        toggleMenu();

        // tracker
        EventTracker.getInstance().track("ReadMenu_Lightness_Click");
    }

    /**
     * Switches only between night_mode and white_mode, so any other theme becomes night_mode.
     * initFootView then reapplies icons, bar colors and the page style.
     */
    private void onNightModeClick(View v) {
        Tracker.onClick(v);

        if (ReadConfigManager.getInstance().getTheme().name()
                .equals(ReadTheme.night_mode.name())) {
            ReadConfigManager.getInstance().setTheme(ReadTheme.white_mode);
        } else {
            ReadConfigManager.getInstance().setTheme(ReadTheme.night_mode);
        }

        initFootView();
        toggleMenu();

        // tracker
        EventTracker.getInstance().track("ReadMenu_NightMode_Click");
    }

    /**
     * Opens the font and style dialog and toggles the menus, in the same way as the brightness
     * button.
     */
    private void onSettingClick(View v) {
        Tracker.onClick(v);

        StyleSettingDialog styleSettingDialog = new StyleSettingDialog(this);
        styleSettingDialog.setActivity(this);
        styleSettingDialog.show();
        toggleMenu();

        // tracker
        EventTracker.getInstance().track("ReadMenu_Setting_Click");
    }

    private void onPageTap(View v) {
        toggleMenu();
    }

    /**
     * Worked example: with the first launch two days ago and the screen opened six minutes ago,
     * neither elapsed time falls below its threshold, so the result is true. If the screen was
     * open only four minutes, 240000 is below 300000 and the result is false. A stored
     * first-launch time of 0 also yields false.
     */
    public final boolean shouldShowExitPopup() {
        // 已去广告、会员用户不弹
        if (ReadConfigManager.getInstance().isAdFree()) {
            return false;
        }
        if (UserPersist.isVip()) {
            return false;
        }
        long firstTs = PrefsHelper.getLong("sp_first_launched_ts", 0);
        long now = System.currentTimeMillis();
        // 初次启动、阅读不足 5 分钟或首次启动不足一天，不弹
        if (firstTs == 0 || mOpenTime == 0
                || now - mOpenTime < 300_000L
                || now - firstTs < 86_400_000L) {
            return false;
        }
        return true;
    }

    /**
     * 退出阅读页面
     */
    public final void exitReader() {
        // The rating dialog needs both conditions. Dismissing it calls finish through
        // onRatingDismiss.
        boolean shouldShowRate = mIsHasReadLastChapterEndPage
                && RatingPrompt.getInstance().shouldShowRatingSimple();
        if (shouldShowRate) {
            // 读完最后一章，显示评分
            RatingusDialog dialog = new RatingusDialog(this);
            dialog.setOnDismissListener(this::onRatingDismiss);
            dialog.show();
            EventTracker.getInstance().trackWithSource("Popup_Rate_Show", "ReadBook");
        } else {
            // Both branches end in finish, because finishReader only calls finish. A shelf lookup
            // that throws also falls back to finish.
            try {
                if (CollBookHelper.getsInstance().findBookById(mBookId) == null) {
                    finish();
                } else {
                    finishReader();
                }
            } catch (Exception e) {
                finish();
            }
        }
    }

    public final void finishReader() {
        finish();
    }

    private void onRatingDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * When this screen is the task root, as after a launch from the application context, the main
     * screen is started first so the user is not left with an empty task. The exit-popup flag is
     * evaluated after super.finish, using mOpenTime.
     */
    @Override
    public void finish() {
        if (isTaskRoot()) {
            FMainActivity.gotoMainActivity(this, FMainActivity.Tab.FROM_READER, "read");
        }
        super.finish();

        // 满足条件时置退出弹窗标志
        if (shouldShowExitPopup()) {
            App.showExitDialog = true;
        }
    }

    /**
     * An absent chapter index (-1) leaves mHasChapterIndex false, so the saved progress is used.
     */
    public final void parseIntent() {
        // With no intent there is nothing to read, so the screen closes. Note that init continues
        // after parseIntent returns.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        mBookId = intent.getStringExtra(EXTRA_BOOK_ID);
        mBookName = intent.getStringExtra(EXTRA_BOOK_NAME);
        mBookAuthor = intent.getStringExtra(EXTRA_BOOK_AUTHOR);
        mBookCover = intent.getStringExtra(EXTRA_BOOK_COVER);
        // When the chapter extra is absent, the default is -1.
        mChapterIndex = intent.getIntExtra(EXTRA_BOOK_CHAPTER, -1);
        intent.getStringExtra(EXTRA_BOOK_FROM);   // 来源

        // Index 0 counts as an explicit chapter, so only negative values fall back to the saved
        // progress.
        if (mChapterIndex >= 0) {
            mHasChapterIndex = true;
        }

        // 记录打开的书籍
        BookOpenRecorder.getInstance().recordOpen(mBookId);
    }

    /**
     * Stays null unless initBannerAd passes every gate. onDestroy and the reload runnable check
     * for null before use.
     */
    public MaxAdView bannerAdView;
    public MaxFeedListDataPools mFeedListPools;
    /**
     * Set only by a successful loadBookInfo reply.
     */
    public BookDetailEntity mBookDetail;

    /**
     * Hides both menus at once, with no animation and without the color refresh that toggleMenu
     * does.
     */
    public void hideMenu() {
        footMenuLayout.setVisibility(View.GONE);
        headMenuLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showStartupPopup();
        StartupTasks.run();

        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        applyBrightnessSetting();

        setContentView(R.layout.activity_reader);
        ButterKnife.bind(this);

        init();
        initBannerAd();

    }

    // 进入阅读页时的弹窗广告
    public final void showStartupPopup() {
        // Skipped for ad-free and VIP users. The ad unit id comes from the AppConfigs
        // configuration. Any exception thrown here is discarded, so the reader opens regardless.
        try {
            if (ReadConfigManager.getInstance().isAdFree()) {
                return;
            }
            if (UserPersist.isVip()) {
                return;
            }
            h.k.a.a.a.a.a.b adManager = new h.k.a.a.a.a.a.b(this, AppConfigs.ConfigSource.getConfig().getPopupAdUnitId());
            if (adManager.a(true)) {
                adManager.e(true);
            } else {
                adManager.c();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (mFeedListPools != null) {
            mFeedListPools.onDestory();
            mFeedListPools = null;
        }


        if (pageView != null) {
            pageView.destory();
        }

        if (bannerAdView != null) bannerAdView.destroy();
        if (mBannerLoadRunnable != null) MainThreadHelper.removeCallbacks(mBannerLoadRunnable);

    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMsg(RefreshEvent event) {
        try {
            if (isFinishing()) {
                return;
            }

            refreshContent();
        } catch (Exception e) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (wakeLock != null) {
            wakeLock.acquire(6_000_000L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        registerBrightnessObserver();

        // 开始采集阅读时长
        ReadTimeTracker.getInstance().start();
    }

    @Override
    public void onStop() {
        uploadReadRecord();
        super.onStop();
        unregisterBrightnessObserver();

        // 停止采集
        ReadTimeTracker.getInstance().stop();
    }

    /**
     * 初始化底部背景颜色
     */
    public void initFootView() {
        // The theme picks the night or day icon set. The head menu, status bar and navigation bar
        // then take the theme background color, and pageView.refreshBookStyle reapplies the theme
        // to the pages.
        ReadTheme theme = ReadConfigManager.getInstance().getTheme();

        if (theme.name().equals(ReadTheme.night_mode.name())) {
            nightViewIv.setImageResource(R.drawable.ss_nightviewlight);
            back.setImageResource(R.drawable.ss_back_night);
            catalogIv.setImageResource(R.drawable.ss_menucatalog_night);
            brightnessIv.setImageResource(R.drawable.ss_menuliming_night);
            settingIc.setImageResource(R.drawable.ss_menufont_night);
        } else {
            nightViewIv.setImageResource(R.drawable.ss_nightview);
            back.setImageResource(R.drawable.ss_back);
            catalogIv.setImageResource(R.drawable.ss_menucatalog);
            brightnessIv.setImageResource(R.drawable.ss_menuliming);
            settingIc.setImageResource(R.drawable.ss_menufont);
        }

        headMenuLayout.setBackgroundColor(theme.getBackgroundColor());
        bookNameTv.setTextColor(theme.getTextColor());
        updateMenuColors();
        setStatusBar(theme.getBackgroundColor());

        setNavigationBarColor(theme.getBackgroundColor());

        pageView.refreshBookStyle();
    }

    /**
     * Asks the page view to reload the content currently being shown.
     */
    public void refreshContent() {
        pageView.reLoadContent();
    }

    /**
     * The single null check on menuShowHeadAnim guards all five animations, since they are loaded
     * together. The hide animations and the fade are shortened to 200 ms, while the show
     * animations keep their resource durations.
     */
    public final void initAnimations() {
        if (menuShowHeadAnim != null) {
            return;
        }

        menuShowHeadAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        menuHideHeadAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        menuShowFootAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        menuHideFootAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        menuFadeAnim = AnimationUtils.loadAnimation(this, R.anim.menu_fade_in);
        AnimationUtils.loadAnimation(this, R.anim.menu_fade_out);

        menuHideHeadAnim.setDuration(200);
        menuHideFootAnim.setDuration(200);
        menuFadeAnim.setDuration(200);
    }

    /**
     * The head menu's visibility is the toggle state, and the foot menu follows it. Showing the
     * menus calls updateMenuColors, so the add-shelf zone reflects whether the book has been
     * shelved since the menus were last shown.
     */
    public void toggleMenu() {
        initAnimations();

        if (headMenuLayout.getVisibility() == View.VISIBLE) {
            headMenuLayout.startAnimation(menuHideHeadAnim);
            footMenuLayout.startAnimation(menuHideFootAnim);
            footMenuLayout.setVisibility(View.GONE);
            headMenuLayout.setVisibility(View.GONE);
        } else {
            headMenuLayout.startAnimation(menuShowHeadAnim);
            footMenuLayout.startAnimation(menuShowFootAnim);
            headMenuLayout.setVisibility(View.VISIBLE);
            footMenuLayout.setVisibility(View.VISIBLE);
            updateMenuColors();

            // tracker
            EventTracker.getInstance().track("ReadMenu_Show");
        }
    }

    @Override
    public void onBackPressed() {
        if (headMenuLayout.getVisibility() == View.VISIBLE) {
            toggleMenu();
            return;
        }

        if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
            mDlSlide.closeDrawer(GravityCompat.START);
            return;
        }

        exitReader();
    }

    public final void afterLoadBook() {    }

    /**
     * The Handler is created during construction on the main thread, so changes are delivered
     * there. The single-argument onChange forwards a null URI, which matches none of the branches,
     * so only the brightness-changed flag is set. Example: if the system slider moves while auto
     * brightness is off, the window takes the new system value.
     */
    public ContentObserver brightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);

            ReadConfigManager.getInstance().setBrightnessChanged(true);

            if (brightnessModeUri.equals(uri)) {
                //监听系统亮度模式变更
            } else if (brightnessUri.equals(uri) && !BrightnessUtils.isAutoBrightness(FReaderActivity.this)) {
                //监听系统亮度变更
                BrightnessUtils.setBrightness(FReaderActivity.this, BrightnessUtils.getScreenBrightness(FReaderActivity.this));
            } else if (autoBrightnessAdjUri.equals(uri) && BrightnessUtils.isAutoBrightness(FReaderActivity.this)) {
                BrightnessUtils.useSystemBrightness(FReaderActivity.this);
            }
        }
    };

    /**
     * Any earlier registration is cleared first so the observer is not registered twice. Passing
     * false for notifyForDescendants limits delivery to the three exact URIs.
     */
    public final void registerBrightnessObserver() {
        try {
            if (brightnessObserver != null && !mIsObserverRegistered) {
                ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(brightnessObserver);
                resolver.registerContentObserver(brightnessModeUri, false, brightnessObserver);
                resolver.registerContentObserver(brightnessUri, false, brightnessObserver);
                resolver.registerContentObserver(autoBrightnessAdjUri, false, brightnessObserver);
                mIsObserverRegistered = true;
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Clears the flag only after a successful unregister, so the next onStart registers again.
     */
    public final void unregisterBrightnessObserver() {
        try {
            if (brightnessObserver != null && mIsObserverRegistered) {
                getContentResolver().unregisterContentObserver(brightnessObserver);
                mIsObserverRegistered = false;
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * In follow-system mode the window copies the current system brightness. Otherwise it uses the
     * brightness saved in the reader settings.
     */
    public final void applyBrightnessSetting() {
        int brightness = BrightnessUtils.getScreenBrightness(this);
        int readBrightness = ReadConfigManager.getInstance().getBrightness();
        if (ReadConfigManager.getInstance().isFollowSystemBrightness()) {
            BrightnessUtils.setBrightness(this, brightness);
        } else {
            BrightnessUtils.setBrightness(this, readBrightness);
        }
    }

    /**
     * 目录加载完成后刷新目录列表
     */
    public ChapterListListener chapterListListener = new ChapterListListener() {
        @Override
        public void onChaptersLoaded(List<ChapterItem> chapters) {
            readChapterNavigationView.setCategoryList(chapters);
        }
    };

    /**
     * onPageChanged keeps mCurChapterIndex current and scrolls the catalog to that chapter.
     * onChapterLoaded sends page-view events once for each loaded chapter.
     */
    public PageChangeListener pageChangeListener = new PageChangeListener() {

        @Override
        public void onPageChanged(int chapterIndex, List<ReadPage> pages, ChapterItem chapter) {
            mCurChapterIndex = chapterIndex;
            readChapterNavigationView.setScrollToPosition(chapterIndex);
        }

        @Override
        public void onChapterLoaded(int chapterIndex) {
            //统计
            sendPageViewEvents();
        }
    };

    /**
     * Each call sends two events: PageView with lowercase keys, and s_read_page with AnalyticsKeys
     * names plus capitalized Country and Risk keys. The risk value is turned into text by string
     * concatenation.
     */
    public final void sendPageViewEvents() {
        HashMap<String, String> map = new HashMap<>();
        map.put("book_name", mBookName);
        map.put("book_id", mBookId);
        map.put("country", CountryUtils.getCountry());
        map.put("risk", "" + RiskConfig.getInstance().getRiskValue());
        EventTracker.getInstance().trackPageEvent("PageView", map);

        HashMap<String, String> v2Map = new HashMap<>();
        v2Map.put(AnalyticsKeys.KEY_BOOK_NAME, mBookName);
        v2Map.put(AnalyticsKeys.KEY_BOOK_ID, mBookId);
        v2Map.put("Country", CountryUtils.getCountry());
        v2Map.put("Risk", "" + RiskConfig.getInstance().getRiskValue());
        EventTracker.getInstance().trackEvent("s_read_page", v2Map);

        // The SP_FIRST_PAGE preference is cleared before FIRST_PAGE is logged, so later calls skip
        // that event.
        boolean isFirst = PrefsHelper.getBoolean("SP_FIRST_PAGE", true);
        if (isFirst) {
            PrefsHelper.putBoolean("SP_FIRST_PAGE", false);
            HashMap<String, String> firstMap = new HashMap<>();
            firstMap.put("book_name", mBookName);
            firstMap.put("book_id", mBookId);
            EventTracker.getInstance().trackPageEvent("FIRST_PAGE", firstMap);
        }
    }

    /**
     * Set to true only in initBannerAd, and only when enable_manual is on and refresh_sec is above
     * 0. While it is false, refreshBannerAd and scheduleBannerRetry do nothing.
     */
    public boolean mIsManualRefresh = false;

    /**
     * Runs on both load and display, and each successful run resets the retry count. Removing the
     * pending runnable first keeps only one reload queued. Example: a refresh_sec of 30 posts the
     * reload 30000 ms later.
     */
    public final void refreshBannerAd() {
        try {
            if (isFinishing()) {
                return;
            }
            if (!mIsManualRefresh) {
                return;
            }
            mBannerRetryCount = 0;

            MainThreadHelper.removeCallbacks(mBannerLoadRunnable);
            AppLog2.log("banner_tag", "to load");
            MainThreadHelper.postDelayed(mBannerLoadRunnable, (long) mBannerTimeConfig.refresh_sec * 1000);
        } catch (Exception e) {

        }
    }

    /**
     * Counts consecutive failures since the last load or display. scheduleBannerRetry raises it
     * and refreshBannerAd sets it back to 0.
     */
    public int mBannerRetryCount = 0;

    /**
     * Backoff grows linearly and is capped at three steps. With failed_sec of 10, successive
     * failures wait 10 s, 20 s, then 30 s, and stay at 30 s until a load or display resets the
     * count.
     */
    public final void scheduleBannerRetry(String log) {
        try {
            if (isFinishing()) {
                return;
            }

            if (!mIsManualRefresh) {
                return;
            }

            mBannerRetryCount++;

            if (mBannerRetryCount >= 3) {
                mBannerRetryCount = 3;
            }

            MainThreadHelper.removeCallbacks(mBannerLoadRunnable);
            AppLog2.log("banner_tag", log);
            MainThreadHelper.postDelayed(mBannerLoadRunnable, (long) mBannerTimeConfig.failed_sec * 1000 * mBannerRetryCount);
        } catch (Exception e) {

        }
    }

    /**
     * Configures the pool with the feed ad unit id and item layout from config, then starts
     * loading ads at once so they are ready when the pages ask for them.
     */
    public final void initFeedListPools() {

        mFeedListPools = new MaxFeedListDataPools(this);

        mFeedListPools.setAdUnitId(AppConfigs.ConfigSource.getConfig().getFeedAdUnitId());

        mFeedListPools.setItemLayout(R.layout.pool_feed_item_list_view);

        mFeedListPools.loadAds();

    }

    /**
     * Starts as a default instance so the refresh and retry delays have values, then initBannerAd
     * replaces it with the AdConfigManager config.
     */
    public BannerTimeConfig mBannerTimeConfig = new BannerTimeConfig();

    /**
     * Leaves bannerAdView null when banners are disabled, the user is ad-free, or the user is VIP.
     * Otherwise it builds the view, attaches its listeners, sizes it as an adaptive banner and
     * adds it to the ad_banner_view frame before the first load.
     */
    public final void initBannerAd() {
        try {
            mBannerTimeConfig = AdConfigManager.getInstance().getBannerConfig();
            if (!mBannerTimeConfig.enable) {
                return;
            }
            // 已开启无广模式
            if (ReadConfigManager.getInstance().isAdFree()) {
                return;
            }

            // 会员用户不展示广告
            if (UserPersist.isVip()) {
                return;
            }

            String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

            bannerAdView = new MaxAdView(BANNER_AD_UNIT_ID, this);

            MaxAdReviewListener adReviewListener = new MaxAdReviewListener() {
                @Override
                public void onCreativeIdGenerated(String creativeId, MaxAd ad) {

                    AppLog2.log("banner_tag", "onCreativeIdGenerated：" +  ad.toString());

                }
            };

            bannerAdView.setAdReviewListener(adReviewListener);


            // Revenue is reported only while the screen is open and revenue reporting is enabled
            // in the ad config.
            bannerAdView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    // banner 广告上报
                    try {
                        AppLog2.log("banner_tag", "onAdRevenuePaid：" +  ad.toString());
                        if (FReaderActivity.this.isFinishing()) {
                            return;
                        }

                        if (!AdConfigManager.getInstance().isRevenueReportEnabled()) return;

                        MaxFeedListDataPools.reportRevenue(FReaderActivity.this, ad);
                    } catch (Exception e) {

                    }
                }
            });
            // Load and display successes schedule the next manual refresh, and load and display
            // failures schedule a retry. The other callbacks only log.
            MaxAdViewAdListener adListener = new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                    AppLog2.log("banner_tag", "onAdExpanded" );
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    AppLog2.log("banner_tag", "onAdCollapsed" );
                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    AppLog2.log("banner_tag", "onAdExpanded" );
                    refreshBannerAd();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    AppLog2.log("banner_tag", "onAdDisplayed" );
                    refreshBannerAd();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AppLog2.log("banner_tag", "onAdHidden" );
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    AppLog2.log("banner_tag", "onAdClicked" );
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AppLog2.log("banner_tag", "onAdLoadFailed:" + error.toString());
                    scheduleBannerRetry("onAdLoadFailed to load");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    AppLog2.log("banner_tag", "onAdDisplayFailed:" + error.toString() );
                    scheduleBannerRetry("onAdDisplayFailed to load");
                }
            };

            bannerAdView.setListener(adListener);

            // Stretch to the width of the screen for banners to be fully functional
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // The adaptive banner height comes in dp, and FrameLayout params take pixels, so the
            // value is converted.
            int height = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );

            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
            p.gravity = Gravity.CENTER;
            bannerAdView.setLayoutParams(p);

            // Marks the request as adaptive, to match the adaptive height set above.
            bannerAdView.setExtraParameter( "adaptive_banner", "true" );

            FrameLayout rl = findViewById(R.id.ad_banner_view);
            rl.addView(bannerAdView);

            if (mBannerTimeConfig != null) {
                // Auto refresh is stopped before the first loadAd, so later reloads come only from
                // mBannerLoadRunnable on the configured schedule.
                if (mBannerTimeConfig.enable_manual && mBannerTimeConfig.refresh_sec > 0) {
                    mIsManualRefresh = true;
                    // MAX / AppLovin: pause auto-refresh immediately
                    bannerAdView.setExtraParameter( "allow_pause_auto_refresh_immediately", "true" );

                    // Need to stop refresh at first
                    bannerAdView.stopAutoRefresh();
                }
            }



            bannerAdView.loadAd();
        } catch (Exception e) {

        }

    }

    /**
     * One shared instance is used so removeCallbacks can cancel an earlier post. It does nothing
     * while finishing or before a banner view exists.
     */
    public Runnable mBannerLoadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing()) {
                    return;
                }

                if (bannerAdView != null) {
                    bannerAdView.loadAd();
                    AppLog2.log("banner_tag", "Runnable loadAd");
                }


            } catch (Exception e) {

            }
        }
    };

    /**
     * Defaults to true and is cleared by loadBookInfo when the detail's finished value is not 1.
     */
    public boolean mFinishedBook = true;

    /**
     * Works in two parts. With a read time of at least 3 and a loaded pager, it updates the shelf
     * row with the chapter, clears the recommend flag once (logging an event), sets the sort time,
     * and logs the current page read. Then, whenever the pager is loaded, it creates or updates
     * the history row with the current chapter and page, and uploads reading stats.
     */
    public final void uploadReadRecord() {
        //统计页面阅读记录
        long readTime = ReadTimeTracker.getInstance().getReadTime();
        Log.d("read_time", "uploadReadRecord: " + readTime);
        if (readTime >= 3 && mPageLoader.isLoaded() && readRecordLogger != null) {
            int pagePos = pageView.getCurPagePosition();

            BookShelfDbBean bookShelf = CollBookHelper.getsInstance().findBookById(mBookId);
            if (bookShelf != null) {
                bookShelf.chapter_index = mCurChapterIndex;

                if (bookShelf.getIsRecommend()) {
                    bookShelf.setIsRecommend(false);

                    EventTracker.getInstance().track(EventNames.EVENT_RECOMMEND_READ);

                }
                // The pattern yields a local timestamp without a zone, and the history row below
                // uses the same format.
                bookShelf.setSortlocaltime(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                CollBookHelper.getsInstance().saveBook(bookShelf);
            }

            ReadPage readPage = pageView.getCurPage();
            if (readPage != null) {
                readRecordLogger
                        .logRead(
                                mBookId,
                                readPage.chapterId,
                                readPage.chapterName,
                                pagePos,
                                readTime);
            }
        }

        if (mPageLoader.isLoaded()) {
            // A new history bean is created when none exists. Either way every field below is
            // overwritten before saving.
            BookHistoryBean historyBook = BookHirstoryHelper.getsInstance().findBookById(mBookId);
            if (historyBook == null) {
                historyBook = new BookHistoryBean();
            }
            historyBook.cover = mBookCover;
            historyBook.author = mBookAuthor;
            historyBook.bookId = mBookId;
            historyBook.title = mBookName;
            historyBook.chapterCount = mPageLoader.getChapters().size();
            historyBook.chapterid = mPageLoader.getCurrentChapter().chapterId;
            historyBook.chapterIndex = mPageLoader.getChapterIndex();
            historyBook.pageIndex = pageView.getCurPagePosition();
            historyBook.readTime = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss");

            BookHirstoryHelper.getsInstance().saveBook(historyBook);

            ReadStatsUploader.getInstance().upload();
        }

    }

}
