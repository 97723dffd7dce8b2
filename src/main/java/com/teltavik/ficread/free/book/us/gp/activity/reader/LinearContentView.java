/*
 * Lays out one reader page as a vertical stack of single-line TextViews with spacer views between
 * them. setContents stores the page and calls renderContents, which reads fresh dimensions, font
 * size, theme colour and font, removes all children, and adds one TextView per entry of
 * content.layout.lines. After each line, checkParaPos checks whether that line index is in
 * lineIndexes. Paragraph ends are followed by a divider-height spacer, and every other line by a
 * lineSpacing-height spacer. The layout, with its lines and paragraph-end indexes, is computed
 * elsewhere; this view only turns it into child views.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import app.reader.pager.model.ReadPage;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import app.util.PrefsHelper;


public class LinearContentView extends LinearLayout {
    public static final String TAG = "LinearContentView";
    public float lineSpacing;
    public float dividerHeight;
    public ReadPage content;
    public float fontSize;
    public Typeface typeface;
    public ReadTheme theme;
    public int textColor;

    public LinearContentView(Context context) {
        super(context);
    }

    public LinearContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clears and rebuilds every child, re-reading dimensions, font size, theme and font each time,
     * so calling it again applies changed reader settings. Needs content.layout to be
     * non-null.
     */
    public final void renderContents() {
        // Dimensions come back in pixels and are truncated when used as heights, so 12.7 px
        // becomes 12.
        lineSpacing = App.getInstance().getResources().getDimension(R.dimen.read_line_spacing);
        dividerHeight = App.getInstance().getResources().getDimension(R.dimen.read_para_divider);
        int marginStart = (int) App.getInstance().getResources().getDimension(R.dimen.read_margin_start);
        int marginEnd = (int) App.getInstance().getResources().getDimension(R.dimen.read_margin_end);
        fontSize = ReadConfigManager.getInstance().getFontSize();
        ReadConfigManager.getInstance().getTypePosition();
        theme = ReadConfigManager.getInstance().getTheme();
        textColor = theme.getTextColor();

        // When the "read_font_type" preference is true the balloon font is used, otherwise
        // audiowide.
        boolean useAltFont = PrefsHelper.getBoolean("read_font_type", false);
        if (useAltFont) {
            typeface = ResourcesCompat.getFont(getContext(), R.font.balloon);
        } else {
            typeface = ResourcesCompat.getFont(getContext(), R.font.audiowide);
        }

        // Clearing makes each render a full rebuild rather than an append.
        removeAllViews();

        for (int i = 0; i < content.layout.lines.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            textView.setTextColor(textColor);
            textView.setTypeface(typeface);
            textView.setLineSpacing(lineSpacing, 1.0f);
            // Each lines entry is one laid-out line, so the TextView is capped at one line with no
            // padding or font padding, keeping line heights uniform.
            textView.setMaxLines(1);
            textView.setText(content.layout.lines.get(i));
            textView.setPadding(0, 0, 0, 0);
            textView.setIncludeFontPadding(false);
            // The view is added before its params are read, because LinearLayout assigns default
            // LinearLayout.LayoutParams only on addView; before that they are null.
            addView(textView);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMarginStart(marginStart);
            layoutParams.setMarginEnd(marginEnd);
            textView.setLayoutParams(layoutParams);
            if (checkParaPos(i)) {
                View spaceView = new View(getContext());
                addView(spaceView);
                LinearLayout.LayoutParams params = (LayoutParams) spaceView.getLayoutParams();
                params.width = 1;
                params.height = (int) dividerHeight;
                spaceView.setLayoutParams(params);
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
     * Linear scan; false when the layout or lineIndexes is null or empty.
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

    /**
     * A null page or a page with zero lines is not rendered and the old children stay. A non-null
     * page must have a layout.
     */
    public void setContents(ReadPage content, int scroll) {
        // The page is stored even when it is not rendered, so checkParaPos will read the new
        // value.
        this.content = content;
        if (content != null && content.layout.lines.size() > 0) {
            renderContents();
        }

    }

}
