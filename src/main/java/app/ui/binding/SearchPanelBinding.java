/*
 * View binding for the search_panel layout: a search text field, a back button, a fragment
 * FrameLayout, history and result lists, and an empty-state text. bind resolves each child by id
 * and throws NullPointerException naming the first one absent. inflate builds the layout and then
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.ui.views.RobotRegularTextView;
import com.teltavik.ficread.free.book.us.gp.R;

public final class SearchPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final RobotRegularTextView tvEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * history is accepted but not kept. bind requires a LinearLayout with id history all the same.
     */
    public SearchPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull FrameLayout fragment, @NonNull RecyclerView rvHistory,
            @NonNull EditText searchText, @NonNull LinearLayout history,
            @NonNull RobotRegularTextView tvEmpty, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.fragment = fragment;
        this.rvHistory = rvHistory;
        this.searchText = searchText;
        this.tvEmpty = tvEmpty;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception after the block reports the view whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = rootView.findViewById(R.id.backBtn);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = rootView.findViewById(R.id.fragment);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            // Two RecyclerViews are bound, rvHistory and recyclerView, each by its own id, so
            // swapping those ids in the layout swaps the fields.
            RecyclerView rvHistory = rootView.findViewById(R.id.rvHistory);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.searchText;
            // searchText must be an EditText or a subclass in the layout.
            EditText searchText = rootView.findViewById(R.id.searchText);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.history;
            // This view is checked only for presence. It is passed to the constructor, which does
            // not store it.
            LinearLayout history = rootView.findViewById(R.id.history);
            if (history == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            RobotRegularTextView tvEmpty = rootView.findViewById(R.id.tvEmpty);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout. Any other root type throws ClassCastException.
            return new SearchPanelBinding((ConstraintLayout) rootView, backBtn, fragment, rvHistory,
                    searchText, history, tvEmpty, recyclerView);
        }
        // For example, a layout without tvEmpty ends here with id equal to R.id.tvEmpty, and
        // getResourceName supplies the readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the search_panel root itself. When attaching
        // is requested, addView below does it.
        View root = inflater.inflate(R.layout.search_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
