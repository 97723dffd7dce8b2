// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), a banner library that no registry
// serves: shows the adapter's pages side by side in a ViewPager2, each page with revealWidth of its
// neighbours showing and pageMargin between them; page style 8 (MULTI_PAGE_SCALE) shrinks the pages
// beside the current one. It draws no page indicator (the app hides it).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    /** PageStyle.MULTI_PAGE_SCALE */
    public static final int MULTI_PAGE_SCALE = 8;

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private int pageStyle;
    private int revealWidth;
    private int pageMargin;
    private int indicatorVisibility = View.VISIBLE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Shows the pages of data with the settings made before. */
    public void create(List<T> data) {
        adapter.setData(data);
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        pages.setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0);
        pages.setClipToPadding(false);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (pageStyle == MULTI_PAGE_SCALE) {
            transformer.addTransformer((page, position) -> {
                float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }
}
