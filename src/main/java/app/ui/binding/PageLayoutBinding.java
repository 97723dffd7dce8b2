/*
 * Wraps one inflated page layout so that callers reach its child views through typed final fields
 * instead of calling findViewById themselves. Either inflate overload builds the view tree from
 * R.layout.page_layout and hands its root to bind. bind looks up every required child by resource
 * id in a fixed sequence and stops with a NullPointerException naming the first id it cannot find.
 * Only when all lookups succeed does bind pass the found views, with the root cast to
 * RelativeLayout, to the constructor, which copies them into the public fields. The fields are
 * final and set once, so each binding keeps pointing at the views found during its own bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.ficread.free.book.us.gp.ui.views.LeagueTextView;
import com.teltavik.ficread.free.book.us.gp.ui.views.RobotBoldTextView;
import com.teltavik.ficread.free.book.us.gp.ui.views.RobotMediumTextView;
import com.teltavik.ficread.free.book.us.gp.R;

/**
 * View binding for a layout rooted at a RelativeLayout.
 */
public final class PageLayoutBinding implements ViewBinding {
    
    /**
     * The view handed to bind, stored after the cast to RelativeLayout; getRoot returns this same
     * object, so callers attach or inspect the page through it.
     */
    @NonNull
    public final RelativeLayout root;
    
    // Image views (1-15)
    @NonNull
    public final ImageView image1, image2, image3, image4, image5;
    /**
     * Together with image1 to image5 above, these fields receive the ImageView arguments in order;
     * image1 is the view bind finds under the id back, while image2 through image15 are found
     * under ids matching their own names.
     */
    @NonNull
    public final ImageView image6, image7, image8, image9, image10;
    /**
     * image16 is declared further down because its lookup is separate, done after the four decor
     * images rather than within this run of fifteen.
     */
    @NonNull
    public final ImageView image11, image12, image13, image14, image15;
    
    // Bold and medium text views
    @NonNull
    public final RobotBoldTextView bold1, bold2, bold3, bold4, bold5;
    /**
     * bold1 to bold5 are looked up back to back, but from bold6 on each bold view follows two
     * image lookups in bind, and the constructor arguments keep that same interleaving.
     */
    @NonNull
    public final RobotBoldTextView bold6, bold7, bold8, bold9, bold10;
    /**
     * The field list stops at bold11, but bind also looks up bold12 through bold19 and headerText,
     * and each of those must exist in the layout for bind to return at all.
     */
    @NonNull
    public final RobotBoldTextView bold11;
    /**
     * medium1 through medium8 are looked up as one consecutive run right after image15, and their
     * constructor arguments follow the same order.
     */
    @NonNull
    public final RobotMediumTextView medium1, medium2, medium3, medium4;
    /**
     * A view under any medium id that is not a RobotMediumTextView makes the typed assignment in
     * bind fail with a ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final RobotMediumTextView medium5, medium6, medium7, medium8;
    
    /**
     * Found under the id league_text; it is the only LeagueTextView in the binding.
     */
    @NonNull
    public final LeagueTextView leagueText;
    
    /**
     * Held on its own field; its lookup runs after decor_image1 to decor_image4, which bind also
     * requires.
     */
    @NonNull
    public final ImageView image16;
    
    // Text views
    @NonNull
    public final TextView text1, text2, text3, text4;
    
    // Scroll view
    @NonNull
    public final ScrollView scrollView;
    
    /**
     * Takes 64 views in a fixed positional order that mirrors the sequence of lookups in bind.
     * Many neighbouring parameters share a type, so swapping two of them, for example image2 and
     * image3, still compiles but leaves each field pointing at the other view; any new parameter
     * must be inserted at the same position here and in the call at the end of bind.
     */
    public PageLayoutBinding(@NonNull RelativeLayout root,
            @NonNull ImageView image1, @NonNull RobotBoldTextView bold1,
            @NonNull RobotBoldTextView bold2, @NonNull RobotBoldTextView bold3,
            @NonNull RobotBoldTextView bold4, @NonNull RobotBoldTextView bold5,
            @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull RobotBoldTextView bold6, @NonNull ImageView image4,
            @NonNull ImageView image5, @NonNull RobotBoldTextView bold7,
            @NonNull ImageView image6, @NonNull ImageView image7,
            @NonNull RobotBoldTextView bold8, @NonNull ImageView image8,
            @NonNull ImageView image9, @NonNull RobotBoldTextView bold9,
            @NonNull ImageView image10, @NonNull ImageView image11,
            @NonNull RobotBoldTextView bold10, @NonNull ImageView image12,
            @NonNull ImageView image13, @NonNull RobotBoldTextView bold11,
            @NonNull ImageView image14, @NonNull ImageView image15,
            @NonNull RobotMediumTextView medium1, @NonNull RobotMediumTextView medium2,
            @NonNull RobotMediumTextView medium3, @NonNull RobotMediumTextView medium4,
            @NonNull RobotMediumTextView medium5, @NonNull RobotMediumTextView medium6,
            @NonNull RobotMediumTextView medium7, @NonNull RobotMediumTextView medium8,
            @NonNull ConstraintLayout cardLayout1, @NonNull ConstraintLayout cardLayout2,
            @NonNull ConstraintLayout cardLayout3, @NonNull ConstraintLayout cardLayout4,
            @NonNull ImageView badgeImage, @NonNull RelativeLayout badgeLayout,
            @NonNull LeagueTextView leagueText, @NonNull RobotMediumTextView subtitleText,
            @NonNull ImageView decorImage1, @NonNull ImageView decorImage2,
            @NonNull ImageView decorImage3, @NonNull ImageView decorImage4,
            @NonNull ImageView image16, @NonNull ScrollView scrollView,
            @NonNull LinearLayout contentLayout, @NonNull RobotBoldTextView headerText,
            @NonNull RelativeLayout footerLayout, @NonNull RobotBoldTextView bold12,
            @NonNull TextView text1, @NonNull RobotBoldTextView bold13,
            @NonNull RobotBoldTextView bold14, @NonNull TextView text2,
            @NonNull RobotBoldTextView bold15, @NonNull RobotBoldTextView bold16,
            @NonNull TextView text3, @NonNull RobotBoldTextView bold17,
            @NonNull RobotBoldTextView bold18, @NonNull TextView text4,
            @NonNull RobotBoldTextView bold19) {
        // Each public field is final, so it must be assigned exactly once in this constructor;
        // adding a field means adding a matching parameter, an assignment here and an argument in
        // bind, or the class will not compile.
        this.root = root;
        this.image1 = image1;
        this.bold1 = bold1;
        this.bold2 = bold2;
        this.bold3 = bold3;
        this.bold4 = bold4;
        this.bold5 = bold5;
        this.image2 = image2;
        this.image3 = image3;
        this.bold6 = bold6;
        this.image4 = image4;
        this.image5 = image5;
        this.bold7 = bold7;
        this.image6 = image6;
        this.image7 = image7;
        this.bold8 = bold8;
        this.image8 = image8;
        this.image9 = image9;
        this.bold9 = bold9;
        this.image10 = image10;
        this.image11 = image11;
        this.bold10 = bold10;
        this.image12 = image12;
        this.image13 = image13;
        this.bold11 = bold11;
        this.image14 = image14;
        this.image15 = image15;
        // The eight medium views are stored in the order they were passed, so medium1 comes from
        // the 27th argument after root.
        this.medium1 = medium1;
        this.medium2 = medium2;
        this.medium3 = medium3;
        this.medium4 = medium4;
        this.medium5 = medium5;
        this.medium6 = medium6;
        this.medium7 = medium7;
        this.medium8 = medium8;
        this.leagueText = leagueText;
        this.image16 = image16;
        // scrollView is assigned before the text views even though they are declared earlier; the
        // order of these assignments does not affect the result because each writes a different
        // field.
        this.scrollView = scrollView;
        // text1 to text4 arrive as plain TextView arguments spread among bold12 to bold19 in the
        // call; each is the view found under the id of the same name.
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
    
    /**
     * Satisfies the ViewBinding contract with a narrower return type, so callers get a
     * RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored field rather than looking anything up, so repeated calls return the
        // same object.
        return root;
    }
    
    /**
     * Convenience overload: passes a null parent and false, so the tree is inflated without a
     * container, the root's layout parameters are not generated from any parent, and the caller
     * must add getRoot somewhere itself.
     */
    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates and binds in one step; parent may be null only when attachToParent is false,
     * because attaching calls addView on it.
     */
    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent instead of
        // the new view when it attaches, and bind needs the page's own root. Passing parent still
        // lets the inflater build layout parameters that fit that container.
        View view = inflater.inflate(R.layout.page_layout, parent, false);
        // Attaching after inflation yields the same tree as letting the inflater attach, while
        // keeping the returned view the page root.
        if (attachToParent) {
            // addView appends the page as the last child of parent, using the layout parameters
            // generated during inflation.
            parent.addView(view);
        }
        // If a required child is missing, the exception from bind surfaces here; when
        // attachToParent was true the view has already been added to parent by then.
        return bind(view);
    }
    
    /**
     * Accepts a view whose subtree contains the page, usually the root from inflate, and checks
     * every required id before building anything, so it either returns a complete binding or
     * throws. rootView itself must be a RelativeLayout for the final cast to succeed.
     */
    @NonNull
    public static PageLayoutBinding bind(@NonNull View rootView) {
        // The first lookup uses the id back, not an id named after the field. Because findViewById
        // is generic, assigning its result to a typed variable casts it, so a view of another
        // class under this id throws ClassCastException before the null check runs.
        ImageView image1 = rootView.findViewById(R.id.back);
        if (image1 == null) {
            // The message carries the full resource name from getResourceName, in the form
            // package:id/entry, so a missing bold3 would be reported with a name ending in
            // id/bold3.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.back));
        }
        
        // Each throw ends bind immediately, so only the first missing id in this sequence is
        // reported per call even if several are absent.
        RobotBoldTextView bold1 = rootView.findViewById(R.id.bold1);
        if (bold1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold1));
        }
        RobotBoldTextView bold2 = rootView.findViewById(R.id.bold2);
        if (bold2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold2));
        }
        RobotBoldTextView bold3 = rootView.findViewById(R.id.bold3);
        if (bold3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold3));
        }
        RobotBoldTextView bold4 = rootView.findViewById(R.id.bold4);
        if (bold4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold4));
        }
        RobotBoldTextView bold5 = rootView.findViewById(R.id.bold5);
        if (bold5 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold5));
        }
        
        // From here the image and bold lookups alternate: two images, then one bold view,
        // repeating through image15 and bold11.
        ImageView image2 = rootView.findViewById(R.id.image2);
        if (image2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image2));
        }
        ImageView image3 = rootView.findViewById(R.id.image3);
        if (image3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image3));
        }
        RobotBoldTextView bold6 = rootView.findViewById(R.id.bold6);
        if (bold6 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold6));
        }
        ImageView image4 = rootView.findViewById(R.id.image4);
        if (image4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image4));
        }
        ImageView image5 = rootView.findViewById(R.id.image5);
        if (image5 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image5));
        }
        RobotBoldTextView bold7 = rootView.findViewById(R.id.bold7);
        if (bold7 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold7));
        }
        ImageView image6 = rootView.findViewById(R.id.image6);
        if (image6 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image6));
        }
        ImageView image7 = rootView.findViewById(R.id.image7);
        if (image7 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image7));
        }
        RobotBoldTextView bold8 = rootView.findViewById(R.id.bold8);
        if (bold8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold8));
        }
        ImageView image8 = rootView.findViewById(R.id.image8);
        if (image8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image8));
        }
        ImageView image9 = rootView.findViewById(R.id.image9);
        if (image9 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image9));
        }
        RobotBoldTextView bold9 = rootView.findViewById(R.id.bold9);
        if (bold9 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold9));
        }
        ImageView image10 = rootView.findViewById(R.id.image10);
        if (image10 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image10));
        }
        ImageView image11 = rootView.findViewById(R.id.image11);
        if (image11 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image11));
        }
        RobotBoldTextView bold10 = rootView.findViewById(R.id.bold10);
        if (bold10 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold10));
        }
        ImageView image12 = rootView.findViewById(R.id.image12);
        if (image12 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image12));
        }
        ImageView image13 = rootView.findViewById(R.id.image13);
        if (image13 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image13));
        }
        RobotBoldTextView bold11 = rootView.findViewById(R.id.bold11);
        if (bold11 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold11));
        }
        ImageView image14 = rootView.findViewById(R.id.image14);
        if (image14 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image14));
        }
        ImageView image15 = rootView.findViewById(R.id.image15);
        if (image15 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image15));
        }
        
        // The eight medium views form an unbroken run; their order here must match the parameter
        // order, which matters because all eight share one type.
        RobotMediumTextView medium1 = rootView.findViewById(R.id.medium1);
        if (medium1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium1));
        }
        RobotMediumTextView medium2 = rootView.findViewById(R.id.medium2);
        if (medium2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium2));
        }
        RobotMediumTextView medium3 = rootView.findViewById(R.id.medium3);
        if (medium3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium3));
        }
        RobotMediumTextView medium4 = rootView.findViewById(R.id.medium4);
        if (medium4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium4));
        }
        RobotMediumTextView medium5 = rootView.findViewById(R.id.medium5);
        if (medium5 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium5));
        }
        RobotMediumTextView medium6 = rootView.findViewById(R.id.medium6);
        if (medium6 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium6));
        }
        RobotMediumTextView medium7 = rootView.findViewById(R.id.medium7);
        if (medium7 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium7));
        }
        RobotMediumTextView medium8 = rootView.findViewById(R.id.medium8);
        if (medium8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.medium8));
        }
        
        // The four card containers are typed ConstraintLayout; they are required for bind to
        // succeed and are passed to the constructor between medium8 and badgeImage.
        ConstraintLayout cardLayout1 = rootView.findViewById(R.id.card_layout1);
        if (cardLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.card_layout1));
        }
        ConstraintLayout cardLayout2 = rootView.findViewById(R.id.card_layout2);
        if (cardLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.card_layout2));
        }
        ConstraintLayout cardLayout3 = rootView.findViewById(R.id.card_layout3);
        if (cardLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.card_layout3));
        }
        ConstraintLayout cardLayout4 = rootView.findViewById(R.id.card_layout4);
        if (cardLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.card_layout4));
        }
        
        // The badge image and its RelativeLayout container are checked separately, so a layout
        // that keeps the container but drops the image still fails here.
        ImageView badgeImage = rootView.findViewById(R.id.badge_image);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.badge_image));
        }
        RelativeLayout badgeLayout = rootView.findViewById(R.id.badge_layout);
        if (badgeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.badge_layout));
        }
        // Found under league_text and later stored in the leagueText field, which is the only one
        // of these four badge-area lookups to get a field.
        LeagueTextView leagueText = rootView.findViewById(R.id.league_text);
        if (leagueText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.league_text));
        }
        // subtitle_text must be a RobotMediumTextView, the same class as the medium views, but it
        // is passed separately, right after leagueText.
        RobotMediumTextView subtitleText = rootView.findViewById(R.id.subtitle_text);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.subtitle_text));
        }
        
        // decor_image1 to decor_image4 are four more required ImageViews, looked up before image16
        // and passed to the constructor in that order.
        ImageView decorImage1 = rootView.findViewById(R.id.decor_image1);
        if (decorImage1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.decor_image1));
        }
        ImageView decorImage2 = rootView.findViewById(R.id.decor_image2);
        if (decorImage2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.decor_image2));
        }
        ImageView decorImage3 = rootView.findViewById(R.id.decor_image3);
        if (decorImage3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.decor_image3));
        }
        ImageView decorImage4 = rootView.findViewById(R.id.decor_image4);
        if (decorImage4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.decor_image4));
        }
        // image16 is the last ImageView lookup; its argument sits after decorImage4 and before
        // scrollView.
        ImageView image16 = rootView.findViewById(R.id.image16);
        if (image16 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.image16));
        }
        
        // scrollView is the 48th argument after root, followed by contentLayout, headerText and
        // footerLayout in the same order as these lookups.
        ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.scroll_view));
        }
        LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.content_layout));
        }
        RobotBoldTextView headerText = rootView.findViewById(R.id.header_text);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.header_text));
        }
        RelativeLayout footerLayout = rootView.findViewById(R.id.footer_layout);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.footer_layout));
        }
        // bold12 starts the closing sequence, which from text1 on runs as one TextView followed by
        // two bold views, ending with text4 and then bold19.
        RobotBoldTextView bold12 = rootView.findViewById(R.id.bold12);
        if (bold12 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold12));
        }
        
        // text1 to text4 are typed as plain TextView, so any TextView subclass under these ids
        // also passes the typed assignment.
        TextView text1 = rootView.findViewById(R.id.text1);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.text1));
        }
        RobotBoldTextView bold13 = rootView.findViewById(R.id.bold13);
        if (bold13 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold13));
        }
        RobotBoldTextView bold14 = rootView.findViewById(R.id.bold14);
        if (bold14 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold14));
        }
        TextView text2 = rootView.findViewById(R.id.text2);
        if (text2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.text2));
        }
        RobotBoldTextView bold15 = rootView.findViewById(R.id.bold15);
        if (bold15 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold15));
        }
        RobotBoldTextView bold16 = rootView.findViewById(R.id.bold16);
        if (bold16 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold16));
        }
        TextView text3 = rootView.findViewById(R.id.text3);
        if (text3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.text3));
        }
        RobotBoldTextView bold17 = rootView.findViewById(R.id.bold17);
        if (bold17 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold17));
        }
        RobotBoldTextView bold18 = rootView.findViewById(R.id.bold18);
        if (bold18 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold18));
        }
        TextView text4 = rootView.findViewById(R.id.text4);
        if (text4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.text4));
        }
        // bold19 is the final required lookup; reaching the return below means all 63 child views
        // were found.
        RobotBoldTextView bold19 = rootView.findViewById(R.id.bold19);
        if (bold19 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.bold19));
        }
        
        // The cast happens only after every lookup has passed, so a root that is not a
        // RelativeLayout fails with ClassCastException at this point rather than earlier.
        // Arguments follow the constructor's positional order exactly; for example medium1 is the
        // 27th argument after the root and bold19 the 63rd.
        return new PageLayoutBinding((RelativeLayout) rootView,
                image1, bold1, bold2, bold3, bold4, bold5,
                image2, image3, bold6, image4, image5,
                bold7, image6, image7, bold8, image8,
                image9, bold9, image10, image11,
                bold10, image12, image13, bold11, image14, image15,
                medium1, medium2, medium3, medium4,
                medium5, medium6, medium7, medium8,
                cardLayout1, cardLayout2, cardLayout3, cardLayout4,
                badgeImage, badgeLayout, leagueText, subtitleText,
                decorImage1, decorImage2, decorImage3, decorImage4, image16,
                scrollView, contentLayout, headerText, footerLayout, bold12,
                text1, bold13, bold14, text2, bold15, bold16, text3, bold17, bold18, text4, bold19);
    }
}
