package com.teltavik.ficread.free.book.us.gp.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.ficread.free.book.us.gp.R;

/**
 * An activity whose layout can sit under loading and empty views (getLayout), with a transparent
 * status bar when the subclass asks for it.
 */
public class BaseActivity extends BaseAppCompatActivity {
    public View loadingView;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setTransparentStatusEnable()) {
            setTransparentStatus();
        }
    }

    public boolean setTransparentStatusEnable() {
        return false;
    }

    public void setTransparentStatus() {
        ImmersionBar.with(this).statusBarColorInt(Color.TRANSPARENT).init();
    }

    public void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    /** The layout with the empty view (its retry calls netRetry) and the loading view above it. */
    public View getLayout(int layoutRes) {
        FrameLayout root = new FrameLayout(this);
        root.addView(getLayoutInflater().inflate(layoutRes, root, false));
        emptyView = getLayoutInflater().inflate(R.layout.view_errpr, root, false);
        emptyView.findViewById(R.id.btn_retry).setOnClickListener(this::netRetry);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        loadingView = getLayoutInflater().inflate(R.layout.view_pre_loading, root, false);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        return root;
    }

    public void onShowLoadingView() {
        showStatus(true, false);
    }

    public void onShowDataView() {
        showStatus(false, false);
    }

    public void onShowEmptyView() {
        showStatus(false, true);
    }

    private void showStatus(boolean loading, boolean empty) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /** The empty view's retry: subclasses reload after calling this. */
    public void netRetry(View view) {
        onShowLoadingView();
    }
}
