/*
 * Binds the six views of the brightness dialog from its content view and clears them on unbind.
 * Every lookup is required, so binding throws with the named field if the layout lacks any of
 * these ids or holds a view of another type.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.ficread.free.book.us.gp.R;

import butterknife.internal.Utils;

public class BrightnessDialog_ViewBinding implements Unbinder {
  public BrightnessDialog target;

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target, View source) {
    this.target = target;

    // No listeners are attached here; the dialog sets its own in onCreate after binding.
    target.brightnessBar = Utils.findRequiredViewAsType(source, R.id.brightness_bar, "field 'brightnessBar'", AppCompatSeekBar.class);
    target.toggleBrightnessIv = Utils.findRequiredViewAsType(source, R.id.toggle_brightness_iv, "field 'toggleBrightnessIv'", ImageView.class);
    target.leftBrightnessIc = Utils.findRequiredViewAsType(source, R.id.left_brightness_ic, "field 'leftBrightnessIc'", ImageView.class);
    target.rightBrightnessIc = Utils.findRequiredViewAsType(source, R.id.right_brightness_ic, "field 'rightBrightnessIc'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightnessDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and the dialog must not touch them afterwards.
    target.brightnessBar = null;
    target.toggleBrightnessIv = null;
    target.leftBrightnessIc = null;
    target.rightBrightnessIc = null;
    target.rootLayout = null;
    target.descTv = null;
  }
}
