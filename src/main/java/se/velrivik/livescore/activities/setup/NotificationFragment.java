/*
 * Runs the setup step that lists teams for notifications, using a followed-teams loader only as a
 * gate. Navigation is turned off when the view is made and turned back on when the loader
 * delivers. On a non-empty result with no -1 entry, the list is filled from the view model's
 * selected teams and every row is checked. Otherwise an error is shown. Each check change rebuilds
 * the view model's subscribed teams from the adapter's selection, so the two stay equal.
 */
package se.velrivik.livescore.activities.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.loaders.TeamsLoader;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class NotificationFragment extends SetupNotificationListFragment implements LoaderManager.LoaderCallbacks<Collection<Long>>{

	private SetupActivity activity;
	
	public NotificationFragment() {
		super(R.layout.setup_descriptor, R.layout.setup_listitem);
		// Turns off the select-all that the base constructor enables.
		selectAllEnabled = false;
		showSelectAllButton = false;
	}

	@Override
	public void onItemChecked(Team entry, boolean checked) {
		// select/deselect current team
		getAdapter().setItemChecked(entry, checked);
		
		// update the selected teams in viewModel
		viewModel.getSubscribedTeams().clear();
		// The set is rebuilt from the whole selection rather than changed by one team, so a missed
		// or repeated call cannot leave it out of step.
		viewModel.getSubscribedTeams().addAll(getAdapter().getSelectedTeams());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initLoader with id 0 reuses an existing loader of that id, so a recreated fragment gets
		// the last result again rather than starting a fresh load.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		// Cached for onStart and onLoadFinished, which both dereference it and so rely on
		// onCreateView having run first.
		activity = (SetupActivity)getActivity();
		
		TextView descriptionView = (TextView)headerView.findViewById(R.id.text);
		descriptionView.setText(R.string.get_notifications_for);
		
		headerView.setVisibility(View.VISIBLE);
		
		((SetupActivity)getActivity()).setNavigationEnabled(false);
		
		// Clears error and retry views that an earlier step or failed load may have left visible.
		activity.findViewById(R.id.error).setVisibility(View.GONE);
		activity.findViewById(R.id.refresh_button_container).setVisibility(View.GONE);
		
		loading = false;
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		headerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		((ForzaApplication) activity.getApplicationContext()).getAmazonService().recordViewLoaded(TrackedView.STARTUP_GUIDE_NOTIFICATIONS.getValue(), Value.DEFAULT.getValue());
	}
	
	@Override
	public Loader<Collection<Long>> onCreateLoader(int id, Bundle args) {
		return new TeamsLoader.FollowedLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<Collection<Long>> loader, Collection<Long> followedIds) {
		// Enabled before any branch, so the user can move on even when an error is shown.
		activity.setNavigationEnabled(true);
		
		// Both null and empty results fall to the else branch and show the no-teams message.
		if (followedIds != null && followedIds.size() != 0) {
			
			// an id of -1 means the followed teams could not be loaded
			for (Long id : followedIds)
				if (id == -1) {
					
					activity.findViewById(R.id.error).setVisibility(View.VISIBLE);
					((TextView) activity.findViewById(R.id.error)).setText(R.string.no_internet_connectionx);
					activity.findViewById(R.id.refresh_button_container).setVisibility(View.VISIBLE);
					
					View refreshButton = activity.findViewById(R.id.refresh_button_container).findViewById(R.id.refresh_button);
					refreshButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Retry goes back one step and forward again, so this step is entered
							// anew.
							activity.goToPreviousStep();
							activity.goToNextStep();
						}
					});
					
					// Stops at the first -1, leaving the list without data.
					return;
				}	
			
			// The rows come from the view model's selected teams, not from followedIds; the loaded
			// ids only choose between the list and the errors.
			getAdapter().setData(viewModel.getSelectedTeams());
			for (Team team : viewModel.getSelectedTeams()) {
				getAdapter().setItemChecked(team, true);
				// This routes to onItemChecked, so the subscribed set is rebuilt on each pass and
				// matches the full selection after the loop.
				notifyActivityAboutItemCheck(team, true);
			}
			
			updateSelectAllButton();
			headerView.setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.error).setVisibility(View.VISIBLE);
			((TextView) activity.findViewById(R.id.error)).setText(R.string.no_teams_followed);
		}
	}

	@Override
	protected void notifyActivityAboutItemCheck(Team team, boolean checked) {
		// Sends checks to this fragment's own view model update instead of to the activity.
		onItemChecked(team, checked);
	}
	
	@Override
	public void onLoaderReset(Loader<Collection<Long>> loader) {
		// Drops the list data when the loader's data is reset.
		getAdapter().setData(null);
	}

}
