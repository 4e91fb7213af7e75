/*
 * Runs the setup step that lists popular teams from the view model's popular-teams holder,
 * following the same pattern as the popular-leagues step. Each resume sets the list data again and
 * calls populateTeams. That method checks the first getPreselectedCount teams once per guide, then
 * checks every team in the selected-popular set again. Each pause calls saveFollowedTeams, which
 * follows checked rows and unfollows unchecked ones in the team repository.
 */
package se.velrivik.livescore.activities.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.remote.TeamsAndPreselectedHolder;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class PopularTeamsFragment extends SetupTeamListFragment {

	private SetupActivity setupActivity;
	
	public PopularTeamsFragment() {
		super(R.layout.setup_descriptor, R.layout.setup_listitem);
	}
	
	private void populateTeams(
			TeamsAndPreselectedHolder teamsAndPreselectedHolder) {
		setupActivity.setNavigationEnabled(true);
		setupActivity.findViewById(R.id.loader).setVisibility(View.GONE);
		Collection<Team> teams = teamsAndPreselectedHolder.getTeams();
		// A null or empty team list shows the no-teams message and leaves the adapter untouched.
		if (teams == null || teams.size() == 0) {
			setupActivity.findViewById(R.id.error).setVisibility(View.VISIBLE);
			((TextView) setupActivity.findViewById(R.id.error)).setText(R.string.no_teams_found);
			return;
		}
		int noPopularTeams = teamsAndPreselectedHolder.getPreselectedCount();
		
		// Only once per guide; a later show checks the user's own picks again instead.
		if (noPopularTeams > 0 && viewModel.getPreselectedSteps().add(getClass().getSimpleName())) {
			// With a count of 2 and teams X, Y, Z, only X and Y are checked, added to the selected
			// set and reported to the activity.
			int index = 0;
			for (Team team : teams) {
				getAdapter().setItemChecked(team, true);
				notifyActivityAboutItemCheck(team, true);
				index++;
				viewModel.getSelectedPopularTeams().add(team);
				if (index == noPopularTeams)
					break;
			}
		}
		// Checks stored picks again after onResume has replaced the adapter data.
		getAdapter().setItemsChecked(viewModel.getSelectedPopularTeams(), true);
		updateSelectAllButton();
	}
	
	@Override
	public void onItemChecked(Team entry, boolean checked) {
		// The base class updates its selected and deselected lists and tells the activity; this
		// method also keeps the view model set current.
		super.onItemChecked(entry, checked);
		if (checked) {
			viewModel.getSelectedPopularTeams().add(entry);
		} else {
			viewModel.getSelectedPopularTeams().remove(entry);
		}
		
		updateSelectAllButton();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base onCreate already set this field to the same activity-scoped instance.
		viewModel = ViewModelProviders.of(getActivity()).get(StartupGuideViewModel.class);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		TextView descriptionView = (TextView)headerView.findViewById(R.id.text);
		descriptionView.setText(R.string.follow_popular_teams);
		
		setupActivity = (SetupActivity)getActivity();
		
		((SetupActivity) getActivity()).setNavigationEnabled(false);
		
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();	
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Each pause writes the current checks to the repository, so leaving this step applies
		// follows and unfollows straight away.
		saveFollowedTeams();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume checks the user's picks again; the first preselected teams are checked only
		// the first time.
		if (viewModel.getCountry() != null && viewModel.getPopularTeams() != null) {
			getAdapter().setData(viewModel.getPopularTeams().getTeams());
			populateTeams(viewModel.getPopularTeams());
			headerView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		((ForzaApplication) setupActivity.getApplicationContext()).getAmazonService().recordViewLoaded(TrackedView.STARTUP_GUIDE_POPULAR_TEAMS.getValue(), Value.DEFAULT.getValue());
	}
	
}
