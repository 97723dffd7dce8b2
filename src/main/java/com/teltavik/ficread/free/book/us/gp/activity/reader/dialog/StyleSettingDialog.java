/*
 * Shows a bottom-sheet dialog for reader style: font size, font face and background theme. Each
 * tap goes through onClick, which changes a setting in ReadConfigManager, updates the dialog's own
 * icons and asks the host FReaderActivity to redraw the text or the footer. onCreate binds the
 * views and sets the font and theme icons from the current settings. setActivity must be called
 * before any tap that reaches refreshReader or refreshFootView, since both call straight into
 * activity.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import app.analytics.EventTracker;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import app.util.PrefsHelper;

public class StyleSettingDialog extends Dialog{


    /**
     * Tapping this view decreases the font size (see onClick); SubsideTv increases it.
     */
    @BindView(R.id.SubjoinTv)
    public TextView SubjoinTv;
    @BindView(R.id.SubsideTv)
    public TextView SubsideTv;
    @BindView(R.id.toggle_font_iv)
    public ImageView toggleFontIv;
    /**
     * Night is an ImageView marked by swapping its drawable. The other three swatches are plain
     * views marked by their selected state.
     */
    @BindView(R.id.book_style_night)
    public ImageView bookStyleNight;
    @BindView(R.id.book_style_white)
    public View bookStyleWhite;

    @BindView(R.id.book_style_green)
    public View bookStyleGreen;
    @BindView(R.id.book_style_yellow)
    public View bookStyleYellow;
    @BindView(R.id.root_layout)
    public ConstraintLayout rootLayout;

    /**
     * Host reader, set by setActivity and used to redraw the content and the footer.
     */
    public FReaderActivity activity;

    public StyleSettingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public StyleSettingDialog(@NonNull Context context, int i) {
        super(context, R.style.translucent_dialog);
    }

    public final void configWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.BottomSheetAnimation);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Size and font taps redraw the reader text. Theme taps store the theme, recolor the dialog,
     * refresh its swatches, rebuild the footer and then log the chosen colour name. A tap on the
     * root layout is routed here but does nothing.
     */
    @OnClick({R.id.SubjoinTv,R.id.SubsideTv, R.id.toggle_font_iv,
            R.id.book_style_green, R.id.book_style_night, R.id.book_style_white, R.id.book_style_yellow,
            R.id.root_layout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SubjoinTv:
                ReadConfigManager.getInstance().decreaseFontSize();
                refreshReader();
                break;
            case R.id.SubsideTv:
                ReadConfigManager.getInstance().increaseFontSize();
                refreshReader();
                break;
            case R.id.toggle_font_iv:
                // updateFontStyle also sends a tracking event, so each toggle logs the font name
                // that matches the icon now shown.
                ReadConfigManager.getInstance().toggleFontType();
                updateFontStyle();
                refreshReader();
                break;
            case R.id.book_style_green:
                ReadConfigManager.getInstance().setReadTheme(ReadTheme.green_mode);
                // The background is set right away, and updateBackgroundStyle then sets the same
                // colour again while marking the swatch.
                rootLayout.setBackgroundColor(Color.WHITE);
                updateBackgroundStyle();
                refreshFootView();
                EventTracker.getInstance().trackEvent("ReadMenu_Setting_BackgroundSwitch_Click", "green");
                break;
            case R.id.book_style_night:
                ReadConfigManager.getInstance().setReadTheme(ReadTheme.night_mode);
                rootLayout.setBackgroundColor(Color.parseColor("#313539"));
                updateBackgroundStyle();
                refreshFootView();
                EventTracker.getInstance().trackEvent("ReadMenu_Setting_BackgroundSwitch_Click", "night");
                break;
            case R.id.book_style_white:
                ReadConfigManager.getInstance().setReadTheme(ReadTheme.white_mode);
                rootLayout.setBackgroundColor(Color.WHITE);
                updateBackgroundStyle();
                refreshFootView();
                EventTracker.getInstance().trackEvent("ReadMenu_Setting_BackgroundSwitch_Click", "white");
                break;
            case R.id.book_style_yellow:
                ReadConfigManager.getInstance().setReadTheme(ReadTheme.yellow_mode);
                rootLayout.setBackgroundColor(Color.WHITE);
                updateBackgroundStyle();
                refreshFootView();
                EventTracker.getInstance().trackEvent("ReadMenu_Setting_BackgroundSwitch_Click", "yellow");
                break;
            case R.id.root_layout:
                break;
            default:
                break;
        }
    }

    /**
     * Delegates to activity.refreshContent. It throws NullPointerException if setActivity was
     * never called.
     */
    public final void refreshReader() {
        activity.refreshContent();
    }

    public final void refreshFootView() {
        activity.initFootView();
    }

    /**
     * ButterKnife.bind must come before the two update calls, because they use the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_style_setting);
        ButterKnife.bind(this);
        configWindow();
        updateFontStyle();
        updateBackgroundStyle();
    }

    /**
     * Clears every swatch mark first, so that only one is marked after the theme check. A theme
     * other than these four leaves all swatches unmarked and the background unchanged. Night gets
     * the dark background and the others get white.
     */
    public final void updateBackgroundStyle() {
        bookStyleNight.setImageResource(R.drawable.ic_night);
        bookStyleWhite.setSelected(false);
        bookStyleGreen.setSelected(false);
        bookStyleYellow.setSelected(false);
        ReadTheme readTheme = ReadConfigManager.getInstance().getReadTheme();
        if (readTheme.name().equals(ReadTheme.white_mode.name())) {
            rootLayout.setBackgroundColor(Color.WHITE);
            bookStyleWhite.setSelected(true);
        } else if (readTheme.name().equals(ReadTheme.night_mode.name())) {
            bookStyleNight.setImageResource(R.drawable.ic_night_selected);
            rootLayout.setBackgroundColor(Color.parseColor("#313539"));
        } else if (readTheme.name().equals(ReadTheme.green_mode.name())) {
            bookStyleGreen.setSelected(true);
            rootLayout.setBackgroundColor(Color.WHITE);
        } else if (readTheme.name().equals(ReadTheme.yellow_mode.name())) {
            bookStyleYellow.setSelected(true);
            rootLayout.setBackgroundColor(Color.WHITE);
        }
    }

    public final void updateFontStyle() {
        // A missing preference counts as false, which selects the second icon and logs poly; true
        // selects the first icon and logs roboto. The event is sent on every call, including the
        // one from onCreate, not only on taps.
        boolean fontType = PrefsHelper.getBoolean("read_font_type", false);
        if (fontType) {
            toggleFontIv.setImageResource(R.drawable.font_style_1);
            EventTracker.getInstance().trackEvent("ReadMenu_Setting_FrontSwitch_Click", "roboto");
        } else {
            toggleFontIv.setImageResource(R.drawable.font_style_2);
            EventTracker.getInstance().trackEvent("ReadMenu_Setting_FrontSwitch_Click", "poly");
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public StyleSettingDialog setActivity(FReaderActivity activity) {
        this.activity = activity;
        return this;
    }
}
