/*
 * Joins a ChapterPager to a RecyclerView. The pager lays out a chapter and hands its pages back
 * through collect, which replaces the adapter's list, restores the saved page on the first load,
 * and updates the title, lock view and page counter. Scrolling keeps the counter and the current
 * page in step, and the swipe refresh asks the pager for the previous chapter. Locked chapters are
 * unlocked with coins through the server. When the balance is too low, a dialog of coin packs
 * priced by Google Play Billing opens, and each completed purchase is posted to the server, which
 * returns the updated user. The owner must call destory to stop the pager's loads and end the
 * billing connection.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FVIPActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.NnLockEntityV2;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RecommendationEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.rx.ApiCallback;
import app.net.rx.RetryWithDelay;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.novel.ficread.free.book.us.gp.reader.page.listener.PageChangeListener;
import app.novel.ficread.free.book.us.gp.util.manager.ad.AppConfigs;
import app.reader.chapter.adapter.ReaderChapterAdapter;
import app.reader.chapter.listener.ChapterActionListener;
import app.reader.pager.ChapterPager;
import app.reader.pager.callback.PageCollector;
import app.reader.pager.model.ChapterItem;
import app.reader.pager.model.ReadPage;
import app.ui.binding.CoinPayItemBinding;
import app.util.ToastUtils;
import butterknife.ButterKnife;

/**
 * The reader's page list: the pages that the ChapterPager lays out for the current chapter, one
 * under the other, with the chapter title and the page position. The footer page at the end of a
 * chapter leads to the next one (unlocking it when it is locked); pulling down goes back one
 * chapter. A locked chapter is covered by the lock view.
 */
public class PageView extends FrameLayout implements PageCollector, ChapterActionListener {
    /**
     * The constructor uses these views right after ButterKnife.bind(this), which must have set
     * them by then.
     */
    public RecyclerView readRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView titleTv;
    public TextView curPagePositionTv;
    public TextView allPagePositionTv;
    public LinearLayout rootLayout;
    public LockChapterView lockChapterView;
    public ImageView chapterCoin;
    public TextView coin_num;

    private final ChapterPager pageLoader;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified, never
     * replaced.
     */
    private final List<ReadPage> pages = new ArrayList<>();
    private final ReaderChapterAdapter adapter;
    private final LinearLayoutManager layoutManager;
    private FReaderActivity activity;
    private PageChangeListener contentChangeListener;
    /**
     * The index in pages of the first visible page. It can point past the end after a shorter
     * chapter arrives, which getCurPage guards against.
     */
    private int curPagePosition;
    private BillingClient billingClient;
    /** The items of the coin packs dialog last shown, by product id. */
    private final Map<String, CoinPayItemBinding> packItems = new HashMap<>();
    /** A completed purchase of a coin pack goes to the server, which credits its coins. */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        // 0 is the billing library's OK response code
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // Each purchase in the batch is posted on its own.
            for (Purchase purchase : purchases) {
                uploadPurchaseToServer(purchase);
            }
        }
    };

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_read_page, this, true);
        ButterKnife.bind(this);
        // The read-time VIP flag is worked out once per view: VIP users and ad-free configurations
        // both count.
        UserPersist.isVipForRead = UserPersist.isVip() || ReadConfigManager.getInstance().isAdFree();
        // The pager gets this view and its collector before any load, so collect can receive the
        // pages.
        pageLoader = new ChapterPager(this);
        pageLoader.setPageCollector(this);
        adapter = new ReaderChapterAdapter(context, pages);
        adapter.setPageView(this);
        adapter.setActionListener(this);
        layoutManager = new LinearLayoutManager(context);
        readRecyclerView.setLayoutManager(layoutManager);
        readRecyclerView.setAdapter(adapter);
        readRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible item is the current page; the -1 reported while nothing is
                // laid out is ignored by updatePosition.
                updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // When goPrevChapter returns false it starts no load, so the spinner is stopped here;
            // otherwise collect or downLoadFinish stops it.
            if (!pageLoader.goPrevChapter()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        lockChapterView.setOnClickGotoVip(v -> FVIPActivity.Companion.start(getContext(), "LockChapter"));
        // Unlocks whichever chapter is current when the tap happens.
        lockChapterView.setOnClickLockChapter(v -> unlockWithCoins(pageLoader.chapterIndex));
        refreshBookStyle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real, changed size triggers a new layout. The post reads the RecyclerView's own
        // size after layout, because that is the area the pager must fit pages into, rather than
        // this view's w and h.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            readRecyclerView.post(() -> pageLoader.setViewSize(readRecyclerView.getWidth(), readRecyclerView.getHeight()));
        }
    }

    public ChapterPager getPageLoader() {
        return pageLoader;
    }

    public void setActivity(FReaderActivity activity) {
        this.activity = activity;
        // The adapter needs the activity as well as this view.
        adapter.setReaderActivity(activity);
    }

    public void setOnItemClickListener(ReaderChapterAdapter.OnContentClickListener listener) {
        adapter.setClickListener(listener);
        // A tap on the lock view acts like a tap on the content, so the menu still opens over a
        // locked chapter.
        lockChapterView.setOnClickMenu(listener::onClick);
    }

    public void setOnContentChangeListener(PageChangeListener listener) {
        this.contentChangeListener = listener;
    }

    /** Shows a chapter's pages; the first time, at the saved page. */
    @Override
    public void collect(List<ReadPage> chapterPages) {
        // Read before the pages change, since the flag applies to this delivery.
        boolean initial = pageLoader.isInitialLoad();
        pages.clear();
        pages.addAll(chapterPages);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        int start = 0;
        if (initial && pageLoader.getProgress() != null) {
            // The saved page is clamped into 0 to size minus 1. For example, a saved index of 12
            // with 8 pages starts at 7, and an empty list gives max(0, -1) = 0.
            start = Math.max(0, Math.min(pageLoader.getProgress().page_index, pages.size() - 1));
        }
        layoutManager.scrollToPositionWithOffset(start, 0);
        ChapterItem chapter = pageLoader.getCurrentChapter();
        titleTv.setText(chapter.chapterName);
        // A chapter is locked only when it is not unlocked, costs coins and the user is not VIP; a
        // free chapter never shows the lock.
        boolean locked = !chapter.unlocked && chapter.coins > 0 && !UserPersist.isVip();
        lockChapterView.setVisibility(locked ? VISIBLE : GONE);
        lockChapterView.getCoin_cost_tips().setText("Unlock for " + chapter.coins + " coins");
        updatePosition(start);
        if (contentChangeListener != null) {
            // Listeners hear about every delivery, not only the first.
            contentChangeListener.onPageChanged(pageLoader.chapterIndex, pages, chapter);
            contentChangeListener.onChapterLoaded(pageLoader.chapterIndex);
        }
    }

    private void updatePosition(int position) {
        // Skips -1 from an empty layout and any call made before pages arrive, which leaves the
        // counter unchanged.
        if (position < 0 || pages.isEmpty()) {
            return;
        }
        curPagePosition = position;
        curPagePositionTv.setText(String.valueOf(position + 1));
        // For example, the third of 10 pages shows 3 and /10.
        allPagePositionTv.setText("/" + pages.size());
        // Marks the book's end as reached once the last page of the last chapter is visible;
        // nothing here sets the flag back to false.
        if (activity != null && pageLoader.isLastChapter()
                && layoutManager.findLastVisibleItemPosition() == pages.size() - 1) {
            activity.mIsHasReadLastChapterEndPage = true;
        }
    }

    public ReadPage getCurPage() {
        // Returns null when curPagePosition is out of range after the list shrank.
        return curPagePosition < pages.size() ? pages.get(curPagePosition) : null;
    }

    public int getCurPagePosition() {
        return curPagePosition;
    }

    public void skipToChapter(int chapterIndex) {
        pageLoader.goToChapter(chapterIndex);
    }

    public void setRecommendData(List<RecommendationEntity> recommendations) {
        adapter.setRecommendations(recommendations);
    }

    /** A chapter finished downloading: the pull-to-load indicator stops. */
    public void downLoadFinish() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The text style changed: the chapter is laid out again and drawn in the new style. */
    public void reLoadContent() {
        adapter.refreshFont();
        adapter.refreshStyle();
        // Font and style reach the adapter before the pager lays the chapter out again.
        pageLoader.updateTextStyle();
    }

    public void refreshBookStyle() {
        int background = ReadConfigManager.getInstance().getTheme().getBackgroundColor();
        setBackgroundColor(background);
        titleTv.setTextColor(ReadConfigManager.getInstance().getTheme().getTextColor());
        lockChapterView.refreshView();
        adapter.refreshStyle();
    }

    public void destory() {
        // Both pager subscriptions are disposed, so no load delivers into a view that is gone.
        if (pageLoader.loadDisposable != null) {
            pageLoader.loadDisposable.dispose();
        }
        if (pageLoader.prefetchDisposable != null) {
            pageLoader.prefetchDisposable.dispose();
        }
        // The billing client exists only after the coin packs dialog has been used.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /** The footer's next-chapter controls. */
    @Override
    public void onItemAction(ReadPage page, int action) {
        // next is used only by the unlock action.
        int next = pageLoader.chapterIndex + 1;
        // Action 0 goes on to the next chapter and action 2 unlocks it with coins. Any other
        // action offers coins when the balance is below the page's cost, or otherwise takes the
        // path below.
        if (action == 0) {
            pageLoader.goNextChapter();
        } else if (action == 2) {
            unlockWithCoins(next);
        } else if (UserPersist.getCoinAmount() < page.coinCost) {
            showPayDialog();
        } else {
            // The next chapter opens only when a(true) returns true; the other branch calls c()
            // and tells the user by toast.
            h.k.a.a.a.a.a.b adManager = new h.k.a.a.a.a.a.b(activity, AppConfigs.ConfigSource.getConfig().getPopupAdUnitId());
            if (adManager.a(true)) {
                adManager.e(true);
                pageLoader.goNextChapter();
            } else {
                adManager.c();
                ToastUtils.show("No ad to watch now; check Skip ads to unlock with coins");
            }
        }
    }

    /** Unlocks the chapter with coins and opens it, or offers coins when the balance is too low. */
    private void unlockWithCoins(int chapterIndex) {
        // chapterIndex must be a valid index into the pager's chapters.
        ChapterItem chapter = pageLoader.getChapters().get(chapterIndex);
        // The coin amount stored on the device is checked before the server is asked.
        if (UserPersist.getCoinAmount() < chapter.coins) {
            showPayDialog();
            return;
        }
        RxHttpManager.getManager().createService(BookService.class)
                .unlockReward2(new BookService.UnlockChapterdParams(chapter.bookId,
                        Collections.singletonList(chapter.chapterId), BookService.UnlockChapterdParams.UNLOCK_TYPE_COIN))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<NnLockEntityV2>(activity, true) {
                    @Override
                    public void onSuccess(NnLockEntityV2 data) {
                        PrimaryUser user = UserPersist.getPrimaryUser();
                        // The server's remaining coin count is saved on the stored user, so later
                        // balance checks use it.
                        user.coins = data.coins;
                        UserPersist.storePrimaryUser(user);
                        // The chapter is marked unlocked before it is reopened, so collect hides
                        // the lock view for it.
                        chapter.unlocked = true;
                        pageLoader.goToChapter(chapterIndex);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.show("Unlock failed, please try again");
                    }
                });
    }

    /** The coin packs, at the store's prices; buying one goes through the store. */
    public void showPayDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.translucent_dialog);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(android.R.color.white);
        // Items from an earlier dialog are dropped, so price and balance updates only reach this
        // one.
        packItems.clear();
        for (Map.Entry<String, Integer> pack : FVIPActivity.COIN_PACKS.entrySet()) {
            CoinPayItemBinding item = CoinPayItemBinding.inflate(LayoutInflater.from(getContext()), list, true);
            item.coin.setCoins(pack.getValue());
            item.desc.setText("Balance: " + UserPersist.getCoinAmount() + " coins");
            // A tap queries the store again and starts that pack's purchase.
            item.getRoot().setOnClickListener(v -> queryPacks(pack.getKey()));
            packItems.put(pack.getKey(), item);
        }
        dialog.setContentView(list);
        dialog.show();
        // Queried with no pack to buy, only to fill in the prices.
        queryPacks(null);
    }

    /**
     * Connects to the store and asks it for the packs, whose prices then show. With a pack to buy,
     * its purchase flow starts, or the store's answer is shown when the store does not offer it.
     */
    private void queryPacks(String buyPackId) {
        if (billingClient == null) {
            // Built once on the application context and then reused; purchases are reported to
            // purchasesUpdatedListener.
            billingClient = BillingClient.newBuilder(App.getAppContext())
                    .setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        }
        // Each query waits for the connection setup to finish before asking for details.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != 0) {
                    // Setup errors show only when the user asked to buy; a query for prices alone
                    // fails quietly.
                    if (buyPackId != null) {
                        ToastUtils.show(billingResult.getDebugMessage());
                    }
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp")
                        .setSkusList(new ArrayList<>(FVIPActivity.COIN_PACKS.keySet())).build();
                billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
                    SkuDetails buy = null;
                    // A null details list is treated as empty, so no price shows and no purchase
                    // starts.
                    for (SkuDetails details : skuDetailsList == null ? Collections.<SkuDetails>emptyList() : skuDetailsList) {
                        CoinPayItemBinding item = packItems.get(details.getSku());
                        if (item != null) {
                            // Only packs shown in the current dialog get a price.
                            item.tvPrice.setText(details.getPrice());
                        }
                        if (details.getSku().equals(buyPackId)) {
                            buy = details;
                        }
                    }
                    if (buy != null) {
                        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(buy).build());
                    } else if (buyPackId != null) {
                        ToastUtils.show(result.getDebugMessage());
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Acknowledges a purchase with the server, which answers the user with the pack's coins added. */
    private void uploadPurchaseToServer(Purchase purchase) {
        BookService.OrderParams params = new BookService.OrderParams();
        // The time stamp is in seconds; for example, 12,345 ms gives 12.
        params.setTs(System.currentTimeMillis() / 1000);
        // The purchase's JSON is sent exactly as the store gave it.
        params.setData(purchase.getOriginalJson());
        RxHttpManager.getManager().createService(BookService.class)
                .postOrder(params)
                .retryWhen(new RetryWithDelay(1))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<PrimaryUser>(activity, true) {
                    @Override
                    public void onSuccess(PrimaryUser user) {
                        UserPersist.storePrimaryUser(user);
                        // The balance text in the open dialog's items updates to the coins the
                        // server returned.
                        for (CoinPayItemBinding item : packItems.values()) {
                            item.desc.setText("Balance: " + user.coins + " coins");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
