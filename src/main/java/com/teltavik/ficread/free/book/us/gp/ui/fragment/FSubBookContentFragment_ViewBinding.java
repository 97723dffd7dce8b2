/*
 * Connects an FSubBookContentFragment to the thirteen views its content layout must contain, and
 * later disconnects them. The constructor looks up each view by id with a type check and stores it
 * in the fragment's matching public field. unbind reverses this by nulling every field, and it may
 * be called only once per binding.
 */
package com.teltavik.ficread.free.book.us.gp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.ficread.free.book.us.gp.R;

public class FSubBookContentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to reject a second
   * call.
   */
  public FSubBookContentFragment target;

  @UiThread
  public FSubBookContentFragment_ViewBinding(FSubBookContentFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted field description in the
    // message, so the fragment never receives a partly bound set of views.
    target.bookDescTv = Utils.findRequiredViewAsType(source, R.id.book_desc_tv, "field 'bookDescTv'", TextView.class);
    target.unfoldView = Utils.findRequiredViewAsType(source, R.id.unfold_view, "field 'unfoldView'", ImageView.class);
    target.bookFirstContentTv = Utils.findRequiredViewAsType(source, R.id.book_first_content_tv, "field 'bookFirstContentTv'", TextView.class);
    target.bookContentLayout = Utils.findRequiredViewAsType(source, R.id.book_content_layout, "field 'bookContentLayout'", LinearLayout.class);
    target.openBookTv = Utils.findRequiredViewAsType(source, R.id.open_book_tv, "field 'openBookTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.openBookLayout = Utils.findRequiredViewAsType(source, R.id.open_book_layout, "field 'openBookLayout'", ConstraintLayout.class);
    target.bookRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_reference_recycler_view, "field 'bookRecommendRecyclerView'", RecyclerView.class);
    target.chaptersTv = Utils.findRequiredViewAsType(source, R.id.chapters_tv, "field 'chaptersTv'", TextView.class);
    target.bookStateTv = Utils.findRequiredViewAsType(source, R.id.book_state_tv, "field 'bookStateTv'", TextView.class);
    target.chapters_rl = Utils.findRequiredViewAsType(source, R.id.chapters_rl, "field 'chapters_rl'", RelativeLayout.class);
    target.mChapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'mChapterTitle'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSubBookContentFragment target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw instead of nulling an
    // already cleared fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields read null, which is what the null check
    // in the chapter fetch callback guards against.
    target.bookDescTv = null;
    target.unfoldView = null;
    target.bookFirstContentTv = null;
    target.bookContentLayout = null;
    target.openBookTv = null;
    target.arrowIv = null;
    target.openBookLayout = null;
    target.bookRecommendRecyclerView = null;
    target.chaptersTv = null;
    target.bookStateTv = null;
    target.chapters_rl = null;
    target.mChapterTitle = null;
    target.mAdContainer = null;
  }
}
