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

import com.teltavik.ficread.free.book.us.gp.ui.views.book.ChapterNavigationView;

/**
 * Binds every reader view up front. Each lookup is required, so a missing id or a mismatched type
 * throws here and the activity fails to bind.
 */
public class FReaderActivity_ViewBinding implements Unbinder {
  public FReaderActivity target;

  @UiThread
  public FReaderActivity_ViewBinding(FReaderActivity target, View source) {
    this.target = target;

    target.headMenuLayout = Utils.findRequiredViewAsType(source, 2131362423, "field 'headMenuLayout'", RelativeLayout.class);
    target.footMenuLayout = Utils.findRequiredViewAsType(source, 2131362402, "field 'footMenuLayout'", LinearLayout.class);
    target.pageView = Utils.findRequiredViewAsType(source, 2131362866, "field 'pageView'", PageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, 2131362952, "field 'rootLayout'", ConstraintLayout.class);
    target.catalogIv = Utils.findRequiredViewAsType(source, 2131362114, "field 'catalogIv'", ImageView.class);
    target.brightnessIv = Utils.findRequiredViewAsType(source, 2131362074, "field 'brightnessIv'", ImageView.class);
    target.nightViewIv = Utils.findRequiredViewAsType(source, 2131362832, "field 'nightViewIv'", ImageView.class);
    target.settingIc = Utils.findRequiredViewAsType(source, 2131362995, "field 'settingIc'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, 2131362000, "field 'back'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, 2131362050, "field 'bookNameTv'", TextView.class);
    target.readChapterNavigationView = Utils.findRequiredViewAsType(source, 2131362905, "field 'readChapterNavigationView'", ChapterNavigationView.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, 2131362906, "field 'mDlSlide'", DrawerLayout.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.bookDetailTv = Utils.findRequiredView(source, 2131362043, "field 'bookDetailTv'");
    target.mReport = Utils.findRequiredViewAsType(source, 2131362921, "field 'mReport'", ImageView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, 2131361897, "field 'addIcon'", ImageView.class);
    target.addLibBtn = Utils.findRequiredViewAsType(source, 2131361899, "field 'addLibBtn'", TextView.class);
    target.addLibZone = Utils.findRequiredViewAsType(source, 2131361900, "field 'addLibZone'", ConstraintLayout.class);
    target.bottomMenuZone = Utils.findRequiredViewAsType(source, 2131362067, "field 'bottomMenuZone'", LinearLayout.class);
  }

  /**
   * One-shot: clearing target makes a repeated call throw. Nulling the fields stops the activity
   * from holding the view tree after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    FReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
