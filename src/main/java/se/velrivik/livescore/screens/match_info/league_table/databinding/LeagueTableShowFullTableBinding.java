/*
 * Binds the league_table_show_full_table layout, a FrameLayout root with one show_full_table_text
 * TextView; inflate builds it and bind finds the text view by id.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.league_table.R;

public final class LeagueTableShowFullTableBinding {
    private final FrameLayout rootView;
    public final TextView showFullTableText;

    private LeagueTableShowFullTableBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.showFullTableText = textView;
    }

    /**
     * A missing text view throws NullPointerException naming its resource; the root is cast to
     * FrameLayout only once the child is found.
     */
    public static LeagueTableShowFullTableBinding bind(View view) {
        int i = R.id.show_full_table_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new LeagueTableShowFullTableBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LeagueTableShowFullTableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds the root to viewGroup only when attachToParent is true, which
        // then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.league_table_show_full_table, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
