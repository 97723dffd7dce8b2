/*
 * Assigns FReaderActivity's view fields from the inflated layout, one required lookup per field,
 * and unbind sets those same fields back to null. The constructor and unbind each cover the same
 * eighteen fields, so adding a bound view means editing both places in step. Every lookup except
 * bookDetailTv also checks the view type and casts to it. The target reference is dropped on
 * unbind, and a second unbind call is rejected with an exception. No click listeners are attached
 * here, so clicks are wired elsewhere.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.ui.views.book.ChapterNavigationView;

public class FReaderActivity_ViewBinding implements Unbinder {
  public FReaderActivity target;

  @UiThread
  public FReaderActivity_ViewBinding(FReaderActivity target, View source) {
    this.target = target;

    target.headMenuLayout = Utils.findRequiredViewAsType(source, R.id.head_menu, "field 'headMenuLayout'", RelativeLayout.class);
    target.footMenuLayout = Utils.findRequiredViewAsType(source, R.id.foot_menu, "field 'footMenuLayout'", LinearLayout.class);
    // PageView is resolved from this package, because it has no import.
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'pageView'", PageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.catalogIv = Utils.findRequiredViewAsType(source, R.id.catalog_iv, "field 'catalogIv'", ImageView.class);
    target.brightnessIv = Utils.findRequiredViewAsType(source, R.id.brightness_iv, "field 'brightnessIv'", ImageView.class);
    target.nightViewIv = Utils.findRequiredViewAsType(source, R.id.night_view_iv, "field 'nightViewIv'", ImageView.class);
    target.settingIc = Utils.findRequiredViewAsType(source, R.id.setting_ic, "field 'settingIc'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.readChapterNavigationView = Utils.findRequiredViewAsType(source, R.id.chapter_navigation, "field 'readChapterNavigationView'", ChapterNavigationView.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.drawer_slide, "field 'mDlSlide'", DrawerLayout.class);
    // Uses the untyped lookup, so bookDetailTv is checked only for presence and is held as a plain
    // View.
    target.bookDetailTv = Utils.findRequiredView(source, R.id.book_detail_tv, "field 'bookDetailTv'");
    target.mReport = Utils.findRequiredViewAsType(source, R.id.report_iv, "field 'mReport'", ImageView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    target.addLibBtn = Utils.findRequiredViewAsType(source, R.id.add_lib_btn, "field 'addLibBtn'", TextView.class);
    target.addLibZone = Utils.findRequiredViewAsType(source, R.id.add_lib_zone, "field 'addLibZone'", ConstraintLayout.class);
    target.bottomMenuZone = Utils.findRequiredViewAsType(source, R.id.bottom_menu_zone, "field 'bottomMenuZone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FReaderActivity target = this.target;
    // Clearing target first makes any repeat call fail at this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view. Activity code that runs after unbind will find these fields null.
    target.headMenuLayout = null;
    target.footMenuLayout = null;
    target.pageView = null;
    target.rootLayout = null;
    target.catalogIv = null;
    target.brightnessIv = null;
    target.nightViewIv = null;
    target.settingIc = null;
    target.back = null;
    target.bookNameTv = null;
    target.readChapterNavigationView = null;
    target.mDlSlide = null;
    target.bookDetailTv = null;
    target.mReport = null;
    target.addIcon = null;
    target.addLibBtn = null;
    target.addLibZone = null;
    target.bottomMenuZone = null;
  }
}
