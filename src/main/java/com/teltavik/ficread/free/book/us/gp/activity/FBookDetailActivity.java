/*
 * Shows one book's detail page. gotoActivity logs two entry events and starts the screen with the
 * book id as an extra. onCreate binds the views, registers on EventBus and requests the book info.
 * On success, showBookDetail stores bookDetail, fills in the header, cover, rating and read count,
 * adds the content fragment, wires the shelf and start-read buttons, and then calls loadChapters
 * to fill chapterList, which the ChapterDialog shown on OpenChaptersEvent needs. The cover's
 * Palette color goes into coverColor, which the scroll listener uses to tint the title bar;
 * onDestroy cancels the chapter request and unregisters from EventBus.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.navigation.NavigationView;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseActivity;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.ChapterDialog;
import com.teltavik.ficread.free.book.us.gp.ui.fragment.FSubBookContentFragment;
import com.teltavik.ficread.free.book.us.gp.ui.views.book.ChapterNavigationView;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookChapterProgressEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookDetailEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ChaptersEntity;

import com.teltavik.ficread.free.book.us.gp.module.book.shelf.AddShelfHelper;
import app.reader.pager.model.ChapterItem;
import app.net.rx.ApiCallback;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.analytics.AnalyticsKeys;
import app.analytics.EventTracker;
import app.config.EventNames;
import com.teltavik.ficread.free.book.us.gp.constant.UrlConstants;
import com.teltavik.ficread.free.book.us.gp.event.OpenChaptersEvent;
import com.teltavik.ficread.free.book.us.gp.event.ShelfStatusEvent;
import app.util.AppLog2;
import app.util.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FBookDetailActivity extends BaseActivity {


    /**
     * Intent extra key that gotoActivity writes the book id under and parseIntent reads it back
     * from.
     */
    public static final String EXTRACT_BOOKID = "book_id";

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.book_title_layout)
    public LinearLayout bookTitleLayout;
    @BindView(R.id.book_cover_iv)
    public ImageView bookCoverIv;
    @BindView(R.id.book_name_tv)
    public TextView bookNameTv;
    @BindView(R.id.book_author_tv)
    public TextView bookAuthorTv;
    @BindView(R.id.book_count_tv)
    public TextView bookCountTv;
    @BindView(R.id.state)
    public TextView state;
    @BindView(R.id.book_fragment_layout)
    public ConsecutiveScrollerLayout bookFragmentLayout;
    @BindView(R.id.BookDetailJoinBookShelfLayout)
    public LinearLayout BookDetailJoinBookShelfLayout;
    @BindView(R.id.BookDetailJoinBookShelfTv)
    public TextView BookDetailJoinBookShelfTv;
    @BindView(R.id.BookDetailOpenBookTextView)
    public TextView BookDetailOpenBookTextView;
    @BindView(R.id.bookDetailStartReadLayout)
    public ConstraintLayout bookDetailStartReadLayout;

    @BindView(R.id.consecutiveScrollerLayout)
    public ConsecutiveScrollerLayout consecutiveScrollerLayout;

    @BindView(R.id.add_img)
    public ImageView add_img;
    @BindView(R.id.navigation_view)
    public NavigationView mNavigationView;
    @BindView(R.id.draw_layout)
    public DrawerLayout mDrawLayout;
    /**
     * Not bound by ButterKnife: showBookDetail finds it inside the navigation view's first header,
     * so it is null until the book info has arrived.
     */
    public ChapterNavigationView chapterNavView;

    @BindView(R.id.star1)
    public ImageView star1;
    @BindView(R.id.star2)
    public ImageView star2;
    @BindView(R.id.star3)
    public ImageView star3;
    @BindView(R.id.star4)
    public ImageView star4;
    @BindView(R.id.star5)
    public ImageView star5;
    @BindView(R.id.read_num_tv)
    public TextView readNumTv;

    /**
     * Null when the launching intent lacks the extra; both the info request and the chapter
     * request send it as is.
     */
    public String bookId;
    /**
     * Null until showBookDetail runs; openDrawLayout and refreshBookStatus read its fields
     * directly, so they expect the book info to have loaded first.
     */
    public BookDetailEntity bookDetail;
    /**
     * Half-size, compressed copy of the cover that is used only to build the Palette; it is
     * recycled and set to null right after the color is picked.
     */
    public Bitmap coverBitmap;
    /**
     * Stays 0, which is a fully transparent color int, until a cover has loaded; the scroll
     * listener reads it on every scroll, so a late cover takes effect on the next scroll.
     */
    public int coverColor;
    /**
     * Handle of the latest chapter request; a new loadChapters call and onDestroy dispose it.
     */
    public Disposable disposable;
    /**
     * Replaced only by a non-empty chapter response; while it is null or empty, openDrawLayout
     * shows no dialog.
     */
    public List<ChapterItem> chapterList;


    /**
     * Both analytics events carry the same name, id and source under different key sets.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application.
     */
    public static void gotoActivity(Context context, String bookId, String bookName, String from) {

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("BookName", bookName);
        dataMap.put("BookId", bookId);
        dataMap.put("from", from);
        EventTracker.getInstance().trackEvent(EventNames.ENTER_BOOK_DETAIL, dataMap);
        HashMap<String, String> map = new HashMap<>();
        map.put(AnalyticsKeys.BOOK_NAME, bookName);
        map.put(AnalyticsKeys.BOOK_ID, bookId);
        map.put(AnalyticsKeys.FROM, from);
        EventTracker.getInstance().trackEventWithData("s_enter_detail_book", map);


        Intent intent = new Intent(context, FBookDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRACT_BOOKID, bookId);
        context.startActivity(intent);
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind, the views must be bound
     * before the back listener is attached, and parseIntent must run before loadBookDetail because
     * the request sends bookId.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        App.bookDetailOpened = true;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        back.setOnClickListener(this::onBackClick);
        parseIntent();
        loadBookDetail();
        setupScrollListener();
    }

    private void onBackClick(View view) {
        Tracker.onClick(view);
        finish();
    }

    public final void setupScrollListener() {
        consecutiveScrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnVerticalScrollChangeListener() {

            // 滚动超过该距离时显示标题栏
            public int changeY = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(FBookDetailActivity.this, 260.0);

            @Override
            public void onScrollChange(View view, int scrollY, int oldScrollY, int oldScrollX) {
                // The comparison is strict, so at exactly changeY the bar stays transparent and
                // the title stays hidden; INVISIBLE keeps the title's space in the layout.
                if (scrollY > changeY) {
                    bookTitleLayout.setBackgroundColor(coverColor);
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    bookTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                    titleTv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Clears any queued handler work and disposes an unfinished chapter request, so neither runs
     * against a destroyed screen; unregistering pairs with the register in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Logs the chapter-list event, then opens a ChapterDialog only if chapters have loaded;
     * otherwise the event has no visible effect.
     */
    @Subscribe
    public void openDrawLayout(OpenChaptersEvent event) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("BookName", bookDetail.name);
        dataMap.put("BookId", bookDetail.id);
        EventTracker.getInstance().trackEvent(EventNames.OPEN_CHAPTER_LIST, dataMap);
        if (chapterList != null && chapterList.size() > 0) {
            ChapterDialog chapterDialog = new ChapterDialog(
                    FBookDetailActivity.this,
                    chapterList,
                    bookDetail);
            chapterDialog.show();
        }
    }

    /**
     * 加入到书架
     */
    public final void addToBookshelf(BookDetailEntity info) {
        // The helper gets the shelf bean built from info. On success the button switches to its
        // added look and loses its click listener, so the same book cannot be added again from
        // here; on failure the button stays as it was.
        new AddShelfHelper(this).addToShelf(
                info.getCollBookBean(),
                "book_detail",
                new AddShelfHelper.AddShelfCallback() { // 回调方法
                    @Override
                    public void onAdded() {
                        PrefsHelper.putBoolean("sp_add_bookshelf_in_day", true);
                        BookDetailJoinBookShelfTv.setText("Added");
                        BookDetailJoinBookShelfTv.setTextColor(Color.parseColor("#c6c6c6"));
                        add_img.setImageResource(R.drawable.added_shelf_icon);
                        BookDetailJoinBookShelfLayout.setOnClickListener(null);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * bookId becomes null when the extra is absent.
     */
    public void parseIntent() {
        bookId = getIntent().getStringExtra(EXTRACT_BOOKID);
    }

    /**
     * Runs from showBookDetail after bookDetail is stored, so buildChapterList can read the book
     * name. Any earlier request handle is disposed first unless it already is.
     */
    public final void loadChapters() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Fetches chapter progress for bookId, converts it with buildChapterList inside map, then
        // passes the result through the shared scheduler transformer to the Observer below.
        RxHttpManager.getManager()
                .createService(BookService.class)
                .chapterBookProgress(bookId)
                .map(r -> buildChapterList(r))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new Observer<List<ChapterItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the handle so that the next loadChapters call or onDestroy can
                        // cancel this request.
                        disposable = d;
                        AppLog2.log("rxjavainfo", "onSubscribe:" + Thread.currentThread().getName());
                    }

                    @Override
                    public void onNext(List<ChapterItem> data) {
                        // Drops the result when isUIFinish reports that the screen is done.
                        if (isUIFinish()) {
                            return;
                        }
                        AppLog2.log("rxjavainfo", "onNext:" + Thread.currentThread().getName());
                        // An empty list leaves chapterList as it was, so an earlier non-empty list
                        // survives.
                        if (data != null && data.size() > 0) {
                            chapterList = data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the progress response into ChapterItems in server order. It returns null when the
     * entity is null, when the page finishes mid-loop, or on any exception; onNext treats null as
     * no data.
     */
    private List<ChapterItem> buildChapterList(BookChapterProgressEntity entity) throws Exception {
        try {
            AppLog2.log("rxjavainfo", "map:" + Thread.currentThread().getName());
            if (entity != null) {
                List<ChapterItem> chapterItemList = new ArrayList<>();
                for (int i = 0; i < entity.chapters.size(); i++) {
                    // Checked once per chapter, so conversion of a long list stops early once the
                    // screen finishes.
                    if (isUIFinish()) {
                        return null;
                    }
                    ChaptersEntity chaptersEntity = entity.chapters.get(i);
                    // Falls back to the literal text "null" when bookDetail has not been set yet.
                    String bookName = this.bookDetail != null ? this.bookDetail.name : "null";
                    ChapterItem chapterItem = new ChapterItem(bookId, bookName, chaptersEntity.id, chaptersEntity.name);
                    chapterItem.unlocked = chaptersEntity.unlock;
                    chapterItemList.add(chapterItem);
                }
                return chapterItemList;
            }
        } catch (Exception e2) {
        }
        return null;
    }

    /**
     * Looks the book up in the local shelf database by id. If it is absent, the button gets the
     * add style and a click handler; if it is present, the button gets the added style and its
     * listener is left untouched. The start-read layout gets its handler in both cases.
     */
    public final void refreshShelfButton(BookDetailEntity data) {
        if (CollBookHelper.getsInstance().findBookById(data.id) == null) {
            // 未在书架
            BookDetailJoinBookShelfTv.setText("Add to Library");
            BookDetailJoinBookShelfTv.setTextColor(Color.parseColor("#36CC9C"));
            add_img.setImageResource(R.drawable.add_shelf_icon);
            BookDetailJoinBookShelfLayout.setOnClickListener(v -> onAddToShelfClick(data, v));
        } else {
            // 已在书架
            BookDetailJoinBookShelfTv.setText("Added");
            BookDetailJoinBookShelfTv.setTextColor(Color.parseColor("#c6c6c6"));
            add_img.setImageResource(R.drawable.added_shelf_icon);
        }
        bookDetailStartReadLayout.setOnClickListener(v -> onStartReadClick(data, v));
    }

    @Subscribe
    public void refreshBookStatus(ShelfStatusEvent event) {
        // Applies only to events for the book shown here; an empty id is ignored before the
        // comparison. It needs bookDetail to be loaded.
        if (!TextUtils.isEmpty(event.getBookId()) && event.getBookId().equals(bookDetail.id)) {
            // 更新视图：已在书架
            BookDetailJoinBookShelfTv.setText("Added");
            BookDetailJoinBookShelfTv.setTextColor(Color.parseColor("#c6c6c6"));
            add_img.setImageResource(R.drawable.added_shelf_icon);
            BookDetailJoinBookShelfLayout.setOnClickListener(null);
        }
    }

    /**
     * Logs the add event with this book's name and id before adding.
     */
    private void onAddToShelfClick(BookDetailEntity data, View v) {
        Tracker.onClick(v);

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("BookName", data.name);
        dataMap.put("BookId", data.id);
        EventTracker.getInstance().trackEvent(EventNames.ADD_TO_SHELF, dataMap);

        addToBookshelf(data);
    }

    /**
     * Opens the reader without a chapter position and with source "StartRead", unlike the
     * chapter-list tap in showBookDetail, which passes the tapped position.
     */
    private void onStartReadClick(BookDetailEntity data, View v) {
        Tracker.onClick(v);

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("BookName", data.name);
        dataMap.put("BookId", data.id);
        EventTracker.getInstance().trackEvent(EventNames.START_READ, dataMap);


        FReaderActivity.gotoActivity(FBookDetailActivity.this, data.id, data.name, data.author, data.cover, "StartRead");
    }


    /**
     * Shows the loading view and requests the book info. On success it switches to the data view
     * and renders the entity; on error it lets the base callback handle the error and then shows
     * the empty view. netRetry calls it again.
     */
    public final void loadBookDetail() {
        onShowLoadingView();

        RxHttpManager.getManager()
                .createService(BookService.class)
                .bookInfo(bookId)
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<BookDetailEntity>(this) {
                    @Override
                    public void onSuccess(BookDetailEntity data) {
                        onShowDataView();
                        // A null entity leaves the data view showing with nothing filled in.
                        if (data != null) {
                            try {
                                showBookDetail(data);
                            } catch (Exception e) {
                                // Any exception thrown while rendering is swallowed, so the steps
                                // after the failing one in showBookDetail are skipped.
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        onShowEmptyView();
                    }
                });
    }

    public final void showBookDetail(BookDetailEntity data) {
        if (isUIFinish()) {
            return;
        }
        // Stored before loadChapters is called below, because buildChapterList reads the book name
        // from it.
        this.bookDetail = data;
        // The cover loads asynchronously; the rest of this method fills the text fields without
        // waiting for it.
        Glide.with(FBookDetailActivity.this)
                .load(UrlConstants.IMAGE_BASE_URL + data.cover)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (FBookDetailActivity.this.isDestroyed()) {
                            // 安全检查：如果 Activity 已经销毁，则不进行处理
                            return;
                        }
                        // 设置图片到布局中
                        bookCoverIv.setImageDrawable(resource);
                        // Works on a half-size, compressed copy rather than the displayed
                        // drawable, which keeps Palette generation cheap.
                        coverBitmap = DrawableToBitmap(resource);
                        int darkVibrantColor;
                        Palette palette = Palette.from(coverBitmap).generate();
                        try {
                            // Fallback chain: dark vibrant first; if that returns GRAY (absent, or
                            // truly gray), the vibrant swatch; if that is absent, the first swatch
                            // of any kind; and GRAY only if the palette has no swatches at all.
                            darkVibrantColor = palette.getDarkVibrantColor(Color.GRAY);
                            if (darkVibrantColor == Color.GRAY) {
                                Palette.Swatch swatch = palette.getVibrantSwatch();
                                if (swatch == null) {
                                    Iterator<Palette.Swatch> iterator = palette.getSwatches().iterator();
                                    if (iterator.hasNext()) {
                                        swatch = iterator.next();
                                    }
                                }
                                darkVibrantColor = swatch != null ? swatch.getRgb() : Color.GRAY;
                            }
                            coverColor = darkVibrantColor;
                            if (coverBitmap != null) {
                                coverBitmap.recycle();
                                coverBitmap = null;
                            }
                        } catch (Exception e2) {
                        }
                    }
                });
        bookNameTv.setText(data.name);
        titleTv.setText(data.name);
        bookAuthorTv.setText(data.author);
        // Thousands with one decimal in the default locale, e.g. a word_count of 12345 gives
        // 12.345 and shows "12.3K words".
        bookCountTv.setText(String.format(Locale.getDefault(), "%.1fK words", (data.word_count) / 1000f));
        // Requires the navigation view to have at least one header view that contains
        // chapter_view.
        chapterNavView = mNavigationView.getHeaderView(0).findViewById(R.id.chapter_view);

        chapterNavView.setBookNameTv(data.name);
        chapterNavView.setAuthor(data.author);
        chapterNavView.setCover(this, UrlConstants.IMAGE_BASE_URL + data.cover);
        chapterNavView.setScrollToPosition(0);


        // Tapping a chapter closes the drawer and opens the reader at that chapter's position with
        // source "ChapterList".
        chapterNavView.setCategoryItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                          int position) {
                mDrawLayout.closeDrawer(Gravity.LEFT);
                FReaderActivity.gotoActivity(FBookDetailActivity.this, data.id, data.name, data.author, data.cover, position, "ChapterList");
            }
        });


        showCompletionState(data);
        showContentFragment(data);
        refreshShelfButton(data);
        loadChapters();

        // Locked closed, so the user cannot swipe the drawer open; chapters are shown through
        // ChapterDialog.
        mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // The score string is halved onto the five-star range, e.g. "7.4" gives 3.7; an empty
        // score leaves the stars as the layout sets them.
        if (!TextUtils.isEmpty(data.score)) {
            setRatingStars(Float.parseFloat(data.score) / 2);
        }

        // Above one million the count is shown in millions, e.g. 2,500,000 shows "2.5M Read";
        // exactly 1,000,000 falls through to thousands and shows "1000.0K Read", and 1234 shows
        // "1.2K Read".
        if (data.read_count > 1000000) {
            readNumTv.setText(String.format(Locale.getDefault(), "%.1fM", data.read_count / 1000000F) + " Read");
        } else {
            readNumTv.setText(String.format(Locale.getDefault(), "%.1fK", data.read_count / 1000F) + " Read");
        }
    }

    /**
     * Only the value 1 counts as completed; any other value shows "Ongoing".
     */
    public final void showCompletionState(BookDetailEntity data) {
        // 获取书籍的完结状态
        boolean isCompleted = data.finished == 1;
        state.setText(isCompleted ? "Completed" : "Ongoing");
    }

    /**
     * Skipped while finishing. The whole entity is passed to FSubBookContentFragment as a
     * Parcelable under "extra_data". commitAllowingStateLoss does not throw when the response
     * arrives after the state has been saved; that fragment addition may then be lost.
     */
    public final void showContentFragment(BookDetailEntity data) {
        if (isFinishing()) {
            return;
        }
        Fragment contentFragment = new FSubBookContentFragment();
        Bundle b = new Bundle();
        b.putParcelable("extra_data", data);
        contentFragment.setArguments(b);
        this.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(R.id.book_fragment_layout, contentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean setTransparentStatusEnable() {
        return true;
    }

    /**
     * From Lollipop on, content is laid out under a transparent status bar; older versions switch
     * to fullscreen instead.
     */
    @Override
    public void setTransparentStatus() {
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }

    /**
     * Passed to setContentView in onCreate.
     */
    public View getLayout() {
        return super.getLayout(R.layout.activity_book_detail);
    }

    /**
     * Draws the drawable at its intrinsic size, halves both sides (e.g. 600x800 becomes 300x400),
     * then re-encodes it as JPEG until it fits the size limit and decodes the result; any alpha is
     * lost in the JPEG step.
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Non-opaque drawables keep alpha with ARGB_8888; opaque ones use RGB_565, which takes
        // half the memory per pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        // Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // Resize the bit map
        // 设置为0.5表示缩小一半,大于1表示放大
        matrix.setScale(0.5f, 0.5f);
        // Recreate the bit map
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //将图像大小压缩到100KB以内
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int rate = 100;

        // Integer KB, so anything under 103,424 bytes passes. The first pass inside the loop
        // repeats quality 100; quality drops by 10 only from the second pass on.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, rate, baos);
            rate = rate - 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The decoded bitmap is the one returned, so callers get the compressed, half-size image.
        bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;
    }

    /**
     * Star n uses star_full when rating >= n, star_half when n-1 < rating < n, and star_empty
     * when rating <= n-1; star1 has only the first two. For example, 3.7 gives full for stars 1-3,
     * half for star4 and empty for star5.
     */
    public final void setRatingStars(float ratingValue) {
        // Each branch compares against fixed thresholds, so the loop order has no effect on the
        // result.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                if (ratingValue < 1) {
                    star1.setBackgroundResource(R.drawable.star_half);
                } else {
                    star1.setBackgroundResource(R.drawable.star_full);
                }
            } else if (i == 1) {
                if (ratingValue <= 1) {
                    star2.setBackgroundResource(R.drawable.star_empty);
                } else if (ratingValue < 2) {
                    star2.setBackgroundResource(R.drawable.star_half);
                } else {
                    star2.setBackgroundResource(R.drawable.star_full);
                }
            } else if (i == 2) {
                if (ratingValue <= 2) {
                    star3.setBackgroundResource(R.drawable.star_empty);
                } else if (ratingValue < 3) {
                    star3.setBackgroundResource(R.drawable.star_half);
                } else {
                    star3.setBackgroundResource(R.drawable.star_full);
                }
            } else if (i == 3) {
                if (ratingValue <= 3) {
                    star4.setBackgroundResource(R.drawable.star_empty);
                } else if (ratingValue < 4) {
                    star4.setBackgroundResource(R.drawable.star_half);
                } else {
                    star4.setBackgroundResource(R.drawable.star_full);
                }
            } else if (i == 4) {
                if (ratingValue <= 4) {
                    star5.setBackgroundResource(R.drawable.star_empty);
                } else if (ratingValue < 5) {
                    star5.setBackgroundResource(R.drawable.star_half);
                } else {
                    star5.setBackgroundResource(R.drawable.star_full);
                }
            }
        }
    }

    /**
     * Created during construction on the thread that builds the activity, using that thread's
     * Looper; onDestroy clears its queue.
     */
    public Handler handler = new Handler();

    /**
     * After the base retry handling, reruns the whole info load, and through it the chapter load.
     */
    @Override
    public void netRetry(View v) {
        super.netRetry(v);
        loadBookDetail();
    }
}
