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

import g.c.c;

public class FBookDetailActivity_ViewBinding implements Unbinder {
  public FBookDetailActivity target;

  @UiThread
  public FBookDetailActivity_ViewBinding(FBookDetailActivity target, View source) {
    // Kept so unbind clears the same instance that was bound.
    this.target = target;

    target.back = c.d(source, R.id.back, "field 'back'", ImageView.class);
    target.titleTv = c.d(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.bookTitleLayout = c.d(source, R.id.book_title_layout, "field 'bookTitleLayout'", LinearLayout.class);
    target.bookCoverIv = c.d(source, R.id.book_cover_iv, "field 'bookCoverIv'", ImageView.class);
    target.bookNameTv = c.d(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.bookAuthorTv = c.d(source, R.id.book_author_tv, "field 'bookAuthorTv'", TextView.class);
    target.bookCountTv = c.d(source, R.id.book_count_tv, "field 'bookCountTv'", TextView.class);
    target.state = c.d(source, R.id.state, "field 'state'", TextView.class);
    target.bookFragmentLayout = c.d(source, R.id.book_fragment_layout, "field 'bookFragmentLayout'", ConsecutiveScrollerLayout.class);
    target.BookDetailJoinBookShelfLayout = c.d(source, R.id.BookDetailJoinBookShelfLayout, "field 'BookDetailJoinBookShelfLayout'", LinearLayout.class);
    target.BookDetailJoinBookShelfTv = c.d(source, R.id.BookDetailJoinBookShelfTv, "field 'BookDetailJoinBookShelfTv'", TextView.class);
    target.BookDetailOpenBookTextView = c.d(source, R.id.BookDetailOpenBookTextView, "field 'BookDetailOpenBookTextView'", TextView.class);
    target.bookDetailStartReadLayout = c.d(source, R.id.bookDetailStartReadLayout, "field 'bookDetailStartReadLayout'", ConstraintLayout.class);
    target.consecutiveScrollerLayout = c.d(source, R.id.consecutiveScrollerLayout, "field 'consecutiveScrollerLayout'", ConsecutiveScrollerLayout.class);
    target.add_img = c.d(source, R.id.add_img, "field 'add_img'", ImageView.class);
    target.mNavigationView = c.d(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawLayout = c.d(source, R.id.draw_layout, "field 'mDrawLayout'", DrawerLayout.class);
    target.star1 = c.d(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = c.d(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = c.d(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = c.d(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = c.d(source, R.id.star5, "field 'star5'", ImageView.class);
    target.readNumTv = c.d(source, R.id.read_num_tv, "field 'readNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBookDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // Every field is nulled, so any view access after unbind sees null.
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
