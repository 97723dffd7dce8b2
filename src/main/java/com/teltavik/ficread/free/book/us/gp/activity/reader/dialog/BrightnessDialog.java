/*
 * Shows a bottom-sheet dialog that sets screen brightness, either by a slider or by switching to
 * automatic brightness, painted in the current read theme. onCreate inflates and binds the layout,
 * reads the system level, the saved level and the auto flag, and sets up the bar and the toggle
 * from them. Releasing the slider stores and applies the chosen level and turns auto off. The
 * toggle flips between the system level and the saved one. setActivity must be called before the
 * dialog is shown, because onCreate and both handlers pass activity to BrightnessUtils.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.BrightnessUtils;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseActivity;

public class BrightnessDialog extends Dialog {

  @BindView(R.id.root_layout)
  public ConstraintLayout rootLayout;
  @BindView(R.id.desc_tv)
  public TextView descTv;
  @BindView(R.id.brightness_bar)
  public AppCompatSeekBar brightnessBar;
  @BindView(R.id.toggle_brightness_iv)
  public ImageView toggleBrightnessIv;
  @BindView(R.id.left_brightness_ic)
  public ImageView leftBrightnessIc;
  @BindView(R.id.right_brightness_ic)
  public ImageView rightBrightnessIc;
  /**
   * Last manual level, read from and written to ReadConfigManager.
   */
  public int savedBrightness;
  /**
   * Local copy of the stored auto flag. The toggle flips it and releasing the slider clears it.
   */
  public boolean autoBrightness;
  /**
   * Level that BrightnessUtils reads for the activity; the bar shows it when auto is on.
   */
  public int systemBrightness;

  public BaseActivity activity;

  public BrightnessDialog(@NonNull Context context) {
    this(context, 0);
  }

  public BrightnessDialog(@NonNull Context context, int i) {
    super(context, R.style.translucent_dialog);
  }

  /**
   * Stretches the window to full width, sizes it to its content and pins it to the bottom with a
   * slide animation. It does nothing if the dialog has no window.
   */
  public final void configWindow() {
    Window window = getWindow();
    if (window == null) {
      return;
    }

    window.setWindowAnimations(R.style.BottomSheetAnimation);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    window.setGravity(Gravity.BOTTOM);
  }

  public BrightnessDialog setActivity(BaseActivity activity){
    this.activity = activity;
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_brightness);
    ButterKnife.bind(this);
    configWindow();

    ReadTheme readTheme = ReadConfigManager.getInstance().getReadTheme();
    // Night theme gets its own icon pair and every other theme uses the default pair. Themes are
    // compared by enum name.
    if(readTheme.name().equals(ReadTheme.night_mode.name())){
      leftBrightnessIc.setImageResource(R.drawable.ic_brightness_d);
      rightBrightnessIc.setImageResource(R.drawable.ic_brightness_d_);
    }else {
      leftBrightnessIc.setImageResource(R.drawable.ic_brightness);
      rightBrightnessIc.setImageResource(R.drawable.ic_brightness_);
    }

    rootLayout.setBackgroundColor(readTheme.getBackgroundColor());
    descTv.setTextColor(readTheme.getTextColor());
    systemBrightness = BrightnessUtils.getBrightness(activity);
    savedBrightness = ReadConfigManager.getInstance().getSavedBrightness();
    autoBrightness = ReadConfigManager.getInstance().isAutoBrightness();
    // For example, with auto off and a saved level of 120, the bar starts at 120; with auto on, it
    // starts at whatever BrightnessUtils reports.
    if (autoBrightness) {
      brightnessBar.setProgress(systemBrightness);
    } else {
      brightnessBar.setProgress(savedBrightness);
    }
    if (autoBrightness) {
      toggleBrightnessIv.setImageResource(R.drawable.auto_brightness_1);
    } else {
      toggleBrightnessIv.setImageResource(R.drawable.auto_brightness_2);
    }
    // Brightness is applied only when the finger lifts, not while dragging, because
    // onProgressChanged is empty.
    brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        Tracker.onStopTrackingTouch(seekBar);
        // save the brightness config and turn off auto brightness
        int progress = seekBar.getProgress();
        // Saving before applying keeps the stored level equal to what is on screen, and any drag
        // ends auto mode. Dragging from 120 to 80 stores 80, applies 80 and sets the flag to
        // false.
        ReadConfigManager.getInstance().setSavedBrightness(progress);
        BrightnessUtils.setBrightness(activity, progress);
        toggleBrightnessIv.setImageResource(R.drawable.auto_brightness_2);
        ReadConfigManager.getInstance().setAutoBrightness(false);
        autoBrightness = false;
      }
    });

    toggleBrightnessIv.setOnClickListener(this::onToggleClick);
  }

  /**
   * Flips auto mode and applies the matching level. Turning auto on re-reads the system level and
   * applies it; turning it off restores the saved manual level. The bar position is not moved
   * here.
   */
  private void onToggleClick(View view) {
    Tracker.onClick(view);
    autoBrightness = !autoBrightness;
    if (autoBrightness) {
      toggleBrightnessIv.setImageResource(R.drawable.auto_brightness_1);
      ReadConfigManager.getInstance().setAutoBrightness(true);
      systemBrightness = BrightnessUtils.getBrightness(activity);
      BrightnessUtils.setBrightness(activity, systemBrightness);
    } else {
      toggleBrightnessIv.setImageResource(R.drawable.auto_brightness_2);
      ReadConfigManager.getInstance().setAutoBrightness(false);
      savedBrightness = ReadConfigManager.getInstance().getSavedBrightness();
      BrightnessUtils.setBrightness(activity, savedBrightness);
    }
  }
}
