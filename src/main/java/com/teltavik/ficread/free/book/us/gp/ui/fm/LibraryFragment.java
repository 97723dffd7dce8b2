/*
 * Shows the user's book shelf as a list, with a recent-reading card above it, and keeps the list
 * in step with the server and a local database. On the first visible resume, if a network is
 * available, loadShelfData waits for a session token, then fetches the shelf and the
 * recommendations together with getNetData. The results pass through mergeWithDb and saveBooksToDb
 * on an IO thread, and the adapter is then refilled from the database by loadLocalBooks. Later
 * resumes, and runs without a network, use onMyResume, which reloads from the database after one
 * second and redraws only if the first item changed. The disposable field links the two paths.
 * Deleting books records their ids in preferences so that getNetData leaves them out of future
 * recommendations.
 */
package com.teltavik.ficread.free.book.us.gp.ui.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FHistoryActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FRewardActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.EditBookShelfDialog;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.LibBookBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookMallEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookShelfListNetEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookShelfNewEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.rx.RetryWithDelay;
import app.net.rx.RxHttpManager;
import app.config.EventNames;
import app.analytics.AnalyticsKeys;
import app.analytics.EventTracker;
import app.config.ServerConfig;
import com.teltavik.ficread.free.book.us.gp.event.ScrollStateEvent;
import app.ui.base.BaseStatusFragment;
import app.library.adapter.LibBookMultiAdapter;
import app.auth.CountryUtils;
import app.util.AppLog2;
import app.util.FeatureFlags;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.common.DensityUtils;
import app.util.DateUtils;
import app.util.TimeZoneHelper;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LibraryFragment extends BaseStatusFragment {
    @BindView(R.id.shelf_smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_book_shelf_recycle_view)
    public RecyclerView mRvBookShelfRecycleView;
    @BindView(R.id.history)
    public ImageView history;
    @BindView(R.id.tv_edit)
    public ImageView edit;
    @BindView(R.id.task)
    public ImageView task;
    @BindView(R.id.nested_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.lib_top_zone)
    public ConstraintLayout libTopZone;
    /**
     * The live network shelf subscription, set in loadShelfData's onSubscribe. It is disposed on
     * the first result or error. onMyResume reads it to decide whether a local reload is needed.
     */
    public Disposable disposable;
    public LibBookMultiAdapter adapter;
    /**
     * Sends only the first onLazyResume to a network load; every later resume goes to a local
     * reload.
     */
    public boolean firstResume = true;
    /**
     * Five cards but four covers: the fifth card has no cover and opens the full history screen,
     * as handled in onHistoryItemClick.
     */
    public CardView historyCards[] = new CardView[5];
    public ImageView historyCovers[] = new ImageView[4];
    /**
     * Filled as a side effect of loadLocalBooks and read by rebuildHistoryCard and
     * onHistoryItemClick, so it is only current after a local load.
     */
    public List<BookHistoryBean> historyBooks;


    /**
     * Preference key under which deleteBooks stores a JSON set of deleted book ids. getNetData
     * adds these ids to its exclusion set, so those books are not offered again as
     * recommendations.
     */
    public static String deleteRecommendIdsKey = "DELETE_RECOMMEND_IDS";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_library;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.library_status_bar).init();
        initRecyclerView();
        initClickListeners();
    }

    public final void initClickListeners() {
        history.setOnClickListener(view -> onHistoryClick(view));
        edit.setOnClickListener(view -> onEditClick(view));
        Glide.with(getActivity()).load(R.drawable.icon_task).into(task);
        task.setOnClickListener(view -> onTaskClick(view));
    }

    private void onTaskClick(View view) {
        Tracker.onClick(view);
        FRewardActivity.Companion.start(requireActivity(),"lib");
    }

    private void onEditClick(View view) {
        Tracker.onClick(view);
        showEditDialog();
    }

    private void onHistoryClick(View view) {
        Tracker.onClick(view);
        FHistoryActivity.gotoActivity(getActivity(),"ShelfHistoryCard");
    }

    /**
     * Clears the shelf first-guide preference flag the first time the shelf is shown. After that
     * the stored value is false and the write is skipped.
     */
    public final void dismissFirstGuide() {
        boolean isFirst = PrefsHelper.getBoolean("first_guide_bookshelf", true);
        if (isFirst) {
            PrefsHelper.putBoolean("first_guide_bookshelf", false);
        }
    }

    public final void initRecyclerView() {
        // Pull-to-refresh goes through onRefresh, which ends the refresh at once when there is no
        // network.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);

        mSmartRefreshLayout.setEnableLoadMore(false);
        // The adapter starts with null data and is filled later by setNewData from the local or
        // network load paths.
        adapter = new LibBookMultiAdapter(getActivity(), null);
        mRvBookShelfRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvBookShelfRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> onBookItemClick(quickAdapter, view, position));
        // Reports the list's scroll state on the EventBus: 0 when it becomes idle, 1 when the user
        // starts dragging. The settling state posts nothing.
        mRvBookShelfRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new ScrollStateEvent(0));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new ScrollStateEvent(1));
                }
            }
        });
    }

    /**
     * Branches on the item type. Type 1 is a stored book (loadLocalBooks sets it for each database
     * row). Type 4 is the placeholder that loadLocalBooks adds for an empty shelf. Types 3 and 4
     * both log the same event and open FMainActivity.
     */
    public final void onBookItemClick(BaseQuickAdapter adapter, View view, int position) {
        LibBookBean libBookBean = (LibBookBean) adapter.getData().get(position);
        if (libBookBean.type == 3) {
            //to book mall
            EventTracker.getInstance().logEvent(EventNames.SHELF_GO_STORE);
            startActivity(new Intent(getActivity(), FMainActivity.class));
        } else if (libBookBean.type == 1) {
            // Recommended and regular shelf books are logged under different sources, but both
            // open the reader the same way.
            if (libBookBean.isRecommend){
                EventTracker.getInstance().logBookClick("ShelfRecommend","",libBookBean.bookId,libBookBean.title);
            }else {
                EventTracker.getInstance().logBookClick("BookShelf","",libBookBean.bookId,libBookBean.title);
            }
            // Reader details come from the database row rather than from the list item, so the id
            // shown must still exist in the database.
            BookShelfDbBean dbBean = CollBookHelper.getsInstance().findBookById(libBookBean.bookId);
            FReaderActivity.gotoActivity(getActivity(), dbBean.get_id(), dbBean.getName(), dbBean.getAuthor(), dbBean.getCover(),"BookShelf");
        }else if (libBookBean.type == 4){
            EventTracker.getInstance().logEvent(EventNames.SHELF_GO_STORE);
            startActivity(new Intent(getActivity(), FMainActivity.class));
        }

    }

    @Override
    public void onLazyResume() {
        super.onLazyResume();
        EventTracker.getInstance().logEvent(EventNames.SHELF_SHOW);
        HashMap<String, String> firebaseData = new HashMap<>();
        firebaseData.put(AnalyticsKeys.PAGE_NAME, "BookShelf");
        EventTracker.getInstance().logEventWithParams("s_page_show", firebaseData);
        dismissFirstGuide();
        // First visible resume: with a network, run a full token-gated load with the loading view;
        // offline, fall back to the database. The flag is cleared after onResumeExtra, so only
        // this first call can reach loadShelfData.
        if (firstResume) {
            if (FeatureFlags.isNetworkAvailable()) {
                loadShelfData(true);
            } else {
                onMyResume();
            }
        } else {
            onMyResume();
        }
        onResumeExtra();
        firstResume = false;
    }


    public final void showEditDialog() {
        // delete dialog
        EditBookShelfDialog customDialog = new EditBookShelfDialog((BaseAppCompatActivity) getActivity());
        // The dialog gets the adapter's current items, which may include the placeholder. Its
        // delete callback hands back the selected ids for deleteBooks.
        customDialog.setBookList(adapter.getData());
        customDialog.setOnDeleteListener(list -> deleteBooks(customDialog, list));
        customDialog.show();

        EventTracker.getInstance().logEvent(EventNames.SHELF_EDIT);
    }

    /**
     * delete book
     */
    private void deleteBooks(final EditBookShelfDialog editBookShelfDialog, final List mSelectedShelfBookList) {
        // A null or empty selection returns before any preference or network work.
        if (mSelectedShelfBookList == null || mSelectedShelfBookList.size() <= 0) {
            return;
        }
        try {
            // Builds the union of the ids already recorded as deleted and the newly selected ids.
            // The set keeps each id once, so deleting a book twice does not grow the stored JSON.
            HashSet hs = new HashSet();
            String jsonStrrecommend = PrefsHelper.getString(deleteRecommendIdsKey, "");
            if (!TextUtils.isEmpty(jsonStrrecommend)) {
                Set<String> listRecommend = (Set<String>) JsonUtils.fromJson(jsonStrrecommend, new TypeToken<Set<String>>() {
                }.getType());
                if (listRecommend != null && listRecommend.size() > 0) {
                    for (String id : listRecommend) {
                        hs.add(id);
                    }
                }
            }

            String ids[] = new String[mSelectedShelfBookList.size()];
            for (int i = 0; i < ids.length; i++) {
                // Each selected entry is cast to String, so the dialog must return book ids, not
                // beans.
                ids[i] = (String) mSelectedShelfBookList.get(i);
                hs.add(ids[i]);
            }
            //save delete recommend ids
            String newJson = JsonUtils.toJson(hs);
            PrefsHelper.putString(deleteRecommendIdsKey, newJson);
            RxHttpManager.getManager().createService(BookService.class)
                    .delBookShelf(new BookService.DelBookParams(ids))
                    .subscribeOn(Schedulers.io())
                    .map(data -> {
                        // On code 0, the books are removed locally by id. Any other response
                        // returns null from map, which RxJava 2 turns into onError, so the failure
                        // toast is shown.
                        if (data != null && data.code == 0) {
                            //delete
                            for (String bookId : (List<String>) mSelectedShelfBookList) {
                                BookShelfDbBean dbBean = new BookShelfDbBean();
                                dbBean.set_id(bookId);
                                CollBookHelper.getsInstance().removeBookOnThread(dbBean);
                            }
                            return new Object();
                        } else {
                            return null;
                        }

                    })
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows the blocking progress state as soon as the request is
                            // subscribed; onNext and onError both end it with
                            // onRestRequestComplete.
                            onRestRequestStart("删除中");
                        }

                        @Override
                        public void onNext(Object value) {
                            ToastUtils.showToast("successfully deleted");
                            onRestRequestComplete();
                            editBookShelfDialog.dismiss();
                            // The list is rebuilt from the database after the local removals, so
                            // it reflects what remains stored rather than the dialog's selection.
                            adapter.setNewData(loadLocalBooks());
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the dialog closes and the list is left unchanged,
                            // although the ids were already saved to preferences above.
                            ToastUtils.showToast("failed to delete");
                            onRestRequestComplete();
                            editBookShelfDialog.dismiss();

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * refresh recent read card
     */
    public final void rebuildHistoryCard() {
        try {
            LinearLayout ll = adapter.getHeaderLayout();
            if (ll != null) {
                // Removing existing headers first keeps repeated calls from stacking cards; the
                // card and spacer are added again below.
                ll.removeAllViews();
            }
            ViewGroup recentCard = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.card_recent_read,
                    null);
            View emptyView = recentCard.findViewById(R.id.recent_card_empty_cover);
            FlexboxLayout flexboxLayout = recentCard.findViewById(R.id.recent_card_cover_box);
            View emptyBtn = recentCard.findViewById(R.id.recent_card_empty_btn);
            // With no history, the cover box and the empty cover are hidden and only the empty
            // button is shown.
            if (historyBooks == null || historyBooks.size() <= 0) {
                emptyView.setVisibility(View.GONE);
                flexboxLayout.setVisibility(View.GONE);
                emptyBtn.setVisibility(View.VISIBLE);
            } else {
                historyCards[0] = recentCard.findViewById(R.id.recent_card_box1);
                historyCards[1] = recentCard.findViewById(R.id.recent_card_box2);
                historyCards[2] = recentCard.findViewById(R.id.recent_card_box3);
                historyCards[3] = recentCard.findViewById(R.id.recent_card_box4);
                historyCards[4] = recentCard.findViewById(R.id.recent_card_box5);

                historyCovers[0] = recentCard.findViewById(R.id.recent_card_cover1);
                historyCovers[1] = recentCard.findViewById(R.id.recent_card_cover2);
                historyCovers[2] = recentCard.findViewById(R.id.recent_card_cover3);
                historyCovers[3] = recentCard.findViewById(R.id.recent_card_cover4);

                int showCount = historyBooks.size();

                // Every card is hidden first and given a click handler with its own index, then
                // only the needed ones are shown again.
                for (int i = 0; i < 5; i++) {
                    historyCards[i].setVisibility(View.GONE);
                    int finalI = i;
                    historyCards[i].setOnClickListener(view -> onHistoryItemClick(finalI, view));
                }

                // More than four history books shows the fifth "all" card and spreads the row. For
                // example, 7 books shows covers 0 to 3 plus card 4 with SPACE_BETWEEN, while 2
                // books shows cards 0 and 1 packed from the start.
                if (showCount > 4) {
                    historyCards[4].setVisibility(View.VISIBLE);
                    flexboxLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                } else {
                    flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
                }
                // At most four covers load. Each image URL is the configured image base URL with
                // the book's cover path appended, and the placeholder is used while loading and on
                // error.
                for (int i = 0; i < Math.min(4, showCount); i++) {
                    historyCards[i].setVisibility(View.VISIBLE);
                    BookHistoryBean historyBookBean = historyBooks.get(i);
                    Glide.with(this)
                            .load(ServerConfig.imageBaseUrl + historyBookBean.cover)
                            .apply(new RequestOptions().error(R.drawable.image_place_holder)
                                    .placeholder(R.drawable.image_place_holder))
                            .into(historyCovers[i]);
                }
            }

            // A freshly inflated view passed a null parent has no parent, so this check only
            // matters if the view were reused.
            if (recentCard != null && recentCard.getParent() != null) {
                ((ViewGroup) recentCard.getParent()).removeAllViews();
            }
            adapter.addHeaderView(recentCard);
            Space space = new Space(getActivity());
            space.setMinimumWidth(1);
            space.setMinimumHeight((int) DensityUtils.dp2px(getActivity(), 16.0F));
            adapter.addHeaderView(space);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
        }
    }

    private void onHistoryItemClick(int i, View view) {
        Tracker.onClick(view);
        // Index 4 is the "all" card; indexes 0 to 3 match the first four historyBooks entries
        // drawn by rebuildHistoryCard.
        if (i == 4) {
            //click all button
            FHistoryActivity.gotoActivity(getActivity(),"ShelfHistoryCard");
        } else {
            //click book item
            FReaderActivity.gotoActivity(getActivity(), historyBooks.get(i).bookId, historyBooks.get(i).title, historyBooks.get(i).author, historyBooks.get(i).cover,"ShelfHistoryCard");
        }

    }

    public final void onResumeExtra() {

    }

    @SuppressLint("CheckResult")
    public final void onMyResume() {
        try {
            AppLog2.logDebug("LibraryFragment", "lib onMyResume");
            // A local reload runs when offline, when no network load has run, or when the last
            // network subscription has been disposed. loadShelfData's observer disposes it after
            // its first result or error. With a network and a still-live subscription, this
            // returns without reloading.
            if (FeatureFlags.isNetworkAvailable() && disposable != null && !disposable.isDisposed()) {
                return;
            }
            // refresh data from local storage
            Observable
                    .timer(1, TimeUnit.SECONDS)
                    .map(tick -> loadLocalBooksDelayed(tick))
                    .map(list -> checkDataChanged(list))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onRefreshResult(o), e -> AppLog2.logError("LibraryFragment", "local reload error:" + e));
        } catch (Exception e) {

        }
    }

    /**
     * Returns the new list when the adapter is empty or when the first item differs in book id,
     * read chapter, or recommend flag. Otherwise it returns a plain Object, which onRefreshResult
     * treats as "no change". For example, old first item with chapter 3 and new first item with
     * chapter 5 and the same id returns the list. Only the first item is compared, so changes
     * further down alone do not trigger a redraw.
     */
    private Object checkDataChanged(List<LibBookBean> list) throws Exception {
        Object ret = list;
        try {
            List<LibBookBean> oldList = null;
            if (adapter != null) {
                oldList = adapter.getData();
            }
            if (oldList == null || oldList.size() <= 0) {
                return ret;
            }
            // An empty new list against a non-empty adapter falls through to the no-change marker.
            // loadLocalBooks always returns at least the placeholder item, so the new list is not
            // empty in practice.
            if (list != null && list.size() > 0 && oldList != null && oldList.size() > 0) {
                LibBookBean libBookBean = list.get(0);
                LibBookBean oldBookBean = oldList.get(0);
                if (!libBookBean.bookId.equals(oldBookBean.bookId) || libBookBean.lastReadChapterPos != oldBookBean.lastReadChapterPos
                        || libBookBean.isRecommend != oldBookBean.isRecommend) {
                    return list;
                }
            }
        } catch (Exception e) {
            // If the comparison throws, for example on a null bookId, the new list is returned so
            // that the view is refreshed rather than left stale.
            return ret;
        }
        return new Object();
    }


    /**
     * Adapts the timer tick to loadLocalBooks; the tick value is ignored.
     */
    private List<LibBookBean> loadLocalBooksDelayed(Long tick) throws Exception {
        return loadLocalBooks();
    }

    /**
     * The instanceof test is how this separates a changed list from checkDataChanged's no-change
     * marker. The history card is rebuilt in both cases.
     */
    private void onRefreshResult(Object o) throws Exception {
        if (o instanceof List) {
            AppLog2.logDebug("LibraryFragment", "onMyResume need refresh");
            List<LibBookBean> list = (List<LibBookBean>) o;
            hideStatusViews();
            adapter.setNewData(list);
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
        } else {
            AppLog2.logDebug("LibraryFragment", "onMyResume no refresh");
        }
        // refresh recent read
        rebuildHistoryCard();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, the spinner is stopped at once and nothing is loaded.
        if (!FeatureFlags.isNetworkAvailable()) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            return;
        }
        if (getContext() != null) {
            // A pull-to-refresh skips the token wait and the loading view, and calls getNetData
            // directly.
            loadShelfData(false);
        }
    }

    /**
     * Builds the list from the database in whatever order findAllBooks returns. It also refreshes
     * historyBooks as a side effect, which rebuildHistoryCard depends on.
     */
    public final List<LibBookBean> loadLocalBooks() {
        historyBooks = BookHirstoryHelper.getsInstance().findAllHirstoryBooks10();
        List<LibBookBean> list = new ArrayList<>();
        List<BookShelfDbBean> dbBooks = CollBookHelper.getsInstance().findAllBooks();
        for (int i = 0; i < dbBooks.size(); i++) {
            LibBookBean libBookBean = new LibBookBean();
            libBookBean.type = 1;
            libBookBean.title = dbBooks.get(i).getName();
            libBookBean.bookId = dbBooks.get(i).get_id();
            libBookBean.cover = dbBooks.get(i).getCover();
            libBookBean.author = dbBooks.get(i).getAuthor();
            libBookBean.chaptersCount = dbBooks.get(i).getChapter_count();
            libBookBean.lastReadChapterPos = dbBooks.get(i).getChapter_index();
            libBookBean.isRecommend = dbBooks.get(i).getIsRecommend();
            libBookBean.isUpdate = dbBooks.get(i).getIsUpdate();
            libBookBean.with_audio = dbBooks.get(i).getWith_audio();
            list.add(libBookBean);
            AppLog2.logError("LibraryFragment","to recycle:"+libBookBean.title+"---lastTime:"+dbBooks.get(i).getSortlocaltime()+"---lastChapter:"+libBookBean.lastReadChapterPos);
        }
        // An empty shelf yields a single type-4 placeholder item, so the list is never empty.
        if (list.size() <= 0) {
            LibBookBean libBookBean = new LibBookBean();
            libBookBean.type = 4;
            list.add(libBookBean);
        }
        return list;
    }

    public final void loadShelfData(boolean isFirstRefresh) {
        if (isFirstRefresh) {
            showLoadingView();
        }
        // Ends any earlier subscription so two loads do not both write to the database and the
        // adapter.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        //get net data
        Observable<List<BookShelfDbBean>> netDataObservable = null;
        // The first load waits for a session token; later loads call the server directly.
        if (isFirstRefresh) {
            netDataObservable = getNetDataAfterTokenCheck();
        } else {
            netDataObservable = getNetData();
        }

        netDataObservable
                .observeOn(Schedulers.io())
                .map(list -> mergeWithDb(list))//merge db data
                .<List<BookShelfDbBean>>map(LibraryFragment::saveBooksToDb)//save to db
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BookShelfDbBean>>() {
                    @Override
                    public void onComplete() {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription here is what onMyResume checks to decide
                        // whether a network load is still running.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<BookShelfDbBean> t) {
                        // Disposing after the first result stops the token-polling interval in
                        // getNetDataAfterTokenCheck, so each load delivers one result.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // If the screen is gone, it stops after disposal and before touching any
                        // views.
                        if (isUIFinish()) {
                            return;
                        }
                        // The adapter is filled from the database instead of the network list, so
                        // the order and merged fields match what a later local reload shows.
                        adapter.setNewData(loadLocalBooks());
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }


                        rebuildHistoryCard();
                        hideStatusViews();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        AppLog2.logError("LibraryFragment", "load shelf data error:" + e.toString());
                        // A failed load shows the error view even when earlier data is already on
                        // screen.
                        showErrorView();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }


                });
    }

    public final Observable<List<BookShelfDbBean>> getNetDataAfterTokenCheck() {
        // Emits the first tick after 200 ms, then one every 5000 ms. The filter drops ticks while
        // the stored session token is empty, and each tick that passes starts a fetch. Polling
        // continues until loadShelfData's observer disposes the chain after its first result.
        return Observable.interval(200, 5000, TimeUnit.MILLISECONDS)
                .filter(tick -> {
                    String token = PrefsHelper.getString("BOOK_SESSION_TOKEN", "");
                    if (!TextUtils.isEmpty(token)) {
                        AppLog2.logDebug("LibraryFragment", "get SESSION_TOKEN");
                        return true;
                    } else {
                        AppLog2.logDebug("LibraryFragment", "getBookShelfInfo SESSION_TOKEN empty");
                        return false;
                    }

                })
                .subscribeOn(Schedulers.io())
                .flatMap(tick -> fetchNetDataDelayed(tick));
    }

    private Observable<List<BookShelfDbBean>> fetchNetDataDelayed(Long tick) throws Exception {
        return getNetData();
    }


    /**
     * Combines each network row with its stored row, if any, and returns new beans ready to save.
     */
    private List mergeWithDb(List<BookShelfDbBean> list) throws Exception {
        List<BookShelfDbBean> ret = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BookShelfDbBean collBookBean = list.get(i);
            BookShelfDbBean dbBean = CollBookHelper.getsInstance().findBookById(collBookBean.get_id());
            if (dbBean != null) {
                // A book stored as recommended stays recommended and keeps its stored sort time,
                // or gets the current time if none was stored.
                if (dbBean.getIsRecommend()) {
                    collBookBean.setIsRecommend(true);
                    if (TextUtils.isEmpty(dbBean.getSortlocaltime())) {
                        collBookBean.setSortlocaltime(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                    } else {
                        collBookBean.setSortlocaltime(dbBean.getSortlocaltime());
                    }
                } else {
                    collBookBean.setIsRecommend(false);
                    // A regular book is marked updated when the server reports more chapters than
                    // stored, for example 120 against 118. Its sort time becomes the later of the
                    // network and stored times.
                    if (collBookBean.getChapter_count() > dbBean.getChapter_count()) {
                        collBookBean.setIsUpdate(true);
                    }
                    try {
                        collBookBean.setSortlocaltime(latestTime(collBookBean.getSortlocaltime(), dbBean.getSortlocaltime()));
                        AppLog2.logError("LibraryFragment", "find db collBookBean.getLastRead():" + collBookBean.getSortlocaltime()
                                + "---dbBean.getSortlocaltime():" + dbBean.getSortlocaltime());
                    } catch (Exception e) {
                        AppLog2.logError("LibraryFragment", "lastestTime error:" + e.toString() + "----title:" + collBookBean.getName());
                    }

                }
                // A non-empty stored name replaces the name from the server.
                if (!TextUtils.isEmpty(dbBean.getName())) {
                    collBookBean.setName(dbBean.getName());
                }
            } else if (collBookBean.getIsRecommend()) {
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.DAY_OF_MONTH, -300 - i);
                collBookBean.setSortlocaltime(DateUtils.formatDate(c.getTime().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            }
            ret.add(collBookBean);
        }
        return ret;
    }

    /**
     * Returns the text before the first '+' only when the time contains "+0000". Any other
     * non-empty string comes back unchanged, and null or empty gives "".
     */
    public final String formatTime(String time) {
        String formatTime = "";
        if (!TextUtils.isEmpty(time)) {
            if (!time.contains("+0000")) {
                return time;
            }
            formatTime = time.substring(0, time.indexOf("+"));
        }

        return formatTime;
    }

    /**
     * If both times are null, the current time is returned. If only one is present, that one is
     * returned. Otherwise both are parsed with the API pattern and the later one is returned, with
     * ties going to the network value.
     */
    public final String latestTime(String dateNet, String dateDb) {
        if (dateNet == null && dateDb == null) {
            AppLog2.logError("LibraryFragment", "getLastestTime dateNet == null && dateDb == null");
            return DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss");
        }

        if (dateNet == null && dateDb != null) {
            return dateDb;
        }
        if (dateNet != null && dateDb == null) {
            return dateNet;
        }
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date dateNetObj = TimeZoneHelper.parseDate(dateNet, apiDateFormat);
        Date dateDbObj = TimeZoneHelper.parseDate(dateDb, apiDateFormat);
        if (dateNetObj.getTime() >= dateDbObj.getTime()) {
            return dateNet;
        }
        return dateDb;
    }

    /**
     * Static so it can be used as a method reference in the map chain. It saves a non-empty list
     * and returns the same list either way, so the chain continues with it.
     */
    public static List saveBooksToDb(List<BookShelfDbBean> list) throws Exception {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AppLog2.logDebug("LibraryFragment", "addToDb:" + list.get(i).getName() + "---  " + list.get(i).getSortlocaltime() + "-- recommend:" + list.get(i).getIsRecommend());
            }
            CollBookHelper.getsInstance().saveBooks(list);
        }
        return list;
    }

    public final Observable<List<BookShelfDbBean>> getNetData() {
        AppLog2.logDebug("LibraryFragment", "getNetData");
        // Zip waits for one shelf response and one recommendation response and combines them. An
        // error in either request ends the whole result in onError.
        return Observable.zip(
                getBookShelfListObservable(),
                getBookShelfInfoObservable(),
                new BiFunction<BookShelfListNetEntity, BookShelfNewEntity, List<BookShelfDbBean>>() {

                    @Override
                    public List<BookShelfDbBean> apply(BookShelfListNetEntity bookShelfListNetEntity, BookShelfNewEntity bookShelfNewEntity) throws Exception {
                        List<BookShelfDbBean> ret = new ArrayList<>();
                        Set<String> existBooksSet = new HashSet<>();
                        // If the shelf call does not return the success code, no shelf books are
                        // added and the result holds only recommendations.
                        if (bookShelfListNetEntity.code == RxHttpManager.CODE_SUCCESS) {
                            List<BookShelfListNetEntity> l = bookShelfListNetEntity.data;
                            if (l != null && l.size() > 0) {
                                for (int i = 0; i < l.size(); i++) {
                                    BookShelfListNetEntity bookShelfListNetEntity1 = l.get(i);
                                    BookShelfDbBean dbBean = new BookShelfDbBean();
                                    dbBean.set_id(bookShelfListNetEntity1.id);
                                    dbBean.setName(bookShelfListNetEntity1.name);
                                    dbBean.setAuthor(bookShelfListNetEntity1.author);
                                    dbBean.setCover(bookShelfListNetEntity1.cover);
                                    dbBean.setIsUpdate(false);
                                    dbBean.setIsRecommend(false);
                                    String editTime = formatTime(bookShelfListNetEntity1.update_time);
                                    dbBean.setUpdate_time(bookShelfListNetEntity1.update_time);
                                    dbBean.setWith_audio(bookShelfListNetEntity1.with_audio);
                                    String shelfUpdateTime = formatTime(bookShelfListNetEntity1.shelf_updated_at);
                                    if (bookShelfListNetEntity1.read_progress != null) {
                                        dbBean.setChapter_index(bookShelfListNetEntity1.read_progress.chapter_index);
                                        AppLog2.logDebug("LibraryFragment", "net:" + dbBean.getName() + "--read_progress chapterindex:" + bookShelfListNetEntity1.read_progress.chapter_index);
                                        String progressTime  = formatTime(bookShelfListNetEntity1.read_progress.updated_at);
                                        if(TextUtils.isEmpty(progressTime)&& !TextUtils.isEmpty(shelfUpdateTime)){
                                            progressTime = shelfUpdateTime;
                                        }
                                        // Sort time from the progress time (falling back to the
                                        // shelf update time) and the edit time. If both exist, the
                                        // later one is used; if only one exists, that one is used.
                                        // With neither, the time is now minus one second per
                                        // position, for example 3000 ms earlier for the fourth
                                        // book.
                                        if (TextUtils.isEmpty(progressTime) && !TextUtils.isEmpty(editTime)) {
                                            dbBean.setSortlocaltime(editTime);
                                        } else if (!TextUtils.isEmpty(progressTime) && TextUtils.isEmpty(editTime)) {
                                            dbBean.setSortlocaltime(progressTime);
                                        } else if (!TextUtils.isEmpty(progressTime) && !TextUtils.isEmpty(editTime)){
                                            String lastRead = latestTime(progressTime, editTime);
                                            dbBean.setSortlocaltime(lastRead);
                                        }else {
                                            dbBean.setSortlocaltime(DateUtils.formatDate(System.currentTimeMillis() - i * 1000, "yyyy-MM-dd'T'HH:mm:ss"));
                                        }

                                        AppLog2.logDebug("LibraryFragment", "net:" + dbBean.getName() + "--lastReadTime:" + dbBean.getSortlocaltime()+"---editTime:"+editTime+"---progressTime:"+progressTime+"---shelf_updated_at:"+shelfUpdateTime);
                                    }else{
                                        // Without read progress, the sort time is set only from
                                        // the shelf update time and otherwise stays unset, for
                                        // mergeWithDb's latestTime to resolve.
                                        if (!TextUtils.isEmpty(shelfUpdateTime)) {
                                            dbBean.setSortlocaltime(shelfUpdateTime);
                                        }
                                        AppLog2.logError("LibraryFragment", "net:" + dbBean.getName() + "--lastReadTime:" + dbBean.getSortlocaltime()+"---editTime:"+editTime+"---progressTime null  ---shelf_updated_at:"+shelfUpdateTime);
                                    }
                                    dbBean.setChapter_count(bookShelfListNetEntity1.chapter_count);
                                    ret.add(dbBean);
                                    // Tracks shelf ids so the same book is not also added as a
                                    // recommendation.
                                    existBooksSet.add(bookShelfListNetEntity1.id);
                                }
                            }
                        }
                        String jsonStr = PrefsHelper.getString(deleteRecommendIdsKey, "");
                        Set<String> list = null;
                        try {
                            // Ids deleted through deleteBooks join the exclusion set. A missing or
                            // unparsable stored value is ignored.
                            list = (HashSet<String>) JsonUtils.fromJson(jsonStr, new TypeToken<Set<String>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                for (String id : list) {
                                    existBooksSet.add(id);
                                }
                            }
                        } catch (Exception e) {

                        }
                        if (bookShelfNewEntity != null) {
                            List<BookShelfNewEntity.DataBean> l = bookShelfNewEntity.data;
                            if (l != null && l.size() > 0) {
                                for (int i = 0; i < l.size(); i++) {
                                    BookShelfNewEntity.DataBean dataBean = l.get(i);
                                    // Only sections of type 57 supply recommendations. Each one
                                    // not already excluded is added with isRecommend true and
                                    // chapter index -1.
                                    if (dataBean.type == 57) {
                                        List<BookMallEntity.DetailBean> detailBeans = dataBean.detail;
                                        if (detailBeans != null && detailBeans.size() > 0) {
                                            for (int k = 0, size = detailBeans.size(); k < size; k++) {
                                                BookMallEntity.DetailBean detailBean = detailBeans.get(k);
                                                if (!existBooksSet.contains(detailBean.id)) {
                                                    BookShelfDbBean dbBean = new BookShelfDbBean();
                                                    dbBean.set_id(detailBean.id);
                                                    dbBean.setName(detailBean.name);
                                                    dbBean.setAuthor(detailBean.author);
                                                    dbBean.setCover(detailBean.cover);
                                                    dbBean.setIsUpdate(false);
                                                    dbBean.setIsRecommend(true);
                                                    dbBean.setChapter_index(-1);
                                                    dbBean.setWith_audio(detailBean.with_audio);
                                                    ret.add(dbBean);
                                                    AppLog2.logInfo("LibraryFragment", "recommend:" + dbBean.getName());
                                                }
                                            }
                                        }
                                        // Stored recommendations are cleared for each type-57
                                        // section before the new list is saved later in the chain.
                                        CollBookHelper.getsInstance().deleteRecommendBook();
                                    }
                                }
                            }
                        }
                        return ret;
                    }
                });

    }

    //get shelf book list
    public final Observable<BookShelfListNetEntity> getBookShelfListObservable() {
        // The shelf list request is retried through RetryWithDelay before its error reaches the
        // zip.
        return RxHttpManager
                .getManager()
                .createService(BookService.class)
                .getBookShelfList()
                .retryWhen(new RetryWithDelay(1))
                .subscribeOn(Schedulers.io());
    }

    //get recommend book list
    public final Observable<BookShelfNewEntity> getBookShelfInfoObservable() {
        // Recommendations are requested for the device's country code, with the same retry policy
        // as the shelf list.
        return RxHttpManager
                .getManager()
                .createService(BookService.class)
                .getBookShelfInfo(CountryUtils.getCountryCode())
                .retryWhen(new RetryWithDelay(1))
                .subscribeOn(Schedulers.io());
    }

}
