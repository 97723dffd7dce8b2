/*
 * Shows the dialog_vip layout in the translucent dialog style. Its one wired control, ok_btn, logs
 * the tap with the tracker and closes the dialog.
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

/** Welcomes a new VIP; OK closes it. */
public class VipDialog extends Dialog {
    public VipDialog(Activity activity) {
        super(activity, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        findViewById(R.id.ok_btn).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }
}
