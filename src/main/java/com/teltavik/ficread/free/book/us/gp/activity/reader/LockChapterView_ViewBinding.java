/*
 * Looks up the eight views that a LockChapterView uses inside a given source view, stores them in
 * its fields, and clears them again on unbind. The constructor must run on the UI thread after the
 * layout is inflated. Unbind may run only once: a second call finds target already null and
 * throws.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.ficread.free.book.us.gp.R;

import butterknife.internal.Utils;

public class LockChapterView_ViewBinding implements Unbinder {
  public LockChapterView target;

  @UiThread
  public LockChapterView_ViewBinding(LockChapterView target, View source) {
    this.target = target;

    // Every lookup here is required. If the id is absent from source, ButterKnife throws with the
    // quoted field name in its message. The AsType variants also fail if the view found is not of
    // the given class.
    target.gradientLockView = Utils.findRequiredView(source, R.id.gradient_lock_view, "field 'gradientLockView'");
    target.lockIv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lockIv'", ImageView.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.gotoVipzone = Utils.findRequiredView(source, R.id.goto_vipzone, "field 'gotoVipzone'");
    target.coinCostZone = Utils.findRequiredView(source, R.id.coin_cost_context, "field 'coinCostZone'");
    target.coin_cost_tips = Utils.findRequiredViewAsType(source, R.id.coin_cost_tips, "field 'coin_cost_tips'", TextView.class);
    target.coin_select = Utils.findRequiredViewAsType(source, R.id.coin_select, "field 'coin_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockChapterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references, so the views can be collected along with their
    // layout.
    target.gradientLockView = null;
    target.lockIv = null;
    target.lockLayout = null;
    target.rootLayout = null;
    target.gotoVipzone = null;
    target.coinCostZone = null;
    target.coin_cost_tips = null;
    target.coin_select = null;
  }
}
