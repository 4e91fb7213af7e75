/*
 * Binds the league_table_time_update_item layout, a FrameLayout root with a single
 * time_update_text TextView; inflate builds the view and bind looks up that child by id.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;

public final class LeagueTableTimeUpdateItemBinding {
    private final FrameLayout rootView;
    public final TextView timeUpdateText;

    private LeagueTableTimeUpdateItemBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.timeUpdateText = textView;
    }

    /**
     * Without the time_update_text child this throws NullPointerException with the resource name;
     * otherwise the root is cast to FrameLayout and wrapped.
     */
    public static LeagueTableTimeUpdateItemBinding bind(View view) {
        int i = R.id.time_update_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new LeagueTableTimeUpdateItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTableTimeUpdateItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflated root joins viewGroup only when attachToParent is true, and is bound in both
        // cases.
        View inflate = layoutInflater.inflate(R.layout.league_table_time_update_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
