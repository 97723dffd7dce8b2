/*
 * View binding for the dialog_buttons layout, holding the root LinearLayout and nine child views:
 * btn1 to btn3, their v-suffixed counterparts, a back button, a title and a title icon. bind looks
 * up every child in a fixed order and throws NullPointerException naming the first id it cannot
 * find. inflate creates the layout and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.ui.views.RobotBoldTextView;
import com.teltavik.ficread.free.book.us.gp.R;

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final RobotBoldTextView title;

    @NonNull
    public final Button titleIcon;

    @NonNull
    public final Button btnback;

    @NonNull
    public final Button btn1v;

    @NonNull
    public final Button btn2v;

    @NonNull
    public final Button btn3v;

    public DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
            @NonNull Button btn2, @NonNull Button btn3, @NonNull RobotBoldTextView title,
            @NonNull Button titleIcon, @NonNull Button btnback, @NonNull Button btn1v,
            @NonNull Button btn2v, @NonNull Button btn3v) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.title = title;
        this.titleIcon = titleIcon;
        this.btnback = btnback;
        this.btn1v = btn1v;
        this.btn2v = btn2v;
        this.btn3v = btn3v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of missingId, it names the view that
        // was absent.
        int id;
        missingId: {
            id = R.id.btn1;
            // A null result at any step skips the remaining lookups. For example, a layout lacking
            // btn3 is reported as btn3 even if btn1v is also missing.
            Button btn1 = rootView.findViewById(R.id.btn1);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = rootView.findViewById(R.id.btn2);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn3;
            Button btn3 = rootView.findViewById(R.id.btn3);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.title;
            // The title is looked up as RobotBoldTextView, so the layout's title view must be that
            // class or a subclass.
            RobotBoldTextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_icon;
            // titleIcon is declared as a Button, so the layout's title_icon view must be a Button.
            Button titleIcon = rootView.findViewById(R.id.title_icon);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.btnback;
            Button btnback = rootView.findViewById(R.id.btnback);
            if (btnback == null) {
                break missingId;
            }

            id = R.id.btn1v;
            Button btn1v = rootView.findViewById(R.id.btn1v);
            if (btn1v == null) {
                break missingId;
            }

            id = R.id.btn2v;
            Button btn2v = rootView.findViewById(R.id.btn2v);
            if (btn2v == null) {
                break missingId;
            }

            id = R.id.btn3v;
            Button btn3v = rootView.findViewById(R.id.btn3v);
            if (btn3v == null) {
                break missingId;
            }

            // The root view must be a LinearLayout for this cast to succeed.
            return new DialogButtonsBinding((LinearLayout) rootView, btn1, btn2, btn3, title,
                    titleIcon, btnback, btn1v, btn2v, btn3v);
        }
        // Resolves the numeric id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is what bind needs. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
