/*
 * Shows one OK button that records the click with the Tracker and closes the dialog; the caller
 * gets no callback.
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

/** Tells a guest to sign in before subscribing; OK closes it. */
public class GuestDialog extends Dialog {
    public GuestDialog(Activity activity) {
        super(activity, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guest);
        findViewById(R.id.ok_btn).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }
}
