/*
 * Connects a LibraryFragment to the views inside its inflated layout, and later disconnects them.
 * The constructor looks up seven views by id and stores them in the fragment's fields. unbind
 * clears those fields, and it may run only once.
 */
package com.teltavik.ficread.free.book.us.gp.ui.fm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.ficread.free.book.us.gp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibraryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the bindings are live; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public LibraryFragment target;

  @UiThread
  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the quoted field description names the field in the exception
    // thrown when the id is absent or the view has another type.
    target.mRvBookShelfRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_book_shelf_recycle_view, "field 'mRvBookShelfRecycleView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shelf_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'edit'", ImageView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", ImageView.class);
    target.libTopZone = Utils.findRequiredViewAsType(source, R.id.lib_top_zone, "field 'libTopZone'", ConstraintLayout.class);
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    // Clearing the reference before nulling the fields means a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBookShelfRecycleView = null;
    target.mSmartRefreshLayout = null;
    target.nestedScrollView = null;
    target.edit = null;
    target.history = null;
    target.libTopZone = null;
    target.task = null;
  }
}
