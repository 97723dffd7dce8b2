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

/**
 * View binding for the search panel. Seven child views are required, but only six are kept.
 */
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
     * history is required as an argument but never stored, so it cannot be reached through this
     * binding.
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
        // id holds the lookup in progress, so the message after the block names the missing view.
        int id;
        // The first missing view breaks out. The return runs only when every lookup succeeded.
        missingId: {
            id = 2131362179;
            ImageView backBtn = rootView.findViewById(2131362179);
            if (backBtn == null) {
                break missingId;
            }

            id = 2131362405;
            FrameLayout fragment = rootView.findViewById(2131362405);
            if (fragment == null) {
                break missingId;
            }

            id = 2131362924;
            RecyclerView rvHistory = rootView.findViewById(2131362924);
            if (rvHistory == null) {
                break missingId;
            }

            id = 2131362981;
            EditText searchText = rootView.findViewById(2131362981);
            if (searchText == null) {
                break missingId;
            }

            id = 2131362983;
            // history is still looked up and required even though the binding drops it.
            LinearLayout history = rootView.findViewById(2131362983);
            if (history == null) {
                break missingId;
            }

            id = 2131362987;
            RobotRegularTextView tvEmpty = rootView.findViewById(2131362987);
            if (tvEmpty == null) {
                break missingId;
            }

            id = 2131363066;
            RecyclerView recyclerView = rootView.findViewById(2131363066);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A root of another type throws
            // ClassCastException.
            return new SearchPanelBinding((ConstraintLayout) rootView, backBtn, fragment, rvHistory,
                    searchText, history, tvEmpty, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as NullPointerException carrying the missing id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the returned view is the layout root that bind expects. Attaching
        // is done by hand.
        View root = inflater.inflate(2131558437, parent, false);
        if (attachToParent) {
            // parent must be non-null here, otherwise addView throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
