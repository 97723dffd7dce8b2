/*
 * Asks before logging out with two buttons. Each button records the click with the Tracker, closes
 * the dialog and then calls onConfirm or cancel on the listener set through setOnLogoutListener.
 */
package com.teltavik.ficread.free.book.us.gp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

/** Asks before logging out: Log out goes to the listener's onConfirm, Cancel to its cancel. */
public class LogoutDialog extends Dialog {
    public interface OnLogoutListener {
        void onConfirm();

        void cancel();
    }

    /**
     * Has to be set before either button is tapped, since both handlers call it without a null
     * check.
     */
    private OnLogoutListener listener;

    public LogoutDialog(Activity activity) {
        super(activity, R.style.translucent_dialog);
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        findViewById(R.id.logout_confirm).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            // The dialog is dismissed first, so the listener runs after it has closed.
            listener.onConfirm();
        });
        findViewById(R.id.logout_cancel).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            listener.cancel();
        });
    }
}
