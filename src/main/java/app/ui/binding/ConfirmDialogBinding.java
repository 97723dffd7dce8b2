/*
 * View binding for a layout whose root is a LinearLayout holding delete and cancel TextViews.
 * inflate builds the layout with no parent, and bind looks the two views up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.R;

/**
 * View binding for the confirm dialog: a message with Delete and Cancel.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView cancel;

    public ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView delete, @NonNull TextView cancel) {
        this.rootView = rootView;
        this.delete = delete;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater makes no layout params for the root, so the root's XML
        // width and height take effect only once a container such as a dialog window supplies
        // them.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ConfirmDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.delete),
                rootView.findViewById(R.id.cancel));
    }
}
