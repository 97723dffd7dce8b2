/*
 * Shows the content tab of a book's detail page. It fills in the description (folded to three
 * lines with a toggle), the chapter count, the finished state, the first chapter's text fetched
 * over the network, and up to six recommendations in a three-column grid. initViews reads a
 * BookDetailEntity from the "extra_data" argument; without one, no view is filled and no listener
 * is attached. The fetch's Disposable is kept in a field so that onDestroyView can cancel it. The
 * raw chapter text is also stored in ChapterCache under its chapter id.
 */
package com.teltavik.ficread.free.book.us.gp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.BookDetailEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.RecommendationEntity;

import app.reader.pager.ChapterCache;
import app.net.rx.RxHttpManager;
import app.analytics.EventTracker;
import app.config.EventNames;
import com.teltavik.ficread.free.book.us.gp.event.OpenChaptersEvent;
import app.mall.adapter.RecommendAdapter;
import app.ui.base.BaseStatusFragment;
import app.util.ByteCipher;
import app.util.common.DensityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书籍内容Fragment
 */
public class FSubBookContentFragment extends BaseStatusFragment {

    /**
     * The view fields below are assigned by the matching ViewBinding class and set back to null
     * when it unbinds.
     */
    @BindView(R.id.book_desc_tv)
    public TextView bookDescTv;
    @BindView(R.id.unfold_view)
    public ImageView unfoldView;
    @BindView(R.id.book_first_content_tv)
    public TextView bookFirstContentTv;
    @BindView(R.id.book_content_layout)
    public LinearLayout bookContentLayout;
    @BindView(R.id.open_book_tv)
    public TextView openBookTv;
    @BindView(R.id.arrow_iv)
    public ImageView arrowIv;
    @BindView(R.id.open_book_layout)
    public ConstraintLayout openBookLayout;
    @BindView(R.id.book_reference_recycler_view)
    public RecyclerView bookRecommendRecyclerView;
    @BindView(R.id.chapters_tv)
    public TextView chaptersTv;
    @BindView(R.id.book_state_tv)
    public TextView bookStateTv;
    @BindView(R.id.chapters_rl)
    public RelativeLayout chapters_rl;
    @BindView(R.id.chapter_title)
    public TextView mChapterTitle;
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;

    public RecommendAdapter recommendAdapter;
    public Disposable disposable;
    /**
     * Starts false, matching the three-line clamp applied after the first layout;
     * toggleDescription flips it on each click.
     */
    public boolean descExpanded;
    public BookDetailEntity bookDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.fm_sub_book_content;
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            bookDetail = arguments.getParcelable("extra_data");
            // Returning here leaves every view at its layout default and wires no click listeners.
            if (bookDetail == null) {
                return;
            }

            //关于书籍
            if (!TextUtils.isEmpty(bookDetail.description)) {
                // Each pair of whitespace characters or CRLF becomes one space, so "a  b" (two
                // spaces) reads "a b" and four spaces shrink to two.
                bookDescTv.setText(bookDetail.description.replaceAll("\\s\\s|\\r\\n", " "));
            }
            //Chapter
            chaptersTv.setText(bookDetail.chapter_count + " Chapters");
            //Book State
            bookStateTv.setText(bookDetail.finished == 1 ? "Completed" : "Ongoing");
            //首章内容
            loadFirstChapter(bookDetail.id, bookDetail.first_chapter_id);

            bookRecommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Adds the spacing decoration only once, so running initViews again on the same
            // RecyclerView does not stack the gaps.
            if (bookRecommendRecyclerView.getItemDecorationCount() == 0) {
                bookRecommendRecyclerView.addItemDecoration(new com.teltavik.ficread.free.book.us.gp.view.decoration.SpaceItemDecoration2(DensityUtils
                        .dp2px(11)));
            }
            recommendAdapter = new RecommendAdapter(getContext(), R.layout.item_recommend_detail, null);
            bookRecommendRecyclerView.setAdapter(recommendAdapter);
            if (bookDetail.recommendation != null) {
                List<RecommendationEntity> list = new ArrayList<>();
                // Only indexes 0 to 5 are copied, so ten recommendations fill two rows of three in
                // the grid and the rest are dropped.
                for (int i = 0; i < bookDetail.recommendation.size(); i++) {
                    if (i < 6) {
                        list.add(bookDetail.recommendation.get(i));
                    }
                }
                recommendAdapter.setData(list);
            }

            bindClickListeners(bookDetail);

            // Lines are unlimited before layout so that getLineCount in the listener counts the
            // whole description rather than a clipped part.
            bookDescTv.setMaxLines(Integer.MAX_VALUE);
            bookDescTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A description of three lines or fewer has nothing to fold, so the toggle is
                    // hidden; a longer one is clamped to three lines with the icon matching
                    // descExpanded == false.
                    if (bookDescTv.getLineCount() <= 3) {
                        unfoldView.setVisibility(View.GONE);
                    } else {
                        bookDescTv.setMaxLines(3);
                        unfoldView.setImageResource(R.drawable.book_detail_shrink_icon);
                    }

                    // removeOnGlobalLayoutListener exists from API 16 on; where it runs, the fold
                    // check happens only on the first layout pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bookDescTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            mChapterTitle.setText(bookDetail.first_chapter_title);
            onBookBound();
        }
    }

    public final void loadFirstChapter(String bookId, String chapterId) {
        // Start time for the latency figure reported in both the success and failure events.
        long startTime = System.currentTimeMillis();
        RxHttpManager.getManager().fetchBookContent(bookId, chapterId,
                new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel a request that is still in flight.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String result) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("time", ByteCipher.encode(System.currentTimeMillis() - startTime));
                        EventTracker.getInstance().track("getbook_content_success", map);
                        hideStatusViews();
                        // The cache gets the unformatted response, before blank lines and
                        // whitespace pairs are stripped below.
                        ChapterCache.getInstance().put(chapterId, result);

                        try {
                            ByteArrayInputStream is = new ByteArrayInputStream(result.getBytes());
                            InputStreamReader isr = new InputStreamReader(is);
                            BufferedReader br = new BufferedReader(isr);
                            String line;
                            StringBuilder sb = new StringBuilder();
                            // Blank lines are skipped, and every whitespace pair or CRLF inside a
                            // kept line is removed with no replacement; for example "Hi
                            // there\n\nBye" becomes "Hithere\nBye\n".
                            while ((line = br.readLine()) != null) {
                                if (line.equals("")) {
                                    continue;
                                }
                                sb.append(line.replaceAll("\\s\\s|\\r\\n", ""));
                                sb.append("\n");
                            }

                            // The view may already be unbound when the response arrives; empty
                            // output leaves the existing text in place.
                            if (bookFirstContentTv != null && !TextUtils.isEmpty(sb.toString())) {
                                bookFirstContentTv.setText(sb.toString());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure only records the elapsed time and the error message; the status
                        // views are left as they were.
                        try {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("time", ByteCipher.encode(System.currentTimeMillis() - startTime));
                            map.put("error", throwable.getMessage());
                            EventTracker.getInstance().track("getbook_content_fail", map);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void bindClickListeners(BookDetailEntity bookInfo) {
        unfoldView.setOnClickListener(v -> toggleDescription(v));
        // bookInfo is captured by the lambda, so the click opens the book bound at this point.
        openBookLayout.setOnClickListener(view -> onOpenBookClick(bookInfo, view));
        chapters_rl.setOnClickListener(view -> {
            Tracker.onClick(view);
            // The chapter list is requested through an EventBus event; whichever subscriber
            // receives OpenChaptersEvent opens it.
            EventBus.getDefault().post(new OpenChaptersEvent());
        });
    }

    public final void onBookBound() {
    }

    private void toggleDescription(View view) {
        Tracker.onClick(view);
        descExpanded = !descExpanded;
        if (descExpanded) {
            // Expanded removes the line limit and shows the fold icon; collapsed returns to three
            // lines and the shrink icon.
            bookDescTv.setMaxLines(Integer.MAX_VALUE);
            unfoldView.setImageResource(R.drawable.book_detail_fold_icon);
        } else {
            bookDescTv.setMaxLines(3);
            unfoldView.setImageResource(R.drawable.book_detail_shrink_icon);
        }
    }

    private void onOpenBookClick(BookDetailEntity bookInfo, View view) {
        Tracker.onClick(view);
        Map<String, String> map = new HashMap<>();
        map.put("BookName", bookInfo.name);
        map.put("BookId", bookInfo.id);
        // The click is tracked with the book's name and id before the reader opens, with
        // "ReadMore" passed as the last argument.
        EventTracker.getInstance().track(EventNames.OPEN_BOOK_CLICK, map);

        FReaderActivity.gotoActivity(getContext(),bookInfo.id,bookInfo.name,bookInfo.author,bookInfo.cover,"ReadMore");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing stops a pending chapter fetch from delivering its callbacks after the views
        // are released; it is null if no fetch ever subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
