/*
 * Fills the nine view fields of a PageView from a source view and nulls them again on unbind.
 * Unlike a required lookup, every field here is looked up as optional. A layout that lacks one of
 * these ids leaves that field null instead of failing, so PageView code must allow for null in any
 * of them.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.teltavik.ficread.free.book.us.gp.R;

import butterknife.internal.Utils;

public final class PageView_ViewBinding implements Unbinder {
  public PageView target;

  @UiThread
  public PageView_ViewBinding(PageView target, View source) {
    this.target = target;

    // An optional lookup still checks the type: a view found under the id but of another class
    // makes the cast throw rather than return null.
    target.readRecyclerView = Utils.findOptionalViewAsType(source, R.id.read_recycler_view, "field 'readRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.curPagePositionTv = Utils.findOptionalViewAsType(source, R.id.cur_page_position_tv, "field 'curPagePositionTv'", TextView.class);
    target.allPagePositionTv = Utils.findOptionalViewAsType(source, R.id.all_page_position_tv, "field 'allPagePositionTv'", TextView.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.lockChapterView = Utils.findOptionalViewAsType(source, R.id.lock_view, "field 'lockChapterView'", LockChapterView.class);
    target.chapterCoin = Utils.findOptionalViewAsType(source, R.id.chapter_coin, "field 'chapterCoin'", ImageView.class);
    target.coin_num = Utils.findOptionalViewAsType(source, R.id.coin_num, "field 'coin_num'", TextView.class);
  }

  @Override
  public void unbind() {
    PageView target = this.target;
    // Clearing target right after this check makes any later unbind fail here, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field that stayed null because its view was absent is simply set to null again.
    target.readRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.titleTv = null;
    target.curPagePositionTv = null;
    target.allPagePositionTv = null;
    target.rootLayout = null;
    target.lockChapterView = null;
    target.chapterCoin = null;
    target.coin_num = null;
  }
}
