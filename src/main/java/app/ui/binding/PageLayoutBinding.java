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

/**
 * View binding for a layout rooted at a RelativeLayout.
 */
public final class PageLayoutBinding implements ViewBinding {
    
    /**
     * All fields are final and set once in the constructor. The binding holds strong references to
     * views inside root's hierarchy, so that hierarchy stays reachable for as long as the binding
     * is.
     */
    @NonNull
    public final RelativeLayout root;
    
    // Image views (1-15)
    @NonNull
    public final ImageView image1, image2, image3, image4, image5;
    @NonNull
    public final ImageView image6, image7, image8, image9, image10;
    @NonNull
    public final ImageView image11, image12, image13, image14, image15;
    
    // Bold and medium text views
    @NonNull
    public final RobotBoldTextView bold1, bold2, bold3, bold4, bold5;
    @NonNull
    public final RobotBoldTextView bold6, bold7, bold8, bold9, bold10;
    @NonNull
    public final RobotBoldTextView bold11;
    @NonNull
    public final RobotMediumTextView medium1, medium2, medium3, medium4;
    @NonNull
    public final RobotMediumTextView medium5, medium6, medium7, medium8;
    
    @NonNull
    public final LeagueTextView leagueText;
    
    @NonNull
    public final ImageView image16;
    
    // Text views
    @NonNull
    public final TextView text1, text2, text3, text4;
    
    // Scroll view
    @NonNull
    public final ScrollView scrollView;
    
    /**
     * Parameter order is the contract with the call at the end of bind and must change together
     * with it. Every argument is expected to be non-null; bind ensures this by throwing before it
     * reaches this constructor.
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
        this.scrollView = scrollView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
    
    /**
     * Required by ViewBinding. The return type narrows View to RelativeLayout, so callers need no
     * cast, and this is always the same object bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are generated from the root's layout_ attributes, so
        // those attributes have no effect until the root is added somewhere with its own
        // parameters.
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates the layout and binds it in one step; any missing required view makes bind throw, so
     * no binding is returned.
     */
    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated layout root rather than the parent,
        // so bind always starts from the layout's own root. A non-null parent still supplies
        // LayoutParams for the root's layout_ attributes. The resource ID must name the layout
        // whose view IDs bind looks up.
        View view = inflater.inflate(2131558639, parent, false);
        // A caller that passes true must also pass a non-null parent, since addView is then called
        // on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // Lookups start at the inflated view, not at parent, so they cannot pick up same-ID views
        // that already sit elsewhere in the parent.
        return bind(view);
    }
    
    /**
     * Binds an already inflated view of this layout. rootView should be the layout's own root,
     * because every lookup and the final cast start from it.
     */
    @NonNull
    public static PageLayoutBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and its descendants; if an ID occurs more than once, the
        // first match found is used. The declared type of the local fixes the expected view class.
        // A view of another class under this ID throws ClassCastException at this assignment
        // instead of yielding null.
        ImageView image1 = rootView.findViewById(2131362000);
        if (image1 == null) {
            // Lookups run in order and the first missing ID aborts the whole bind, so a partly
            // filled binding is never returned. The message turns the numeric ID into its resource
            // name to make the failure readable. getResourceName itself throws
            // Resources.NotFoundException if the ID is not a resource known to rootView's
            // Resources.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362000));
        }
        
        // The same lookup-then-throw pattern repeats for every view below. Adding a view means
        // adding a lookup here, a constructor parameter in the matching position, and the argument
        // in the same position of the final call.
        RobotBoldTextView bold1 = rootView.findViewById(2131362086);
        if (bold1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362086));
        }
        RobotBoldTextView bold2 = rootView.findViewById(2131362087);
        if (bold2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362087));
        }
        RobotBoldTextView bold3 = rootView.findViewById(2131362088);
        if (bold3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362088));
        }
        RobotBoldTextView bold4 = rootView.findViewById(2131362090);
        if (bold4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362090));
        }
        RobotBoldTextView bold5 = rootView.findViewById(2131362129);
        if (bold5 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362129));
        }
        
        ImageView image2 = rootView.findViewById(2131362130);
        if (image2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362130));
        }
        ImageView image3 = rootView.findViewById(2131362131);
        if (image3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362131));
        }
        RobotBoldTextView bold6 = rootView.findViewById(2131362132);
        if (bold6 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362132));
        }
        ImageView image4 = rootView.findViewById(2131362133);
        if (image4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362133));
        }
        ImageView image5 = rootView.findViewById(2131362134);
        if (image5 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362134));
        }
        RobotBoldTextView bold7 = rootView.findViewById(2131362135);
        if (bold7 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362135));
        }
        ImageView image6 = rootView.findViewById(2131362136);
        if (image6 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362136));
        }
        ImageView image7 = rootView.findViewById(2131362137);
        if (image7 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362137));
        }
        RobotBoldTextView bold8 = rootView.findViewById(2131362138);
        if (bold8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362138));
        }
        ImageView image8 = rootView.findViewById(2131362139);
        if (image8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362139));
        }
        ImageView image9 = rootView.findViewById(2131362140);
        if (image9 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362140));
        }
        RobotBoldTextView bold9 = rootView.findViewById(2131362141);
        if (bold9 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362141));
        }
        ImageView image10 = rootView.findViewById(2131362142);
        if (image10 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362142));
        }
        ImageView image11 = rootView.findViewById(2131362143);
        if (image11 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362143));
        }
        RobotBoldTextView bold10 = rootView.findViewById(2131362144);
        if (bold10 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362144));
        }
        ImageView image12 = rootView.findViewById(2131362145);
        if (image12 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362145));
        }
        ImageView image13 = rootView.findViewById(2131362146);
        if (image13 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362146));
        }
        RobotBoldTextView bold11 = rootView.findViewById(2131362147);
        if (bold11 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362147));
        }
        ImageView image14 = rootView.findViewById(2131362148);
        if (image14 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362148));
        }
        ImageView image15 = rootView.findViewById(2131362149);
        if (image15 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362149));
        }
        
        RobotMediumTextView medium1 = rootView.findViewById(2131362150);
        if (medium1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362150));
        }
        RobotMediumTextView medium2 = rootView.findViewById(2131362153);
        if (medium2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362153));
        }
        RobotMediumTextView medium3 = rootView.findViewById(2131362154);
        if (medium3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362154));
        }
        RobotMediumTextView medium4 = rootView.findViewById(2131362155);
        if (medium4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362155));
        }
        RobotMediumTextView medium5 = rootView.findViewById(2131362156);
        if (medium5 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362156));
        }
        RobotMediumTextView medium6 = rootView.findViewById(2131362157);
        if (medium6 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362157));
        }
        RobotMediumTextView medium7 = rootView.findViewById(2131362158);
        if (medium7 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362158));
        }
        RobotMediumTextView medium8 = rootView.findViewById(2131362159);
        if (medium8 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362159));
        }
        
        ConstraintLayout cardLayout1 = rootView.findViewById(2131362170);
        if (cardLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362170));
        }
        ConstraintLayout cardLayout2 = rootView.findViewById(2131362171);
        if (cardLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362171));
        }
        ConstraintLayout cardLayout3 = rootView.findViewById(2131362172);
        if (cardLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362172));
        }
        ConstraintLayout cardLayout4 = rootView.findViewById(2131362173);
        if (cardLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362173));
        }
        
        ImageView badgeImage = rootView.findViewById(2131362184);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362184));
        }
        RelativeLayout badgeLayout = rootView.findViewById(2131362186);
        if (badgeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362186));
        }
        LeagueTextView leagueText = rootView.findViewById(2131362188);
        if (leagueText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362188));
        }
        RobotMediumTextView subtitleText = rootView.findViewById(2131362426);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362426));
        }
        
        ImageView decorImage1 = rootView.findViewById(2131362477);
        if (decorImage1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362477));
        }
        ImageView decorImage2 = rootView.findViewById(2131362478);
        if (decorImage2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362478));
        }
        ImageView decorImage3 = rootView.findViewById(2131362479);
        if (decorImage3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362479));
        }
        ImageView decorImage4 = rootView.findViewById(2131362480);
        if (decorImage4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362480));
        }
        ImageView image16 = rootView.findViewById(2131362961);
        if (image16 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362961));
        }
        
        ScrollView scrollView = rootView.findViewById(2131362975);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131362975));
        }
        LinearLayout contentLayout = rootView.findViewById(2131363004);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363004));
        }
        RobotBoldTextView headerText = rootView.findViewById(2131363005);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363005));
        }
        RelativeLayout footerLayout = rootView.findViewById(2131363165);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363165));
        }
        RobotBoldTextView bold12 = rootView.findViewById(2131363558);
        if (bold12 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363558));
        }
        
        TextView text1 = rootView.findViewById(2131363559);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363559));
        }
        RobotBoldTextView bold13 = rootView.findViewById(2131363560);
        if (bold13 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363560));
        }
        RobotBoldTextView bold14 = rootView.findViewById(2131363561);
        if (bold14 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363561));
        }
        TextView text2 = rootView.findViewById(2131363562);
        if (text2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363562));
        }
        RobotBoldTextView bold15 = rootView.findViewById(2131363563);
        if (bold15 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363563));
        }
        RobotBoldTextView bold16 = rootView.findViewById(2131363564);
        if (bold16 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363564));
        }
        TextView text3 = rootView.findViewById(2131363565);
        if (text3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363565));
        }
        RobotBoldTextView bold17 = rootView.findViewById(2131363566);
        if (bold17 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363566));
        }
        RobotBoldTextView bold18 = rootView.findViewById(2131363568);
        if (bold18 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363568));
        }
        TextView text4 = rootView.findViewById(2131363569);
        if (text4 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363569));
        }
        RobotBoldTextView bold19 = rootView.findViewById(2131363570);
        if (bold19 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(2131363570));
        }
        
        // The cast requires the layout root to be a RelativeLayout; any other root type fails here
        // with ClassCastException, after every lookup has already passed. Arguments are positional
        // and many share a type, so this list must follow the constructor's parameter order
        // exactly. Swapping two ImageViews or two RobotBoldTextViews still compiles and silently
        // binds the wrong views.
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
