/*
 * Binds the eight clickable views of the style dialog and routes each of their clicks to
 * StyleSettingDialog.onClick, then undoes both on unbind. Each raw view is kept in a field here
 * alongside the typed field on the dialog, so unbind can still remove the listener after the
 * dialog's fields are nulled. Binding should happen once per content view, and unbind only once,
 * since a second call throws.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.ficread.free.book.us.gp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StyleSettingDialog_ViewBinding implements Unbinder {
  public StyleSettingDialog target;

  /**
   * Each of these fields holds a view whose listener unbind removes; all of them are null after
   * unbind.
   */
  public View subjoinTvView;

  public View subsideTvView;

  public View toggleFontIvView;

  public View bookStyleNightView;

  public View bookStyleWhiteView;

  public View bookStyleGreenView;

  public View bookStyleYellowView;

  public View rootLayoutView;

  @UiThread
  public StyleSettingDialog_ViewBinding(StyleSettingDialog target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent, with a message naming both the field and
    // onClick. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.SubjoinTv, "field 'SubjoinTv' and method 'onClick'");
    target.SubjoinTv = Utils.castView(view, R.id.SubjoinTv, "field 'SubjoinTv'", TextView.class);
    subjoinTvView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap changes the font size only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SubsideTv, "field 'SubsideTv' and method 'onClick'");
    target.SubsideTv = Utils.castView(view, R.id.SubsideTv, "field 'SubsideTv'", TextView.class);
    subsideTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_font_iv, "field 'toggleFontIv' and method 'onClick'");
    target.toggleFontIv = Utils.castView(view, R.id.toggle_font_iv, "field 'toggleFontIv'", ImageView.class);
    toggleFontIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_style_night, "field 'bookStyleNight' and method 'onClick'");
    target.bookStyleNight = Utils.castView(view, R.id.book_style_night, "field 'bookStyleNight'", ImageView.class);
    bookStyleNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The swatch fields are typed View, so no cast is needed and any view type is accepted.
    view = Utils.findRequiredView(source, R.id.book_style_white, "field 'bookStyleWhite' and method 'onClick'");
    target.bookStyleWhite = view;
    bookStyleWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_style_green, "field 'bookStyleGreen' and method 'onClick'");
    target.bookStyleGreen = view;
    bookStyleGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_style_yellow, "field 'bookStyleYellow' and method 'onClick'");
    target.bookStyleYellow = view;
    bookStyleYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root layout also gets a listener, so taps on the dialog background land in onClick,
    // which ignores them.
    view = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout' and method 'onClick'");
    target.rootLayout = Utils.castView(view, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleSettingDialog target = this.target;
    // A second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields on the dialog are nulled first, and the listeners are then cleared through the views
    // held in this binding.
    target.SubjoinTv = null;
    target.SubsideTv = null;
    target.toggleFontIv = null;
    target.bookStyleNight = null;
    target.bookStyleWhite = null;
    target.bookStyleGreen = null;
    target.bookStyleYellow = null;
    target.rootLayout = null;

    // Removing each listener drops the inner class that holds the dialog, so these views no longer
    // reference it after unbind.
    subjoinTvView.setOnClickListener(null);
    subjoinTvView = null;
    subsideTvView.setOnClickListener(null);
    subsideTvView = null;
    toggleFontIvView.setOnClickListener(null);
    toggleFontIvView = null;
    bookStyleNightView.setOnClickListener(null);
    bookStyleNightView = null;
    bookStyleWhiteView.setOnClickListener(null);
    bookStyleWhiteView = null;
    bookStyleGreenView.setOnClickListener(null);
    bookStyleGreenView = null;
    bookStyleYellowView.setOnClickListener(null);
    bookStyleYellowView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
