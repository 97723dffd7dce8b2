/*
 * Full-screen confirmation dialog that inflates ConfirmDialogBinding and passes taps on its delete
 * and cancel buttons to a DialogListener. The dialog does not dismiss itself; closing it is left
 * to the listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

import app.ui.binding.ConfirmDialogBinding;

public final class DeleteConfirmDialog extends Dialog {
    public DialogListener dialogListener;
    public ConfirmDialogBinding binding;

    public DeleteConfirmDialog(AppCompatActivity activity) {
        this(activity, R.style.CustomDialog);
    }

    public DeleteConfirmDialog(AppCompatActivity activity, int theme) {
        super(activity, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow();
        super.onCreate(savedInstanceState);

        binding = ConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupWindow();

        // The listener is called without a null check, so setDialogListener must run before the
        // user can tap either button.
        binding.delete.setOnClickListener(view -> {
            Tracker.onClick(view);
            dialogListener.delete();
        });
        binding.cancel.setOnClickListener(view -> {
            Tracker.onClick(view);
            dialogListener.cancel();
        });
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window == null) return;

        // The window has a transparent background and MATCH_PARENT size, so everything the user
        // sees comes from the inflated layout.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public final void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
