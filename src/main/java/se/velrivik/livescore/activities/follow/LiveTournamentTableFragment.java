/*
 * Shows one tournament's live standings in a RecyclerView, picking a layout from the inherited
 * noScroll and tableOnly flags. onCreateView inflates the layout, wires the list and shows the
 * loading view. setData must run after onCreateView. It reads the table for tournamentId from
 * tableHolder, sorts a copy of the entries, fills the adapter and then hides the loading view.
 * When the layout has a swipe layout, a pull runs tableHolder.fetchRemote on a background thread
 * and only toggles the spinner around it.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.TournamentTableAdapter;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.TournamentTableItem;

public class LiveTournamentTableFragment extends TournamentTableFragment {

    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        // noScroll with tableOnly picks the fullscreen table-only layout, noScroll alone picks the
        // non-scrolling layout, and anything else picks the scrolling one.
        if (noScroll) {
            if (tableOnly)
                v = inflater.inflate(R.layout.live_fullscreen_tournament_table_fragment_table_only, container, false);
            else
                v = inflater.inflate(R.layout.live_noscroll_tournament_table_fragment, container, false);
        } else
            v = inflater.inflate(R.layout.live_tournament_table_fragment, container, false);
        loadingView = v.findViewById(R.id.watching_loading);
        // The loading view stays visible until the end of setData, so either early return there
        // leaves it showing.
        loadingView.setVisibility(View.VISIBLE);

        // When tableOnly is set, refreshLayout stays null, and setData then skips wiring the
        // pull-to-refresh listener.
        if (!tableOnly) {
            refreshLayout = v.findViewById(R.id.swipe_layout);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        recyclerView = v.findViewById(android.R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return v;
    }

    @Override
    public void setData() {

        if (tableHolder == null)
            return;

        TournamentTableItem data = tableHolder.getTable(tournamentId);

        if (data == null)
            return;

        TournamentTableAdapter adapter = getOrCreateAdapter(data);

        // Sorting a new list leaves the order of the table item's own entry list untouched.
        List<TournamentTableEntry> entries = new ArrayList<>(data.getEntries());
        // Orders by position ascending with null positions last, then breaks ties by team name
        // ignoring case with null names last. For example, positions 2, null and 1 sort as 1, 2,
        // null, and two entries at 3 named "beta" and "Alpha" sort as Alpha, beta.
        Collections.sort(entries, new Comparator<TournamentTableEntry>() {
            @Override
            public int compare(TournamentTableEntry e1, TournamentTableEntry e2) {

                Integer pos1 = e1.getPosition();
                Integer pos2 = e2.getPosition();
                if (pos1 == null) {
                    return pos2 == null ? 0 : 1;
                } else if (pos2 == null) {
                    return -1;
                } else {
                    int position = pos1.compareTo(pos2);
                    if (position != 0) {
                        return position;
                    }

                    String teamName1 = e1.getTeamName();
                    String teamName2 = e2.getTeamName();
                    if (teamName1 == null) {
                        return teamName2 == null ? 0 : 1;
                    } else if (teamName2 == null) {
                        return -1;
                    } else {
                        return teamName1.compareToIgnoreCase(teamName2);
                    }
                }
            }
        });

        // The adapter gets the list as returned by updateWithPromotionPrio, while the footer is
        // built from the plain sorted entries.
        adapter.setData(TournamentTableEntryHolder.updateWithPromotionPrio(entries));

        addPromotionFooter(adapter, entries);

        recyclerView.setAdapter(adapter);
        adapter.setShowFullTable(tableHolder.shouldShowFullTables());

        // Each setData call installs a fresh listener, replacing the one from the previous call.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is switched on and off on the main thread, while fetchRemote
                    // runs on the background thread. The task never calls setData itself.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected void onPreExecute() {
                            refreshLayout.setRefreshing(true);
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            tableHolder.fetchRemote();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            refreshLayout.setRefreshing(false);
                        }
                    }.execute();

                }
            });
        }
        loadingView.setVisibility(View.GONE);
    }
}
