/*
 * Lets the user pick a favourite team from a grid during the season prediction, and keeps the
 * host's next button disabled until a team is chosen. The host PredictionsSeasonActivity supplies
 * the teams, any earlier favourite and the next button. The grid lists the predicted winner, if
 * there is one, ahead of the initial teams. A tap stores the team on the activity, highlights it
 * and enables the next button.
 */
package se.velrivik.livescore.activities.predictions;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.PredictionsSeasonActivity;
import se.velrivik.livescore.adapters.PredictionsGridAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.view.PredictionsGridView;

public class PredictionsFavouriteTeamFragment extends Fragment implements AdapterView.OnItemClickListener {

	
	private PredictionsSeasonActivity predictionsActivity;
	
	private PredictionsGridView teamsGrid;
	private Collection<Team> teams = new ArrayList<Team>();
	private PredictionsGridAdapter adapter;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		predictionsActivity = (PredictionsSeasonActivity) activity;
	};
	
	@Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.predictions_favourite_team_fragment, null, false);
		
		// Adding the winner before the initial teams puts it in the first grid position.
		if(predictionsActivity.getWinner() != null) {
			teams.add(predictionsActivity.getWinner());
		} 
		teams.addAll(predictionsActivity.getInitialTeams());
		
		teamsGrid = (PredictionsGridView) rootView.findViewById(R.id.teams_grid);
		teamsGrid.setExpanded(true);
		adapter = new PredictionsGridAdapter(predictionsActivity, R.layout.predictions_grid_item);
		adapter.addAllTeams(teams);
		teamsGrid.setAdapter(adapter);
		teamsGrid.setSelector(R.drawable.selector_transparent);
		teamsGrid.setOnItemClickListener(this);
		
		// A favourite chosen earlier is highlighted at its adapter position. Without one, the next
		// button is made unclickable and dimmed until a team is tapped.
		if(predictionsActivity.getFavouriteTeam() != null) {
			adapter.setFavouriteIndex(adapter.getPosition(predictionsActivity.getFavouriteTeam()));
		} else {
			predictionsActivity.getNextButton().setClickable(false);
			predictionsActivity.getNextButton().setTextColor(getResources().getColor(R.color.main_text));
		}
		
		return rootView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		predictionsActivity.setFavouriteTeam(adapter.getItem(position));
		adapter.setFavouriteIndex(position);
		// Setting the same adapter again makes the grid rebuild its items, so the new highlight
		// shows.
		teamsGrid.setAdapter(adapter);
		predictionsActivity.getNextButton().setClickable(true);
		predictionsActivity.getNextButton().setTextColor(getResources().getColor(R.color.secondary_text));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Records a screen view for choosing a favourite each time the fragment starts.
		AmazonHelper.recordScreenView(predictionsActivity, AmazonHelper.AmazonAttribute.CHOOSE_FAVOURITE.getName(),AmazonHelper.AmazonValue.DEFAULT.getName());
	}
}
