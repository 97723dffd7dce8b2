/*
 * Small, centered loading dialog that the back button and outside touches cannot dismiss. The
 * constructor builds the content view at once with the default text, so a later setLoadingMessage
 * must also update the title already shown. create chains the two steps and returns null for a
 * null context.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltavik.ficread.free.book.us.gp.R;

public class LoadingDialog extends Dialog {
    /**
     * Text shown until setLoadingMessage receives a non-empty value.
     */
    public String loadingMessage = "Loading...";

    public LoadingDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initDialog(context);
    }

    public static LoadingDialog create(Context context, String message) {
        if (context == null) return null;
        return new LoadingDialog(context).setLoadingMessage(message);
    }

    public final void initDialog(Context context) {
        View view = buildContentView(context);
        setContentView(view);
        applyWindowStyle();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final View buildContentView(Context context) {
        // With a null parent, the root's layout size attributes are ignored. The window itself is
        // sized to wrap its content in applyWindowStyle.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        ((TextView) view.findViewById(R.id.title)).setText(loadingMessage);
        return view;
    }

    public final void applyWindowStyle() {
        Window window = getWindow();
        if (window == null) return;

        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    public final LoadingDialog setLoadingMessage(String message) {
        // Null or empty messages are ignored, so the text shown before stays.
        if (!TextUtils.isEmpty(message)) {
            this.loadingMessage = message;
            // The content view is already built by the constructor, so refresh the shown title as well
            TextView title = (TextView) findViewById(R.id.title);
            if (title != null) {
                title.setText(message);
            }
        }
        return this;
    }
}
