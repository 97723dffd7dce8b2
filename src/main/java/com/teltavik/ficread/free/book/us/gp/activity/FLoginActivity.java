package com.teltavik.ficread.free.book.us.gp.activity;

import com.teltavik.ficread.free.book.us.gp.ui.base.BaseActivity;

/** The sign-in screen that binds the account to Facebook or Google. */
public class FLoginActivity extends BaseActivity {
    public interface BindCallback {
        void onBindSuccess();

        void onBindFailed(String msg);
    }
}
