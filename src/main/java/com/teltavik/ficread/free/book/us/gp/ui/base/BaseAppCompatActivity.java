/*
 * Shows and hides one reused loading dialog around requests, through the FragmentCallback methods.
 * onRestRequestStart creates the dialog on first use and later only changes its message before
 * showing it. onRestRequestComplete dismisses it while it is showing.
 */
package com.teltavik.ficread.free.book.us.gp.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.FragmentCallback;
import app.ui.dialog.LoadingDialog;

/** An activity that shows request progress in a loading dialog. */
public class BaseAppCompatActivity extends AppCompatActivity implements FragmentCallback {
    public LoadingDialog loadingDialog;

    @Override
    public void onRestRequestStart(String message) {
        // Skipped for a finishing or destroyed activity, where showing a dialog can throw a window
        // token error.
        if (isUIFinish()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, message);
        } else {
            loadingDialog.setLoadingMessage(message);
        }
        loadingDialog.show();
    }

    @Override
    public void onRestRequestComplete() {
        // Safe to call before any start, or twice: a missing or hidden dialog is left alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isUIFinish() {
        return isFinishing() || isDestroyed();
    }
}
