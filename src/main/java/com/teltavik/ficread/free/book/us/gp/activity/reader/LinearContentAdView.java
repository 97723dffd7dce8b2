/*
 * Lays out one reader page as a vertical stack of single-line TextViews, with spacer views between
 * lines and an ad block after one chosen paragraph end. setContents stores the activity and the
 * page, then renderContents clears the children and rebuilds them from content.layout.lines using
 * the current reader settings. After each line, checkParaPos tests whether that index ends a
 * paragraph. Paragraph ends get a divider-height gap, or the ad block when isAdPosition matches
 * carryIndex; other lines get a lineSpacing gap. The ad block is a spacer, a FrameLayout that
 * loadFeedAd fills from the activity's feed pool, a bottom bar with a remove-ads button, and
 * another spacer.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FVIPActivity;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import app.reader.pager.model.ReadPage;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import app.util.PrefsHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.ad.utils.MaxFeedListDataPools;


public class LinearContentAdView extends LinearLayout {
    public static final String TAG = "LinearContentView";
    /**
     * All these heights come from getDimension in pixels, and are truncated by an (int) cast when
     * applied, so 12.7 px becomes 12.
     */
    public float lineSpacing;
    public float dividerHeight;
    public float adLayoutHeight;
    public float adViewHeight;
    public float spacerHeight;
    public ReadPage content;
    public float fontSize;
    public Typeface typeface;
    public ReadTheme theme;
    public int textColor;
    /**
     * Set in setContents before rendering; loadFeedAd uses it to reach the ad pool and to check
     * that the activity is not finishing.
     */
    public FReaderActivity readerActivity;
    public LinearContentAdView(Context context) {
        super(context);
    }

    public LinearContentAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearContentAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearContentAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Rebuilds all children from scratch and re-reads dimensions, font size, theme and font on
     * each call, so a re-render picks up reader setting changes. Expects content and
     * content.layout to be non-null.
     */
    public final void renderContents() {
        // Resources are read through the App instance on every render, so settings always reflect
        // the current configuration.
        lineSpacing = App.getInstance().getResources().getDimension(R.dimen.read_line_spacing);
        dividerHeight = App.getInstance().getResources().getDimension(R.dimen.read_para_divider);
        adLayoutHeight = App.getInstance().getResources().getDimension(R.dimen.ad_layout_height);
        adViewHeight = App.getInstance().getResources().getDimension(R.dimen.ad_view_height);
        spacerHeight = App.getInstance().getResources().getDimension(R.dimen.read_ad_spacer);
        int marginStart = (int) App.getInstance().getResources().getDimension(R.dimen.read_margin_start);
        int marginEnd = (int) App.getInstance().getResources().getDimension(R.dimen.read_margin_end);
        fontSize = ReadConfigManager.getInstance().getFontSize();
        ReadConfigManager.getInstance().getTypePosition();
        theme = ReadConfigManager.getInstance().getTheme();
        textColor = theme.getTextColor();

        // The "read_font_type" preference chooses between the two bundled fonts; the default false
        // picks audiowide.
        boolean useAltFont = PrefsHelper.getBoolean("read_font_type", false);
        if (useAltFont) {
            typeface = ResourcesCompat.getFont(getContext(), R.font.balloon);
        } else {
            typeface = ResourcesCompat.getFont(getContext(), R.font.audiowide);
        }
        // Clearing first makes a re-render replace the page instead of appending to it.
        removeAllViews();
        for (int i = 0; i < content.layout.lines.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            textView.setTextColor(textColor);
            textView.setTypeface(typeface);
            textView.setLineSpacing(lineSpacing, 1.0f);
            // Each entry of lines already holds one laid-out line, so every TextView is capped at
            // one line and padding is removed to keep the stack height predictable.
            textView.setMaxLines(1);
            textView.setText(content.layout.lines.get(i));
            textView.setPadding(0, 0, 0, 0);
            textView.setIncludeFontPadding(false);
            // Adding the view first makes LinearLayout assign default LinearLayout.LayoutParams.
            // Before addView the params are null, so the cast and edits below depend on this
            // order.
            addView(textView);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMarginStart(marginStart);
            layoutParams.setMarginEnd(marginEnd);
            textView.setLayoutParams(layoutParams);

            // An ad is only considered at a paragraph end. If the ad line is not a paragraph end,
            // no ad is shown.
            if (checkParaPos(i)) {
                if (isAdPosition(i)) {
                    View spaceView = new View(getContext());
                    addView(spaceView);
                    LinearLayout.LayoutParams params = (LayoutParams) spaceView.getLayoutParams();
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = (int) spacerHeight;
                    spaceView.setLayoutParams(params);
                    FrameLayout adLayout = new FrameLayout(getContext());
                    addView(adLayout);
                    LinearLayout.LayoutParams params1 = (LayoutParams) adLayout.getLayoutParams();
                    params1.width = LayoutParams.MATCH_PARENT;
                    params1.height = (int) adLayoutHeight;
                    adLayout.setLayoutParams(params1);
                    // The feed ad fills its container before the bottom bar is added under it.
                    loadFeedAd(adLayout);
                    // Inflating with no parent drops the root's layout attributes. The width and
                    // adViewHeight set below define its size instead.
                    View adView = LayoutInflater.from(getContext()).inflate(R.layout.view_read_ad_bottom, null);
                    addView(adView);
                    LinearLayout.LayoutParams params2 = (LayoutParams) adView.getLayoutParams();
                    params2.width = LayoutParams.MATCH_PARENT;
                    params2.height = (int) adViewHeight;
                    adView.setLayoutParams(params2);
                    // The remove-ads button logs the click and opens the VIP screen.
                    adView.findViewById(R.id.vip_remove_ads).setOnClickListener(v -> {
                        onFeedAdClick(v);
                    });
                    View spaceView1 = new View(getContext());
                    addView(spaceView1);
                    LinearLayout.LayoutParams params4 = (LayoutParams) spaceView1.getLayoutParams();
                    params4.width = LayoutParams.MATCH_PARENT;
                    params4.height = (int) spacerHeight;
                    spaceView1.setLayoutParams(params4);
                } else {
                    View spaceView = new View(getContext());
                    addView(spaceView);
                    LinearLayout.LayoutParams params = (LayoutParams) spaceView.getLayoutParams();
                    // A 1-pixel-wide view serves only as vertical space between lines.
                    params.width = 1;
                    params.height = (int) dividerHeight;
                    spaceView.setLayoutParams(params);
                }
            } else {
                View spaceView = new View(getContext());
                addView(spaceView);
                LinearLayout.LayoutParams params = (LayoutParams) spaceView.getLayoutParams();
                params.width = 1;
                params.height = (int) lineSpacing;
                spaceView.setLayoutParams(params);
            }
        }
    }

    /**
     * False when the page has no layout or reserves no ad block.
     */
    public final boolean isAdPosition(int i) {
        // All three parts must hold: a layout exists, it is flagged to carry an ad, and the ad
        // line is this index.
        return content.layout != null && content.layout.isCarry && content.layout.carryIndex == i;
    }

    /**
     * Linear scan of lineIndexes. It returns false when the layout or the list is null or empty,
     * and duplicate entries change nothing.
     */
    public boolean checkParaPos(int index) {
        if (content.layout != null && content.layout.lineIndexes != null && content.layout.lineIndexes.size() > 0) {
            for (int i = 0; i < content.layout.lineIndexes.size(); i++) {
                int position = content.layout.lineIndexes.get(i);
                if (position == index)
                    return true;
            }
        }
        return false;
    }

    public final void loadFeedAd(ViewGroup adLayout) {
        // Skips silently when no activity is set, the activity is finishing, or the container is
        // null. The pool does the actual ad display.
        if (readerActivity != null && !readerActivity.isFinishing() && adLayout != null) {
            MaxFeedListDataPools feedListDataPools = readerActivity.getFeedListPools();
            if (feedListDataPools != null) {
                feedListDataPools.showAdView(adLayout);

            }
        }
    }
    /**
     * readerActivity is stored before rendering because loadFeedAd() reads it. A null page or one
     * with zero lines leaves the previous children in place. A non-null page must have
     * layout set.
     */
    public void setContents(FReaderActivity readerActivity, ReadPage content, int scroll) {
        this.readerActivity = readerActivity;
        this.content = content;
        // content.layout is dereferenced without a null check.
        if (content != null && content.layout.lines.size() > 0) {
            renderContents();
        }
    }

    private void onFeedAdClick(View v) {
        Tracker.onClick(v);
        // "read_ad_feedlist" tags where the VIP screen was opened from.
        FVIPActivity.Companion.start(getContext(), "read_ad_feedlist");
    }

}
