/*
 * Holds references to the VIP layout's views, found once under a LinearLayout root. inflate builds
 * R.layout.f_vip without a parent and passes it to bind. bind casts the root to LinearLayout and
 * runs the private constructor's findViewById lookups. Callers then read the public fields instead
 * of searching the view tree again.
 */
package com.teltavik.ficread.free.book.us.gp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.R;

/**
 * View binding for the VIP screen (f_vip): the plans to buy, or the VIP state with its expiry.
 */
public final class FVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView vipBack;
    public final ImageView avatar;
    public final LinearLayout purchaseLayout;
    public final LinearLayout weekLayout;
    public final LinearLayout monthLayout;
    public final LinearLayout yearLayout;
    public final TextView bestPriceText;
    public final TextView bestPriceAndLess;
    public final TextView originPriceText;
    public final LinearLayout vipLayout;
    public final TextView vipDesc;
    public final TextView terms;
    public final TextView privacy;

    private FVipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the inflated layout lacks, and none of these fields
        // is checked afterwards.
        vipBack = rootView.findViewById(R.id.vip_back);
        avatar = rootView.findViewById(R.id.avatar);
        purchaseLayout = rootView.findViewById(R.id.purchase_layout);
        weekLayout = rootView.findViewById(R.id.week_layout);
        monthLayout = rootView.findViewById(R.id.month_layout);
        yearLayout = rootView.findViewById(R.id.year_layout);
        bestPriceText = rootView.findViewById(R.id.best_price_text);
        bestPriceAndLess = rootView.findViewById(R.id.best_price_and_less);
        originPriceText = rootView.findViewById(R.id.origin_price_text);
        vipLayout = rootView.findViewById(R.id.vip_layout);
        vipDesc = rootView.findViewById(R.id.vip_desc);
        terms = rootView.findViewById(R.id.terms);
        privacy = rootView.findViewById(R.id.privacy);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is only built here; the caller
        // attaches it, for example through setContentView.
        return bind(inflater.inflate(R.layout.f_vip, null, false));
    }

    @NonNull
    public static FVipBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the given view is a LinearLayout, as f_vip's
        // root is here.
        return new FVipBinding((LinearLayout) rootView);
    }
}
