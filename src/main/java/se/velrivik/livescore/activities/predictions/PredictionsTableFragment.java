/*
 * Lets the user build a predicted table by tapping teams in a grid, which moves each one into an
 * ordered priority view. onCreateView seeds the priority view from the activity's saved table
 * teams, or from the chosen winner when none are saved. It then fills the grid with the initial
 * teams that are not yet placed. onItemClick moves one team per tap, and onDestroy writes the
 * resulting order back to the activity.
 */
package se.velrivik.livescore.activities.predictions;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.PredictionsSeasonActivity;
import se.velrivik.livescore.adapters.PredictionsGridAdapter;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.view.ItemPriorityView;
import se.velrivik.livescore.view.PredictionsGridView;

public class PredictionsTableFragment extends Fragment implements AdapterView.OnItemClickListener {

    private PredictionsSeasonActivity predictionsActivity;
    private ItemPriorityView teamPriorityView;
    private PredictionsGridView teamsGrid;
    private PredictionsGridAdapter adapter;
    /**
     * Teams still waiting in the grid. The remove calls below need Team equality to match the
     * placed teams.
     */
    private Collection<Team> initialTeams = new ArrayList<Team>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        predictionsActivity = (PredictionsSeasonActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.predictions_table_fragment, null, false);

        ((TextView) view.findViewById(R.id.table_title)).setText(predictionsActivity.getTournamentName());

        // The remove calls below act on this returned collection.
        initialTeams = predictionsActivity.getInitialTeams();

        teamPriorityView = (ItemPriorityView) view.findViewById(R.id.team_priority);

        // With no saved table, a chosen winner takes first place and leaves the grid.
        if (predictionsActivity.getWinner() != null && predictionsActivity.getTableTeams().size() == 0) {
            teamPriorityView.addTeam(predictionsActivity.getWinner());
            initialTeams.remove(predictionsActivity.getWinner());
        }

        for (Team team : predictionsActivity.getTableTeams()) {
            teamPriorityView.addTeam(team);
            initialTeams.remove(team);
        }

        if (predictionsActivity.isFirst()) {
            // Posted so the scroll runs after the priority view has laid out its teams.
            teamPriorityView.post(new Runnable() {

                @Override
                public void run() {
                    teamPriorityView.fullScroll(View.FOCUS_UP);
                }
            });
        }

        teamsGrid = (PredictionsGridView) view.findViewById(R.id.teams_grid);
        teamsGrid.setExpanded(true);

        adapter = new PredictionsGridAdapter(predictionsActivity, R.layout.predictions_grid_item);

        adapter.addAllTeams(initialTeams);

        teamsGrid.setAdapter(adapter);

        teamsGrid.setSelector(R.drawable.selector_transparent);

        teamsGrid.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moves the tapped team from the grid to the next place in the priority view.
        Team clickedTeam = adapter.getItem(position);

        adapter.remove(clickedTeam);

        teamPriorityView.addTeam(clickedTeam);

        if (adapter.getItemCount() > 0) {

            // Posted so the scroll waits for the newly added row. It scrolls by one
            // list_item_height so the new row comes into view.
            teamPriorityView.post(new Runnable() {

                @Override
                public void run() {
                    teamPriorityView.smoothScrollBy(0, getResources().getDimensionPixelOffset(R.dimen.list_item_height));
                }
            });
        } else {
            // The last team has been placed, so the empty grid is hidden.
            teamsGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the chosen order into the activity. PredictionsShareFragment reads it back through
        // getTableTeams.
        predictionsActivity.setTableTeams(teamPriorityView.getTeams());
    }
}
