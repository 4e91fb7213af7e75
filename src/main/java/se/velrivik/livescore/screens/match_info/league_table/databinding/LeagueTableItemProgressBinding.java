/*
 * Binds a shimmer placeholder layout: a FrameLayout root holding a ShimmerFrameLayout, three
 * LinearLayout rows, an ImageView and seven plain placeholder Views. inflate builds the view from
 * league_table_item_progress, and bind collects each child by id, throwing a NullPointerException
 * that names the first id it cannot find. The seven placeholders are stored as View with no cast,
 * so the layout may use any view type for them.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import se.velrivik.livescore.screens.match_info.league_table.R;

public final class LeagueTableItemProgressBinding {
    public final View placeholderFive;
    public final View placeholderFour;
    public final ImageView placeholderImage;
    public final View placeholderOne;
    public final LinearLayout placeholderRowOne;
    public final LinearLayout placeholderRowThree;
    public final LinearLayout placeholderRowTwo;
    public final View placeholderSeven;
    public final View placeholderSix;
    public final View placeholderThree;
    public final View placeholderTwo;
    private final FrameLayout rootView;
    /**
     * Typed as ShimmerFrameLayout, so callers can use the shimmer library's own controls on it
     * without casting.
     */
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * Parameter order follows the order of lookups in bind, not the field order. Most arguments
     * share the View type, so a misordered call would compile and silently swap placeholders.
     */
    private LeagueTableItemProgressBinding(FrameLayout frameLayout, View view, View view2, ImageView imageView, LinearLayout linearLayout, View view3, View view4, View view5, View view6, LinearLayout linearLayout2, ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout3, View view7) {
        this.rootView = frameLayout;
        this.placeholderOne = view;
        this.placeholderTwo = view2;
        this.placeholderImage = imageView;
        this.placeholderRowOne = linearLayout;
        this.placeholderThree = view3;
        this.placeholderFour = view4;
        this.placeholderFive = view5;
        this.placeholderSix = view6;
        this.placeholderRowTwo = linearLayout2;
        this.shimmerContainer = shimmerFrameLayout;
        this.placeholderRowThree = linearLayout3;
        this.placeholderSeven = view7;
    }

    public static LeagueTableItemProgressBinding bind(View view) {
        // These locals are assigned inside the if conditions below and read only on the success
        // path, where Java's definite assignment rules guarantee each was set.
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        View findChildViewById4;
        View findChildViewById5;
        View findChildViewById7;
        int i = R.id.placeholder_one;
        View findChildViewById8 = ViewBindings.findChildViewById(view, i);
        // Each assignment to i inside the condition runs before its lookup, and && stops at the
        // first null, so i is left at the missing id. Example: if placeholder_one is found but
        // placeholder_two is not, i ends as R.id.placeholder_two.
        if (findChildViewById8 != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.placeholder_two))) != null) {
            i = R.id.placeholder_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.placeholder_row_one;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                // Four plain View lookups are chained after the first row; placeholder_three
                // through placeholder_six must all exist for binding to continue.
                if (linearLayout != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.id.placeholder_three))) != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (i = R.id.placeholder_four))) != null && (findChildViewById4 = ViewBindings.findChildViewById(view, (i = R.id.placeholder_five))) != null && (findChildViewById5 = ViewBindings.findChildViewById(view, (i = R.id.placeholder_six))) != null) {
                    i = R.id.placeholder_row_two;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = R.id.shimmer_container;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
                        if (shimmerFrameLayout != null) {
                            i = R.id.placeholder_row_three;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            // placeholder_seven is the last lookup; only after it succeeds is the
                            // root cast to FrameLayout and the binding built.
                            if (linearLayout3 != null && (findChildViewById7 = ViewBindings.findChildViewById(view, (i = R.id.placeholder_seven))) != null) {
                                return new LeagueTableItemProgressBinding((FrameLayout) view, findChildViewById8, findChildViewById, imageView, linearLayout, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, linearLayout2, shimmerFrameLayout, linearLayout3, findChildViewById7);
                            }
                        }
                    }
                }
            }
        }
        // Reached by any failed lookup; the message gives the resource name of i, such as a
        // package:id/placeholder_row_two style name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTableItemProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached, then adds the root to viewGroup only when attachToParent is true,
        // before binding it.
        View inflate = layoutInflater.inflate(R.layout.league_table_item_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
