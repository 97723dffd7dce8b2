/*
 * Binds the home layout's nine child views to final fields, so callers reach them without lookups.
 * bind looks each one up by id in a fixed order inside a labelled block. The first null leaves the
 * block, and the id being tried becomes a NullPointerException naming that resource. On success it
 * returns a binding whose root is cast to RelativeLayout. The inflate overloads inflate the layout
 * without attaching it, then attach it themselves only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.ficread.free.book.us.gp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the Discover screen: the search bar, the tab bar over the tab pages and the
 * continue-reading card. All views are required.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RelativeLayout resumeCard;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvChapter;

    @NonNull
    public final TextView tvContinueRead;

    @NonNull
    public final ImageView btnClose;

    /**
     * Takes views that have already been found and checks nothing itself; bind is the path that
     * ensures none are null.
     */
    public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSearch,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager,
            @NonNull RelativeLayout resumeCard, @NonNull ImageView ivCover, @NonNull TextView tvTitle,
            @NonNull TextView tvChapter, @NonNull TextView tvContinueRead,
            @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.tvSearch = tvSearch;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.resumeCard = resumeCard;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvChapter = tvChapter;
        this.tvContinueRead = tvContinueRead;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so the message after the block names the missing view.
        int id;
        // A break skips the return, so only a run in which every view is found builds a binding;
        // every break falls through to the exception below.
        missingId: {
            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // findViewById searches the whole tree, so the order only decides which missing id is
            // reported: if both tv_title and btn_close are absent, tv_title is named.
            id = R.id.resume_card;
            RelativeLayout resumeCard = rootView.findViewById(id);
            if (resumeCard == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_chapter;
            TextView tvChapter = rootView.findViewById(id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tv_continue_read;
            TextView tvContinueRead = rootView.findViewById(id);
            if (tvContinueRead == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            return new FragmentHomeBinding((RelativeLayout) rootView, tvSearch, magicIndicator,
                    viewPager, resumeCard, ivCover, tvTitle, tvChapter, tvContinueRead, btnClose);
        }
        // getResourceName gives the full name in package:id/entry form for the id whose lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view stays detached, and no layout params
        // are made from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still lets it
        // build matching layout params; attaching is done below with addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
