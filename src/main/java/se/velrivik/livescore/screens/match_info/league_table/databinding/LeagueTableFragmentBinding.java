/*
 * Wraps the views of the league_table_fragment layout so callers reach them as typed fields
 * instead of repeated id lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id, binds the nested list and toolbar through their own binding
 * classes, and fails fast if any child is absent. The same root FrameLayout backs both getRoot and
 * the container field.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;
import se.velrivik.livescore.view.BackgroundImageView;

public final class LeagueTableFragmentBinding {
    public final BackgroundImageView backgroundImage;
    /**
     * Holds the same FrameLayout object as rootLayout, because bind passes the root view for both
     * constructor arguments.
     */
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final LeagueTableListBinding leagueTableList;
    private final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarMainBinding toolbar;

    private LeagueTableFragmentBinding(FrameLayout frameLayout, BackgroundImageView backgroundImageView, LinearLayout linearLayout, LeagueTableListBinding leagueTableListBinding, SwipeRefreshLayout swipeRefreshLayout, FrameLayout frameLayout2, ToolbarMainBinding toolbarMainBinding) {
        this.rootLayout = frameLayout;
        this.backgroundImage = backgroundImageView;
        this.contentLayout = linearLayout;
        this.leagueTableList = leagueTableListBinding;
        this.swipeRefresh = swipeRefreshLayout;
        this.container = frameLayout2;
        this.toolbar = toolbarMainBinding;
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks children up in a fixed order and reassigns i before each lookup, so when a check fails
     * i still names the id that was missing.
     */
    public static LeagueTableFragmentBinding bind(View view) {
        View findChildViewById;
        int i = R.id.background_image;
        BackgroundImageView backgroundImageView = (BackgroundImageView) ViewBindings.findChildViewById(view, i);
        if (backgroundImageView != null) {
            i = R.id.content_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            // The list child is fetched as a plain View and then wrapped by
            // LeagueTableListBinding.bind, which casts it to RecyclerView.
            if (linearLayout != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.league_table_list))) != null) {
                LeagueTableListBinding bind = LeagueTableListBinding.bind(findChildViewById);
                i = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (swipeRefreshLayout != null) {
                    // The root is cast only after the earlier lookups succeed; a root that is not
                    // a FrameLayout throws ClassCastException here.
                    FrameLayout frameLayout = (FrameLayout) view;
                    i = R.id.toolbar;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById2 != null) {
                        return new LeagueTableFragmentBinding(frameLayout, backgroundImageView, linearLayout, bind, swipeRefreshLayout, frameLayout, ToolbarMainBinding.bind(findChildViewById2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTableFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the root's layout params still come from a non-null
        // viewGroup. The view is then added by hand only when attachToParent is true, which needs
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.league_table_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
