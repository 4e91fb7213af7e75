/*
 * Binds the league_table_pages_screen layout: a FrameLayout root with a background image, a
 * TabLayout, a ViewPager2 and a toolbar child. inflate builds the tree and calls bind. bind finds
 * each child by id in order, wraps the toolbar child with ToolbarMainBinding.bind, and throws a
 * NullPointerException naming the first missing id.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.livescore.screens.match_info.league_table.R;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;
import se.velrivik.livescore.view.BackgroundImageView;

public final class LeagueTablePagesScreenBinding {
    public final BackgroundImageView backgroundImage;
    /**
     * Holds the same FrameLayout as rootLayout, since bind passes the root view for both
     * arguments.
     */
    public final FrameLayout contentContainer;
    public final ViewPager2 pager;
    private final FrameLayout rootLayout;
    public final TabLayout tabs;
    public final ToolbarMainBinding toolbar;

    private LeagueTablePagesScreenBinding(FrameLayout frameLayout, BackgroundImageView backgroundImageView, ViewPager2 viewPager2, TabLayout tabLayout, FrameLayout frameLayout2, ToolbarMainBinding toolbarMainBinding) {
        this.rootLayout = frameLayout;
        this.backgroundImage = backgroundImageView;
        this.pager = viewPager2;
        this.tabs = tabLayout;
        this.contentContainer = frameLayout2;
        this.toolbar = toolbarMainBinding;
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * i is reassigned before each lookup, so on failure it names the missing id; for example, with
     * no tabs child, i ends as R.id.tabs.
     */
    public static LeagueTablePagesScreenBinding bind(View view) {
        int i = R.id.background_image;
        BackgroundImageView backgroundImageView = (BackgroundImageView) ViewBindings.findChildViewById(view, i);
        if (backgroundImageView != null) {
            i = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (viewPager2 != null) {
                i = R.id.tabs;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                if (tabLayout != null) {
                    // The root is cast after the pager and tabs are found; a root that is not a
                    // FrameLayout throws ClassCastException instead of the missing-id error.
                    FrameLayout frameLayout = (FrameLayout) view;
                    i = R.id.toolbar;
                    // The toolbar is found as a plain View and is wrapped only once found, so a
                    // missing toolbar still reports its own id.
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        return new LeagueTablePagesScreenBinding(frameLayout, backgroundImageView, viewPager2, tabLayout, frameLayout, ToolbarMainBinding.bind(findChildViewById));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTablePagesScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Adds the root to viewGroup only when attachToParent is true, so viewGroup must be
        // non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.league_table_pages_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
