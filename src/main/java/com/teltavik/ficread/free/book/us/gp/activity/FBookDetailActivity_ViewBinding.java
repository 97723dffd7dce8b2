/*
 * Binds FBookDetailActivity's annotated fields: the constructor finds each required view by id
 * under source and assigns it with a type check, and unbind sets every bound field back to null.
 * chapterNavView is not bound here; showBookDetail looks it up instead.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.navigation.NavigationView;
import com.teltavik.ficread.free.book.us.gp.R;

import butterknife.internal.Utils;

public class FBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them as cleared.
   */
  public FBookDetailActivity target;

  /**
   * findRequiredViewAsType fails with an exception that names the quoted field when an id is
   * missing from source or its view has a different class, so the layout must contain every id
   * listed below.
   */
  @UiThread
  public FBookDetailActivity_ViewBinding(FBookDetailActivity target, View source) {
    this.target = target;

    // Each id matches the @BindView annotation on the same field in FBookDetailActivity; a change
    // to one must be mirrored in the other.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.bookTitleLayout = Utils.findRequiredViewAsType(source, R.id.book_title_layout, "field 'bookTitleLayout'", LinearLayout.class);
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.book_cover_iv, "field 'bookCoverIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.bookAuthorTv = Utils.findRequiredViewAsType(source, R.id.book_author_tv, "field 'bookAuthorTv'", TextView.class);
    target.bookCountTv = Utils.findRequiredViewAsType(source, R.id.book_count_tv, "field 'bookCountTv'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.bookFragmentLayout = Utils.findRequiredViewAsType(source, R.id.book_fragment_layout, "field 'bookFragmentLayout'", ConsecutiveScrollerLayout.class);
    target.BookDetailJoinBookShelfLayout = Utils.findRequiredViewAsType(source, R.id.BookDetailJoinBookShelfLayout, "field 'BookDetailJoinBookShelfLayout'", LinearLayout.class);
    target.BookDetailJoinBookShelfTv = Utils.findRequiredViewAsType(source, R.id.BookDetailJoinBookShelfTv, "field 'BookDetailJoinBookShelfTv'", TextView.class);
    target.BookDetailOpenBookTextView = Utils.findRequiredViewAsType(source, R.id.BookDetailOpenBookTextView, "field 'BookDetailOpenBookTextView'", TextView.class);
    target.bookDetailStartReadLayout = Utils.findRequiredViewAsType(source, R.id.bookDetailStartReadLayout, "field 'bookDetailStartReadLayout'", ConstraintLayout.class);
    target.consecutiveScrollerLayout = Utils.findRequiredViewAsType(source, R.id.consecutiveScrollerLayout, "field 'consecutiveScrollerLayout'", ConsecutiveScrollerLayout.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'mDrawLayout'", DrawerLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.readNumTv = Utils.findRequiredViewAsType(source, R.id.read_num_tv, "field 'readNumTv'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before the fields are
   * reset.
   */
  @Override
  @CallSuper
  public void unbind() {
    FBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds the activity, even while its fields are
    // being reset below.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.bookTitleLayout = null;
    target.bookCoverIv = null;
    target.bookNameTv = null;
    target.bookAuthorTv = null;
    target.bookCountTv = null;
    target.state = null;
    target.bookFragmentLayout = null;
    target.BookDetailJoinBookShelfLayout = null;
    target.BookDetailJoinBookShelfTv = null;
    target.BookDetailOpenBookTextView = null;
    target.bookDetailStartReadLayout = null;
    target.consecutiveScrollerLayout = null;
    target.add_img = null;
    target.mNavigationView = null;
    target.mDrawLayout = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.readNumTv = null;
  }
}
