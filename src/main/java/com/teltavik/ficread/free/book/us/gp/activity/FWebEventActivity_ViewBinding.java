/*
 * Connects FWebEventActivity's view fields to views found by id in its layout, and routes clicks
 * on the back view to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.teltavik.ficread.free.book.us.gp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FWebEventActivity_ViewBinding implements Unbinder {
  public FWebEventActivity target;

  public View backView;

  @UiThread
  public FWebEventActivity_ViewBinding(final FWebEventActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FWebEventActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;

    // Removes the listener so the back view no longer refers to the activity through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
