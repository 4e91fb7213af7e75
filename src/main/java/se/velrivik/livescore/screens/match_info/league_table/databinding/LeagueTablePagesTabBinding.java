/*
 * Binds a layout whose root is a single TextView, used for both rootView and labelText. bind casts
 * the view without any child lookup, and inflate builds it from league_table_pages_tab.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.velrivik.livescore.screens.match_info.league_table.R;

public final class LeagueTablePagesTabBinding {
    public final TextView labelText;
    private final TextView rootView;

    private LeagueTablePagesTabBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.labelText = textView2;
    }

    /**
     * A null view gives NullPointerException("rootView"); a view that is not a TextView gives
     * ClassCastException.
     */
    public static LeagueTablePagesTabBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new LeagueTablePagesTabBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static LeagueTablePagesTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is added to viewGroup only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.league_table_pages_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public TextView getRootView() {
        return this.rootView;
    }
}
