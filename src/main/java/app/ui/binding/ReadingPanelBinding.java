/*
 * View binding that inflates the activity_setting layout and exposes a back button, book name,
 * catalog and setting entries, and top and bottom panels. bind checks for eight child ids in order
 * and throws NullPointerException naming the first absent one. The constructor keeps six of those
 * views plus the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.R;

import com.teltavik.ficread.free.book.us.gp.ui.views.RobotMediumTextView;

public final class ReadingPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RobotMediumTextView bookName;

    @NonNull
    public final LinearLayout catalog;

    @NonNull
    public final LinearLayout setting;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    /**
     * title and top are taken as arguments but not assigned, so they can only be reached by
     * looking them up again under the root. bind still fails if either is absent.
     */
    public ReadingPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull RobotMediumTextView bookName, @NonNull LinearLayout catalog,
            @NonNull LinearLayout setting, @NonNull RelativeLayout topPanel,
            @NonNull RelativeLayout bottomPanel, @NonNull RobotMediumTextView title,
            @NonNull ConstraintLayout top) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bookName = bookName;
        this.catalog = catalog;
        this.setting = setting;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadingPanelBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so the failure message after the block names the missing
        // view.
        int id;
        missingId: {
            id = R.id.back;
            // The backBtn field is bound from the view with id back, not backBtn.
            ImageView backBtn = rootView.findViewById(R.id.back);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.book_name;
            RobotMediumTextView bookName = rootView.findViewById(R.id.book_name);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.catalog;
            LinearLayout catalog = rootView.findViewById(R.id.catalog);
            if (catalog == null) {
                break missingId;
            }

            id = R.id.setting;
            LinearLayout setting = rootView.findViewById(R.id.setting);
            if (setting == null) {
                break missingId;
            }

            id = R.id.top_panel;
            // topPanel and bottomPanel must be RelativeLayouts in the layout, or the typed lookup
            // throws ClassCastException.
            RelativeLayout topPanel = rootView.findViewById(R.id.top_panel);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            RelativeLayout bottomPanel = rootView.findViewById(R.id.bottom_panel);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.title;
            RobotMediumTextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.top;
            ConstraintLayout top = rootView.findViewById(R.id.top);
            if (top == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout.
            return new ReadingPanelBinding((ConstraintLayout) rootView, backBtn, bookName, catalog,
                    setting, topPanel, bottomPanel, title, top);
        }
        // For example, if the layout lacks catalog, id still equals R.id.catalog here and the
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReadingPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadingPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout used is activity_setting. parent only provides layout params, because
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true needs a non-null parent. The view is added after
            // inflation, so bind still receives the layout root.
            parent.addView(root);
        }
        return bind(root);
    }
}
