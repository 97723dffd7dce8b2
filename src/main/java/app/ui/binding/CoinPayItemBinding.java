/*
 * View binding for the coin_pay_item layout. inflate creates the layout, and bind looks up its
 * child views by id, failing with a NullPointerException that names the first missing id. The
 * constructor stores the root LinearLayout and five child views as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.R;

import com.teltavik.ficread.free.book.us.gp.ui.views.CoinPayView;
import com.teltavik.ficread.free.book.us.gp.ui.views.RobotMediumTextView;

public final class CoinPayItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CoinPayView coin;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView tvHalfPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * clickTip, title and top are accepted but not kept as fields. bind still requires all three
     * to exist in the layout.
     */
    public CoinPayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView clickTip, @NonNull CoinPayView coin, @NonNull TextView desc,
            @NonNull RobotMediumTextView title, @NonNull ConstraintLayout top,
            @NonNull TextView tvHalfPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.icon = icon;
        this.coin = coin;
        this.desc = desc;
        this.tvHalfPrice = tvHalfPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinPayItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a check breaks out of the labeled block,
        // the error below reports that view.
        int id;
        missingId: {
            id = R.id.back;
            // The icon field is taken from the view with id back. The typed findViewById makes a
            // view of another type fail with ClassCastException.
            ImageView icon = rootView.findViewById(R.id.back);
            if (icon == null) {
                break missingId;
            }

            id = R.id.click_tip;
            ImageView clickTip = rootView.findViewById(R.id.click_tip);
            if (clickTip == null) {
                break missingId;
            }

            id = R.id.coin;
            CoinPayView coin = rootView.findViewById(R.id.coin);
            if (coin == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(R.id.desc);
            if (desc == null) {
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

            id = R.id.tv_half_price;
            TextView tvHalfPrice = rootView.findViewById(R.id.tv_half_price);
            if (tvHalfPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws.
            return new CoinPayItemBinding((LinearLayout) rootView, icon, clickTip, coin, desc, title, top, tvHalfPrice, tvPrice);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoinPayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it. attachToRoot is
        // false and attaching happens below, so the returned root is always the inflated layout
        // itself.
        View root = inflater.inflate(R.layout.coin_pay_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
