/*
 * Wraps a layout whose root is itself the RecyclerView, so bind does no child lookup. It casts the
 * given view and stores it as both rootView and list, throwing NullPointerException("rootView") on
 * null and ClassCastException on a non-RecyclerView.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeagueTableListBinding {
    public final RecyclerView list;
    private final RecyclerView rootView;

    private LeagueTableListBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.list = recyclerView2;
    }

    public static LeagueTableListBinding bind(View view) {
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new LeagueTableListBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
