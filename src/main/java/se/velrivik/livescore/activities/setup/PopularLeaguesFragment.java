/*
 * Runs the setup step that lists popular tournaments from the view model's popular-leagues holder.
 * It keeps the view model's selected-popular set in step with the checkboxes. Each resume sets the
 * list data again and calls populateLeagues. That method shows an error when the list is empty.
 * Otherwise it checks the first getPreselectedCount tournaments once per guide, then checks every
 * tournament in the selected set again. Navigation is off from view creation until populateLeagues
 * runs.
 */
package se.velrivik.livescore.activities.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class PopularLeaguesFragment extends SetupTournamentListFragment {

	private SetupActivity activity;
	
	public PopularLeaguesFragment() {
		super(R.layout.setup_descriptor, R.layout.setup_listitem);
	}
	
	private void populateLeagues(
			TournamentsAndPreselectedHolder tournamentsAndPreselectedHolder) {
		// Navigation is enabled and the loader hidden before the empty check, so an empty list
		// still lets the user move on.
		activity.setNavigationEnabled(true);
		activity.findViewById(R.id.loader).setVisibility(View.GONE);
		Collection<UniqueTournament> tournaments = tournamentsAndPreselectedHolder.getUniqueTournaments();
		if (tournaments == null || tournaments.size() == 0) {
			activity.findViewById(R.id.error).setVisibility(View.VISIBLE);
			((TextView) activity.findViewById(R.id.error)).setText(R.string.no_leagues_or_cups);
			return;
		}
		int noPopularLeagues = tournamentsAndPreselectedHolder.getPreselectedCount();
		
		// Only once per guide; a later show checks the user's own picks again instead.
		if (noPopularLeagues > 0 && getViewModel().getPreselectedSteps().add(getClass().getSimpleName())) {
			// With a preselected count of 3 and tournaments A, B, C, D, the loop checks A, B and C
			// and breaks when index reaches 3. If there are fewer tournaments than the count, it
			// checks them all.
			int index = 0;
			for (UniqueTournament tournament : tournaments) {
				getAdapter().setItemChecked(tournament, true);
				notifyActivityAboutItemCheck(tournament, true);
				index++;
				// Added directly as well, so the line after the loop finds these entries in the
				// selected set.
				getViewModel().getSelectedPopularTournaments().add(tournament);
				ForzaLogger.log("popularwgfqfwq", index+" < " + noPopularLeagues);
				if (index == noPopularLeagues)
					break;
			}
		}
		// Checks the stored picks again after onResume has replaced the adapter data, so choices
		// made before a pause survive.
		getAdapter().setItemsChecked(getViewModel().getSelectedPopularTournaments(), true);
		updateSelectAllButton();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		TextView descriptionView = (TextView)headerView.findViewById(R.id.text);
		descriptionView.setText(R.string.follow_popular_leagues_and_cups);
		
		activity = ((SetupActivity)getActivity());
		activity.setNavigationEnabled(false);
		
		// Hides error and retry views left over from another step.
		activity.findViewById(R.id.error).setVisibility(View.GONE);
		activity.findViewById(R.id.refresh_button_container).setVisibility(View.GONE);
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the data is set again and the user's picks are checked again;
		// the first preselected entries are checked only the first time.
		if (getViewModel().getCountry() != null && getViewModel().getPopularLeagues() != null) {
			getAdapter().setData(getViewModel().getPopularLeagues().getUniqueTournaments());
			populateLeagues(getViewModel().getPopularLeagues());
			headerView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		((ForzaApplication) activity.getApplicationContext()).getAmazonService().recordViewLoaded(TrackedView.STARTUP_GUIDE_POPULAR_LEAGUES.getValue(), Value.DEFAULT.getValue());
	}
	
	@Override
	public void onItemChecked(UniqueTournament entry, boolean checked) {
		// Keeps the selected set in step with the checkbox; removing an entry that is not there
		// changes nothing.
		super.onItemChecked(entry, checked);
		if (checked) {
			getViewModel().getSelectedPopularTournaments().add(entry);
		} else {
			getViewModel().getSelectedPopularTournaments().remove(entry);
		}
		
		updateSelectAllButton();
		
	}
	
}
