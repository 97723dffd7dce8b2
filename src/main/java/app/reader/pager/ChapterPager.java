/*
 * Loads a book's chapter list, turns the current chapter's text into pages and hands them to the
 * page view. The chapter list comes from the local chapter store when hasCachedChapters allows it,
 * or otherwise from the chapter-progress request. For the current chapter, renderCurrentChapter
 * looks for the text in the in-memory ChapterCache, then on disk, then over the network. It passes
 * the text to paginate. paginateLines measures each paragraph with StaticLayout against the size
 * given to setViewSize and builds ReadPage objects. setActivity and setPageCollector must be
 * called before any render, because paginate reports to both. After a chapter is shown from memory
 * or the network, the next chapter is fetched while the looper is idle.
 */
package app.reader.pager;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.PageView;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.ChapterListGsonBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.ChapterListGsonBeanHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookChapterProgressEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ChaptersEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.ReadProgressEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import app.net.rx.ApiCallback;
import app.net.rx.RetryWithDelay;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import app.reader.pager.model.ChapterItem;
import app.reader.pager.model.ReadPage;
import app.reader.pager.callback.ChapterListListener;
import app.reader.pager.callback.PageCollector;
import app.ui.base.FragmentCallback;
import app.util.AppLog;
import app.util.ContentCodec;
import app.util.DateUtils;
import app.util.common.DensityUtils;
import app.util.FeatureFlags;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 章节分页控制器
 * 负责：
 * 1. 加载书籍数据
 * 2. 管理章节内容
 * 3. 对每一章进行分页
 */
public class ChapterPager {

    /**
     * Handle of the network fetch for the chapter being shown. It is disposed before a new fetch
     * starts, so an older response cannot paginate over a newer chapter.
     */
    public Disposable loadDisposable;
    /**
     * Handle of the idle-time fetch of the next chapter. It is kept apart from loadDisposable so
     * that a prefetch never cancels a visible load.
     */
    public Disposable prefetchDisposable;

    public FReaderActivity activity;
    public ReadProgressEntity readProgress;
    /**
     * loadBook clears and refills this same list rather than replacing it, so the reference passed
     * to onChaptersLoaded keeps seeing the current chapters.
     */
    public List<ChapterItem> chapterList = new ArrayList<>(); //完整章节集合
    /**
     * Position in chapterList of the chapter being shown. isLastChapter, prefetchNext and the
     * trailing page built by paginateLines all read it, not the chapter passed to them.
     */
    public int chapterIndex;
    public ChapterItem currentChapter;
    public PageCollector pageCollector;
    public ChapterListListener pageListener;
    /**
     * Pages from the most recent paginate call; the same list is given to pageCollector.
     */
    public List<ReadPage> pageLines; //流式文本行封装的实体
    public Typeface typeface;
    /**
     * Both flags are changed only by paginate, after the first chapter has been laid out.
     */
    public boolean loaded;
    public boolean initialLoad = true;

    public TextPaint contentPaint;
    public TextPaint titlePaint;
    /**
     * Page geometry set by setViewSize: startY is the top of a page, visibleHeight is the bottom
     * limit for rows, and contentWidth is the wrap width.
     */
    public float visibleHeight;
    public float contentWidth;
    public float startY;
    /**
     * Height of one content row and of the title, both from font metrics in measureLayout.
     */
    public float textHeight;
    public float titleHeight;

    /**
     * Spacing values read from dimension resources in measureLayout. paginateLines adds them to
     * the running y offset between rows, between paragraphs and around the reserved block.
     */
    public float lineSpacing;
    public float marginTop;
    public float marginBottom;
    public float pageBottomGap;
    public float paraGap;
    public float titleGap;
    public float blockGap;
    /**
     * Stays 0 until setViewSize runs. checkAndRender uses that as the signal that no layout is
     * possible yet.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Returns true only when FeatureFlags is off and a stored chapter list exists for the book.
     * The store is queried in both cases. loadBook and renderCurrentChapter use it to choose
     * between the stored path and the network path.
     */
    public static boolean hasCachedChapters(String bookId) {
        ChapterListGsonBean chapterList = ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid(bookId);
        return (!FeatureFlags.isEnabled()) && (chapterList != null);
    }

    public ChapterPager(PageView pageView) {

        // Sizes are configured in dp and converted to pixels for the paints.
        int contentTextSize = DensityUtils.dpToPx(ReadConfigManager.getInstance().getContentTextSize());
        int titleTextSize = DensityUtils.dpToPx(ReadConfigManager.getInstance().getTitleTextSize());

        // The "read_font_type" preference picks one of two bundled fonts. updateTextStyle repeats
        // the same choice.
        if (PrefsHelper.getBoolean("read_font_type", false)) {
            typeface = ResourcesCompat.getFont(pageView.getContext(), R.font.balloon);
        } else {
            typeface = ResourcesCompat.getFont(pageView.getContext(), R.font.audiowide);
        }

        contentPaint = new TextPaint();
        contentPaint.setTextSize(contentTextSize);
        contentPaint.setAntiAlias(true);
        contentPaint.setTextAlign(Paint.Align.LEFT);
        contentPaint.setTypeface(typeface);

        titlePaint = new TextPaint();
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        // This later setTypeface replaces DEFAULT_BOLD, so the title is drawn in the chosen font.
        // FILL_AND_STROKE still thickens its glyphs.
        titlePaint.setTypeface(typeface);

        // Must run after both paints are configured, because the row heights come from their font
        // metrics.
        measureLayout();
    }

    /**
     * Recomputes spacing and row heights from resources and the current paints. For example,
     * ascent -30, leading 0 and descent 8 give a textHeight of 38 px.
     */
    public final void measureLayout() {
        lineSpacing = App.getInstance().getResources().getDimension(R.dimen.view_dimen_551);
        pageBottomGap = App.getInstance().getResources().getDimension(R.dimen.view_dimen_529);
        paraGap = App.getInstance().getResources().getDimension(R.dimen.view_dimen_528);
        titleGap = App.getInstance().getResources().getDimension(R.dimen.view_dimen_15);
        blockGap = App.getInstance().getResources().getDimension(R.dimen.view_dimen_926);

        // The absolute value is taken because ascent is negative (above the baseline), while
        // descent is positive.
        textHeight = Math.abs(contentPaint.getFontMetrics().ascent)
                + contentPaint.getFontMetrics().leading
                + contentPaint.getFontMetrics().descent;
        titleHeight = Math.abs(titlePaint.getFontMetrics().ascent)
                + titlePaint.getFontMetrics().leading
                + titlePaint.getFontMetrics().descent;

        // The top and bottom margins come from the same dimension resource. paginateLines reserves
        // both, plus titleHeight, above the first line of a chapter.
        marginTop = App.getInstance().getResources().getDimension(R.dimen.view_dimen_534);
        marginBottom = App.getInstance().getResources().getDimension(R.dimen.view_dimen_534);

        measureFontTop();
    }

    /**
     * 计算字体顶部基线偏移
     */
    public final void measureFontTop() {

        Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
        Paint.FontMetrics titleMetrics = contentPaint.getFontMetrics();

        float textPos = fontMetrics.top;
        float titlePos = titleMetrics.top;

    }

    /**
     * Closes the reader when there is no chapter list. Otherwise it renders the current chapter
     * once the view has a size.
     */
    public void checkAndRender() {
        if (chapterList == null) {
            activity.finish();
            return;
        }
        // Before the page view has its size, setViewSize renders the chapter once it has.
        if (viewWidth == 0) {
            return;
        }


        renderCurrentChapter();
    }

    /**
     * Called with the page view's size; every call re-renders the current chapter. contentWidth
     * subtracts two side insets, e.g. 1080 minus 48 minus 48 gives 984 px.
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Pages start at the very top and may fill the whole view height; the margins are added
        // inside paginateLines instead.
        startY = 0;
        visibleHeight = viewHeight;
        contentWidth = viewWidth - App.getInstance().getResources().getDimension(R.dimen.view_dimen_1474) -
                App.getInstance().getResources().getDimension(R.dimen.view_dimen_235);

        renderCurrentChapter();
    }

    /**
     * Applies changed size or font settings: the same paints are updated in place, spacing is
     * re-measured and the current chapter is paginated again. It uses the application context,
     * because no view is available here.
     */
    public void updateTextStyle() {
        int contentTextSize = DensityUtils.dpToPx(ReadConfigManager.getInstance().getContentTextSize());
        int titleTextSize = DensityUtils.dpToPx(ReadConfigManager.getInstance().getTitleTextSize());

        if (PrefsHelper.getBoolean("read_font_type", false)) {
            typeface = ResourcesCompat.getFont(App.getInstance(), R.font.balloon);
        } else {
            typeface = ResourcesCompat.getFont(App.getInstance(), R.font.audiowide);
        }

        contentPaint.setTextSize(contentTextSize);
        titlePaint.setTextSize(titleTextSize);
        contentPaint.setTypeface(typeface);
        titlePaint.setTypeface(typeface);

        measureLayout();
        renderCurrentChapter();
    }

    public void setActivity(FReaderActivity activity) {
        this.activity = activity;
    }

    public void setPageCollector(PageCollector pageCollector) {
        this.pageCollector = pageCollector;
    }

    public void setPageListener(ChapterListListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Jumps to a chapter when the index is in range and returns false without changing anything
     * otherwise. readProgress is not updated.
     */
    public boolean goToChapter(int chapterIndex) {

        if (!isValidIndex(chapterIndex)) return false;

        this.chapterIndex = chapterIndex;

        renderCurrentChapter();

        return true;
    }

    /**
     * Accepts indexes from 0 to size minus 1, e.g. 0 to 39 for 40 chapters.
     */
    public final boolean isValidIndex(int chapterIndex) {
        if (chapterIndex < 0) return false;
        if (chapterList.size() > chapterIndex) {
            return true;
        }
        return false;
    }

    public void notifyChapterListChanged() {
        if (pageListener != null) {
            pageListener.onChaptersLoaded(chapterList);
        }
    }

    /**
     * Fills chapterList and sets readProgress and chapterIndex, then renders. Stored data is used
     * when hasCachedChapters allows; otherwise the server's chapter and progress data is
     * requested. isGoChapter makes chapterPosition, at page 0, override the saved progress.
     */
    public void loadBook(FragmentCallback appCompatActivity, String bookName, String bookId, int chapterPosition, boolean isGoChapter) {
        if (hasCachedChapters(bookId)) {
            // The stored record holds the whole chapter list as one JSON string, parsed here into
            // ChapterItem objects through a Gson TypeToken.
            ChapterListGsonBean chapterList = ChapterListGsonBeanHelper.getsInstance().findChapterGsonBeanByBookid(bookId);

            Type type = new TypeToken<List<ChapterItem>>() {
            }.getType();

            List<ChapterItem> chapters = (List<ChapterItem>) JsonUtils.fromJson(chapterList.getChapterbody(), type);

            this.chapterList.clear();
            this.chapterList.addAll(chapters);
            notifyChapterListChanged();
            // A fresh entity starts at its default chapter and page. Without a history record and
            // without isGoChapter, that default is what opens.
            readProgress = new ReadProgressEntity();
            if (isGoChapter) {

                int setCid = chapterPosition;
                // Only the upper end is clamped; e.g. position 50 with 40 chapters becomes 39.
                if (this.chapterList.size() <= chapterPosition) {
                    setCid = this.chapterList.size() - 1;
                }
                readProgress.chapter_index = setCid;
                readProgress.page_index = 0;

            } else {
                BookHistoryBean bookHistoryBean = BookHirstoryHelper.getsInstance().findBookById(bookId);
                if (bookHistoryBean != null) {
                    readProgress.chapter_index = bookHistoryBean.chapterIndex;
                    readProgress.page_index = bookHistoryBean.pageIndex;
                }
            }

            chapterIndex = readProgress.chapter_index;

            // Clamps saved progress that points past the end, e.g. a stored index 45 for a list of
            // 40 becomes 39. With an empty list this gives -1, and renderCurrentChapter then
            // returns early.
            if (chapterIndex >= this.chapterList.size()) {
                chapterIndex = this.chapterList.size() - 1;
            }

            checkAndRender();

        } else {

            RxHttpManager.getManager().createService(BookService.class)
                    .chapterBookProgress(bookId)
                    .retryWhen(new RetryWithDelay(1))
                    .compose(RxSchedulers.getInstance().getTransformer())
                    .subscribe(new ApiCallback<BookChapterProgressEntity>(appCompatActivity, false) {
                        // Rebuilds chapterList from the server entries, keeping each entry's coin
                        // price and unlock state.
                        @Override
                        public void onSuccess(BookChapterProgressEntity entity) {
                            chapterList.clear();
                            for (int i = 0; i < entity.chapters.size(); i++) {
                                ChaptersEntity in = entity.chapters.get(i);
                                ChapterItem out = new ChapterItem(bookId, bookName, in.id, in.name, in.coins);
                                out.unlocked = in.unlock;
                                chapterList.add(out);
                            }

                            notifyChapterListChanged();

                            if (isGoChapter) {
                                int setCid = chapterPosition;
                                if (chapterList.size() <= chapterPosition) {
                                    setCid = chapterList.size() - 1;
                                }
                                // The chosen chapter is written into the server's progress object,
                                // which then becomes readProgress, so later reads of getProgress
                                // see the jump.
                                entity.read_progress.chapter_index = setCid;
                                entity.read_progress.page_index = 0;
                            }

                            //加载阅读进度
                            readProgress = entity.read_progress;
                            chapterIndex = readProgress.chapter_index;

                            // Same upper clamp as the stored path, measured against the server
                            // list size.
                            if (readProgress.chapter_index >= entity.chapters.size()) {
                                chapterIndex = entity.chapters.size() - 1;
                            }

                            checkAndRender();
                        }

                        // A failed list request leaves nothing to show, so the reader is closed
                        // when the callback is the reader activity.
                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);

                            ToastUtils.show("Bad network, please try again");
                            if(appCompatActivity instanceof FReaderActivity){
                                ((FReaderActivity) appCompatActivity).finish();
                            }
                        }
                    });
        }
    }

    /**
     * Finds the text for chapterList[chapterIndex] and paginates it. Any exception, such as an
     * out-of-range index, is printed and the call returns without pages.
     */
    public final void renderCurrentChapter() {
        try {
            if (chapterList.size() <= 0) return;
            currentChapter = chapterList.get(chapterIndex);

            if (currentChapter == null) return;

            // With a stored chapter list, the text is read straight from disk and decoded. There
            // is no existence check and no prefetch on this path.
            if (hasCachedChapters(currentChapter.bookId)) {
                String content = ContentCodec.decode(ChapterCache.load(currentChapter.bookId, currentChapter.chapterId));
                paginate(currentChapter, content);
            } else {
                // In-memory hit: paginate at once and queue the prefetch of the next chapter.
                String cachedContent = ChapterCache.getInstance().get(currentChapter.chapterId);

                if (!TextUtils.isEmpty(cachedContent)) {
                    paginate(currentChapter, cachedContent);
                    scheduleDeferredPrefetch();
                    return;
                } else {
                    // Disk hit: decode and paginate. No prefetch is queued on this path.
                    if (ChapterCache.exists(currentChapter.bookId, currentChapter.chapterId)) {
                        String content = ContentCodec.decode(ChapterCache.load(currentChapter.bookId, currentChapter.chapterId));
                        paginate(currentChapter, content);
                        return;
                    } else {
                        // Network path: the loading indicator is shown, and any fetch still
                        // running for an earlier chapter is cancelled first.
                        activity.onRestRequestStart("Loading");

                        if (loadDisposable != null) {
                            loadDisposable.dispose();
                        }

                        // The chapter is captured so the callback paginates and caches the chapter
                        // it asked for, even if currentChapter changes meanwhile.
                        ChapterItem chapter = currentChapter;
                        RxHttpManager.getManager().fetchBookContent(chapter.bookId, chapter.chapterId, new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                loadDisposable = d;
                            }

                            @Override
                            public void onNext(String s) {
                                paginate(chapter, s);
                                activity.onRestRequestComplete();

                                // Stored in the memory cache after pagination, so returning to
                                // this chapter skips the network.
                                ChapterCache.getInstance().put(chapter.chapterId, s);

                                scheduleDeferredPrefetch();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.onRestRequestComplete();
                                ToastUtils.show("Bad network, please try again");
                            }

                            @Override
                            public void onComplete() {
                                activity.onRestRequestComplete();

                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Defers the next-chapter fetch until the calling thread's message queue is idle, so it does
     * not compete with drawing the page just laid out. Returning false removes the handler after
     * one run. The calling thread needs a Looper.
     */
    public final void scheduleDeferredPrefetch() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                prefetchNext();
                return false;
            }
        });
    }

    /**
     * Fetches only the chapter right after the current one, and only when the memory cache lacks
     * it. Its return value is not used.
     */
    private boolean prefetchNext() {

        if (!isLastChapter()) {
            ChapterItem chapterItem = chapterList.get(chapterIndex + 1);

            if (!isContentCached(chapterItem.chapterId)) {
                fetchChapterContent(chapterItem);
            }
        }
        return false;
    }

    /**
     * False for an empty list. True when chapterIndex is size minus 1, e.g. index 39 of 40.
     */
    public final boolean isLastChapter() {
        return (chapterList != null && chapterList.size() > 0) && ((chapterIndex + 1) == chapterList.size());
    }

    public final boolean isFirstChapter() {
        return chapterIndex == 0;
    }

    /**
     * Failures are ignored, so a later render requests the chapter again. prefetchDisposable keeps
     * this request's handle separate from loadDisposable.
     */
    public final void fetchChapterContent(ChapterItem chapterItem) {
        if (prefetchDisposable != null) {
            // Cancelling the previous prefetch keeps at most one in flight. Its result goes only
            // into the memory cache.
            prefetchDisposable.dispose();
        }

        RxHttpManager.getManager().fetchBookContent(chapterItem.bookId, chapterItem.chapterId, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                prefetchDisposable = d;
            }

            @Override
            public void onNext(String s) {
                ChapterCache.getInstance().put(chapterItem.chapterId, s);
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
     * Sets pageLines from the text, hands the pages to pageCollector, hides the loading indicator
     * and marks the pager loaded. If layout throws, a single first page with no text lines and
     * unlocked set to false is used in place of the pages.
     */
    public final List<ReadPage> paginate(ChapterItem chapterItem, String content) {
        Reader reader = new StringReader(content);

        try {
            //流式换页流程
            pageLines = paginateLines(chapterItem, new BufferedReader(reader));

        } catch (Exception e) {
            //异常处理
            e.printStackTrace();
            pageLines = new ArrayList<>();
            ReadPage lineEntity = new ReadPage();

            lineEntity.pageIndex = 0;
            lineEntity.bookName = chapterItem.bookName;
            lineEntity.bookId = chapterItem.bookId;
            lineEntity.chapterId = chapterItem.chapterId;
            lineEntity.chapterName = chapterItem.chapterName;
            lineEntity.isFirstPage = true;
            lineEntity.unlocked = false;

            pageLines.add(lineEntity);
        }

        //pageCollector用于分页完毕 PageView继续看
        pageCollector.collect(pageLines);
        activity.onRestRequestComplete();
        loaded = true;
        initialLoad = false;
        return pageLines;
    }

    /**
     * The next chapter's unlock flag. It is false when there is no next chapter, because the index
     * error is caught.
     */
    public final boolean isNextChapterUnlocked() {
        try {
            ChapterItem next = chapterList.get(chapterIndex + 1);
            return next.unlocked;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The next chapter's margin value, or 0 when there is no next chapter.
     */
    public final float getNextChapterMargin() {
        try {
            return chapterList.get(chapterIndex + 1).margin;
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Splits the text into pages. Each input line is one paragraph, wrapped into rows by
     * StaticLayout. A running offsetY decides where a page ends. Every page records its rows,
     * their y positions, and the page-relative index and raw line number of each paragraph's last
     * row. pageType is 1 for plain text, 2 for a page with a reserved block, and 0 for the extra
     * page appended after the text when a next chapter exists. On an exception, the pages built so
     * far are returned.
     */
    public final List<ReadPage> paginateLines(ChapterItem chapterItem, BufferedReader reader) {

        List<ReadPage> pages = new ArrayList<>();

        List<String> lines = new ArrayList<>();
        List<Float> linePosY = new ArrayList<>();
        Set<Integer> paraIndexes = new HashSet<>();
        List<Integer> lineIndexes = new ArrayList<>();

        try {
            // Only the first page leaves room for the title and both margins; later pages restart
            // at startY.
            float offsetY = startY + (titleHeight + marginTop + marginBottom);

            String line;
            // Counts every raw line, blank ones included, so the stored paragraph indexes are raw
            // line numbers of the text.
            int paraIndex = -1;

            boolean isCarry = false;
            int carryIndex = -1;
            int lineIndex = 0;
            // Counts pages flushed since the last reserved block; four are needed before another
            // block may be reserved.
            int singleLineCount = 0;

            String previousTitle = chapterItem.chapterName;

            boolean nextUnlocked = isNextChapterUnlocked();

            float nextMargin = getNextChapterMargin();

            while ((line = reader.readLine()) != null) {

                //段落
                ++paraIndex;

                //真实内容
                String replace = line.replaceAll("[\\t\\r\\n]|\\s\\s\\s+", "");
                //去掉首尾空格
                String trim = replace.trim();
                if (trim.equals("")) continue;

                trim = DateUtils.format(trim);
                //段落，行

                StaticLayout lineStaticLayout;

                //需要增加的行数
                int lineNumber;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    // The wrap width is 4 px narrower than contentWidth. Both branches build the
                    // layout with includePad false.
                    lineStaticLayout = StaticLayout.Builder.obtain(trim, 0, trim.length(), contentPaint,
                            (int) Math.floor(contentWidth - 4)).setIncludePad(false).build();
                } else {

                    lineStaticLayout = new StaticLayout(trim, contentPaint, (int) Math.floor(contentWidth - 4),
                            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                }

                lineNumber = lineStaticLayout.getLineCount();

                int rows = 0;

                while (rows < lineNumber) {

                    //会展示超过 就需要分页
                    if (offsetY + textHeight > visibleHeight) {

                        singleLineCount++;

                        ReadPage readPage = new ReadPage();
                        readPage.pageIndex = pages.size();
                        readPage.bookName = chapterItem.bookName;
                        readPage.bookId = chapterItem.bookId;
                        readPage.chapterId = chapterItem.chapterId;
                        readPage.chapterName = chapterItem.chapterName;
                        readPage.chapterMargin = chapterItem.margin;

                        readPage.layout.reset();
                        //lines lineIndexes linePosY paraIndexes
                        readPage.layout.lines.addAll(lines);
                        readPage.layout.linePosY.addAll(linePosY);
                        readPage.layout.paraIndexes.addAll(paraIndexes);
                        readPage.layout.lineIndexes.addAll(lineIndexes);

                        // A page that received a reserved block anywhere on it is type 2 and
                        // records the row after which the block sits.
                        if (isCarry) {
                            readPage.layout.carryIndex = carryIndex;
                            readPage.layout.isCarry = true;
                            readPage.pageType = 2;
                        } else {
                            readPage.pageType = 1;
                        }

                        readPage.isFirstPage = readPage.pageIndex == 0;
                        readPage.chapterMargin = chapterItem.margin;

                        //处理下一章解锁信息
                        readPage.unlocked = nextUnlocked;
                        readPage.nextChapterMargin = nextMargin;

                        pages.add(readPage);

                        AppLog.d("dana_forLine", "leftSpace:" + (visibleHeight - offsetY) + " txtBottomSpace:" +
                                (visibleHeight - (offsetY - lineSpacing)) + " textPare:" + lineSpacing +
                                " mTextHeight:" + textHeight + " mVisHeight:" + visibleHeight);

                        for (int j = 0; j < lines.size(); j++) {
                            AppLog.d("dana_Y", "page:" + (pages.size() - 1) + " line:" + j + " posY" + linePosY.get(j) + " " + lines.get(j));
                        }

                        lines.clear();
                        linePosY.clear();
                        paraIndexes.clear();
                        lineIndexes.clear();
                        isCarry = false;
                        lineIndex = 0;
                        carryIndex = -1;
                        // Rows on continuation pages start at the top; the title space applies
                        // only to page 0.
                        offsetY = startY;

                    }

                    /**
                     * 模拟行位置
                     */
                    lines.add(trim.substring(lineStaticLayout.getLineStart(rows), lineStaticLayout.getLineEnd(rows)));
                    // The row's bottom plus spacing, truncated to whole pixels, is recorded as
                    // that row's y. For example, 100 plus 38 plus 12 gives 150.
                    offsetY = (int) (offsetY + textHeight + lineSpacing);
                    linePosY.add(offsetY);

                    // After a paragraph's last row, paraTailY backs out the spacing to the row's
                    // bottom. Then either a block is reserved or the usual paragraph gap is added.
                    if (rows == lineNumber - 1) {
                        float paraTailY = offsetY - lineSpacing;
                        // Fits only when the block plus one more row still ends above
                        // visibleHeight. The extra row counts only in this check, not in the new
                        // offset.
                        float needHeight = paraTailY + paraGap + titleGap + paraGap + blockGap + textHeight;
                        //非VIP：翻过4页后在段落末尾预留一块额外空间
                        boolean canCarryParagraph = !UserPersist.isVipForRead
                                && singleLineCount >= 4
                                && needHeight < visibleHeight;

                        if (canCarryParagraph) {
                            lineIndexes.add(lineIndex);
                            paraIndexes.add(paraIndex);
                            // Moves offsetY past the reserved block. The rows after it continue
                            // below, and the page becomes type 2 when it is flushed.
                            offsetY = (paraTailY + paraGap + titleGap + blockGap + paraGap);
                            isCarry = true;
                            carryIndex = lineIndex;
                            singleLineCount = 0;
                        } else {
                            lineIndexes.add(lineIndex);
                            paraIndexes.add(paraIndex);
                            // Normal paragraph end: the next paragraph starts pageBottomGap below
                            // this one.
                            offsetY = (paraTailY + pageBottomGap);
                        }
                    }
                    lineIndex++;
                    rows++;
                }
            }

            // A leftover page holding one blank row is dropped rather than emitted.
            if (lines.size() == 1 && TextUtils.isEmpty(lines.get(0).replaceAll("\\s|[\\r\\n]", ""))) {
                lines.clear();
                linePosY.clear();
                paraIndexes.clear();
                lineIndexes.clear();
                isCarry = false;
                carryIndex = -1;
            }

            // Emits the partly filled last page of text with the same fields as a flushed page.
            if (lines.size() != 0) {

                AppLog.i("dana_Para", "last page");

                ReadPage readPage = new ReadPage();
                readPage.pageIndex = pages.size();
                readPage.bookName = chapterItem.bookName;
                readPage.bookId = chapterItem.bookId;
                readPage.chapterId = chapterItem.chapterId;
                readPage.chapterName = chapterItem.chapterName;

                readPage.layout.reset();

                //lines lineIndexes linePosY paraIndexes
                readPage.layout.lines.addAll(lines);
                readPage.layout.linePosY.addAll(linePosY);
                readPage.layout.paraIndexes.addAll(paraIndexes);
                readPage.layout.lineIndexes.addAll(lineIndexes);

                if (isCarry) {
                    readPage.layout.carryIndex = carryIndex;
                    readPage.layout.isCarry = true;
                }
                readPage.pageType = isCarry ? 2 : 1;

                for (int j = 0; j < lines.size(); j++) {
                    AppLog.d("dana_Y", "last line:" + j + " posY" + linePosY.get(j) + " " + lines.get(j));
                }

                readPage.isFirstPage = readPage.pageIndex == 0;
                readPage.chapterMargin = chapterItem.margin;

                //处理下一章解锁信息
                readPage.unlocked = nextUnlocked;
                readPage.nextChapterMargin = nextMargin;

                pages.add(readPage);

                lines.clear();
                linePosY.clear();
                paraIndexes.clear();
                lineIndexes.clear();
            }
            // When a next chapter exists, a type 0 page carrying that chapter's coin price is
            // appended. This relies on chapterIndex pointing at chapterItem.
            if (!isLastChapter()) {
                ReadPage lastPage = new ReadPage();
                lastPage.pageIndex = pages.size();
                lastPage.bookName = chapterItem.bookName;
                lastPage.bookId = chapterItem.bookId;
                lastPage.chapterId = chapterItem.chapterId;
                lastPage.chapterName = chapterItem.chapterName;
                lastPage.isFirstPage = false;
                lastPage.chapterMargin = chapterItem.margin;

                //处理下一章解锁信息
                lastPage.unlocked = nextUnlocked;
                lastPage.nextChapterMargin = nextMargin;

                lastPage.pageType = 0;
                lastPage.coinCost = chapterList.get(chapterIndex + 1).coins;

                pages.add(lastPage);

                lines.clear();
                linePosY.clear();
                paraIndexes.clear();
                lineIndexes.clear();
            } else {
                lines.clear();
                linePosY.clear();
                paraIndexes.clear();
                lineIndexes.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed on both normal and failed exits. Errors from closing it are
            // ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {

                }
            }
        }
        return pages;
    }

    public List<ChapterItem> getChapters() {
        return chapterList;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public List<ReadPage> getPageLines() {
        return pageLines;
    }

    public ChapterItem getCurrentChapter() {
        return currentChapter;
    }

    /**
     * Moves one chapter forward and renders it; returns false at the last chapter. readProgress is
     * not updated.
     */
    public boolean goNextChapter() {
        if (isLastChapter()) return false;
        chapterIndex++;
        renderCurrentChapter();
        return true;
    }

    /**
     * Moves one chapter back and renders it; returns false at index 0.
     */
    public boolean goPrevChapter() {
        if (isFirstChapter()) return false;
        chapterIndex--;
        renderCurrentChapter();
        return true;
    }

    public ReadProgressEntity getProgress() {
        return readProgress;
    }

    public FReaderActivity getReaderActivity() {
        return activity;
    }

    /**
     * Checks only the in-memory cache, not the files on disk.
     */
    public boolean isContentCached(String chapterId) {
        return ChapterCache.getInstance().contains(chapterId);
    }

    /**
     * True until the first paginate finishes.
     */
    public boolean isInitialLoad() {
        return initialLoad;
    }

    public boolean isLoaded() {
        return loaded;
    }

}
