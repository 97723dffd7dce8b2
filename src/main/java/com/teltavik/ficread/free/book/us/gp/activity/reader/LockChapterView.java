/*
 * A frame that covers a locked chapter. It inflates view_lock_chapter into itself, binds its child
 * views, and paints the lock area in the current theme's background colour, with a strip fading
 * from transparent into that colour above it. Getters expose the coin and VIP views, and the click
 * setters let the owner wire the lock icon, VIP zone and whole-view taps. refreshView reapplies
 * the theme colours after the reader theme changes.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.teltavik.ficread.free.book.us.gp.R;
import butterknife.ButterKnife;

import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;

public class LockChapterView extends FrameLayout {
    @BindView(R.id.lock_iv)
    public ImageView lockIv;
    @BindView(R.id.goto_vipzone)
    public View gotoVipzone;
    @BindView(R.id.coin_cost_context)
    public View coinCostZone;
    @BindView(R.id.coin_cost_tips)
    public TextView coin_cost_tips;
    @BindView(R.id.coin_select)
    public ImageView coin_select;
    @BindView(R.id.gradient_lock_view)
    public View gradientLockView;
    @BindView(R.id.lock_layout)
    public LinearLayout lockLayout;
    @BindView(R.id.root_layout)
    public ConstraintLayout rootLayout;
    public LockChapterView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LockChapterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LockChapterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating without attaching, then adding with MATCH_PARENT, makes the inflated content
        // fill this frame whatever its root attributes say.
        View view = inflater.inflate(R.layout.view_lock_chapter, this, false);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Binding must follow addView, since the lookups search this view's children;
        // updateBackground then needs the bound views.
        ButterKnife.bind(this);
        updateBackground();
    }

    public final void updateBackground() {
        ReadTheme theme = ReadConfigManager.getInstance().getTheme();
        lockLayout.setBackgroundColor(theme.getBackgroundColor());
        // A colour int of 0 is fully transparent, so the gradient runs from transparent at the top
        // to the theme background at the bottom.
        int[] colors = {0, theme.getBackgroundColor()};//分别为开始颜色，结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientLockView.setBackground(gradientDrawable);
    }

    public View getCoinCostZone() {
        return coinCostZone;
    }

    public TextView getCoin_cost_tips() {
        return coin_cost_tips;
    }

    public ImageView getCoin_select() {
        return coin_select;
    }

    public View getGotoVipzone() {
        return gotoVipzone;
    }

    public ImageView getLockIv() {
        return lockIv;
    }

    /**
     * Call after a theme change; the colours are otherwise set only once, when the view is
     * created.
     */
    public void refreshView() {
        updateBackground();
    }

    /**
     * Each setter replaces any listener previously set on that view.
     */
    public void setOnClickGotoVip(OnClickListener onClickGotoVip) {
        gotoVipzone.setOnClickListener(onClickGotoVip);
    }

    public void setOnClickLockChapter(OnClickListener onClickLockChapter) {
        lockIv.setOnClickListener(onClickLockChapter);
    }

    public void setOnClickMenu(OnClickListener onClickMenu) {
        rootLayout.setOnClickListener(onClickMenu);
    }
}
