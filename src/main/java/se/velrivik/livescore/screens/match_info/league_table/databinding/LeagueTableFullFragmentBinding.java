/*
 * Wraps the league_table_full_fragment layout, whose FrameLayout root holds one league_table_list
 * child; inflate builds the tree and bind wraps that child through LeagueTableListBinding.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;

public final class LeagueTableFullFragmentBinding {
    public final LeagueTableListBinding leagueTableList;
    private final FrameLayout rootView;

    private LeagueTableFullFragmentBinding(FrameLayout frameLayout, LeagueTableListBinding leagueTableListBinding) {
        this.rootView = frameLayout;
        this.leagueTableList = leagueTableListBinding;
    }

    /**
     * Finds the list child by id below the root. If it is absent, the NullPointerException names
     * its resource; a root that is not a FrameLayout throws ClassCastException.
     */
    public static LeagueTableFullFragmentBinding bind(View view) {
        int i = R.id.league_table_list;
        View findChildViewById2 = ViewBindings.findChildViewById(view, i);
        if (findChildViewById2 != null) {
            return new LeagueTableFullFragmentBinding((FrameLayout) view, LeagueTableListBinding.bind(findChildViewById2));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Adds the inflated root to viewGroup only when attachToParent is true, then binds it either
     * way.
     */
    public static LeagueTableFullFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.league_table_full_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
