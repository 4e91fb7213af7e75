/*
 * Base for team list steps. It keeps selectedTeams and deselectedTeams lists in step with checks,
 * and passes each change to the activity when it implements OnTeamCheckedListener. It can also
 * write the adapter's check state to the team repository. The view model is fetched from the
 * activity's scope in onCreate.
 */
package se.velrivik.livescore.activities.setup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.adapters.BaseCheckboxListAdapter;
import se.velrivik.livescore.adapters.SetupTeamsAdapter;
import se.velrivik.livescore.common.SelectAllHeaderListFragment;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.service.TeamRepository;

public abstract class SetupTeamListFragment extends SelectAllHeaderListFragment<SetupTeamsAdapter, Team> {
	
	public static interface OnTeamCheckedListener {
		void onTeamChecked(SetupTeamListFragment which, Team team, boolean checked);
	}

	protected StartupGuideViewModel viewModel;
	final int listItemLayout;
	/**
	 * A team sits in at most one of these two lists, because onItemChecked moves it between them;
	 * both start empty.
	 */
	public Collection<Team> selectedTeams;
	public Collection<Team> deselectedTeams;
	
	protected SetupTeamListFragment(int listLayout, int listItemLayout) {
		super(listLayout);
		selectAllEnabled = true;
		this.listItemLayout = listItemLayout;
		selectedTeams = new ArrayList<>();
		deselectedTeams = new ArrayList<>();
	}
	
	public void saveFollowedTeams() {
		 // Typed as the base adapter because only isChecked is needed below.
		 BaseCheckboxListAdapter adapter = (SetupTeamsAdapter) getListAdapter();
		 TeamRepository teamService = ((ForzaApplication) getActivity().getApplication()).getTeamService();
		 // Only teams in the adapter's data are touched; a followed team not in this list keeps
		 // its state. The repository checks skip redundant follow and unfollow calls.
		 for (Team team : getAdapter().getData()) {
			if (adapter.isChecked(team)) {
				if (!teamService.isFollowingTeam(team)) {
					teamService.followTeam(team);
				}
			} else {
				if (teamService.isFollowingTeam(team)) {
					teamService.unfollowTeam(team);
				}
			}
		}
	}
	
	@Override
	protected void notifyActivityAboutItemCheck(Team team, boolean checked) {
		// An activity that does not implement the listener gets no calls.
		if (getActivity() instanceof OnTeamCheckedListener)
			((OnTeamCheckedListener) getActivity()).onTeamChecked(this, team, checked);
	}
	
	@Override
	public void onItemChecked(Team entry, boolean checked) {
		updateSelectAllButton();
		notifyActivityAboutItemCheck(entry, checked);
		
		if (checked) {
			// Example: checking A gives selected [A]; unchecking A then gives deselected [A] and
			// selected []. The contains checks stop duplicates.
			if (!selectedTeams.contains(entry)) {
				selectedTeams.add(entry);
				if (deselectedTeams.contains(entry))
					deselectedTeams.remove(entry);
			}
		} else {
			if (!deselectedTeams.contains(entry)) {
				deselectedTeams.add(entry);
				if (selectedTeams.contains(entry))
					selectedTeams.remove(entry);
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Removes the list's fading edge.
		getListView().setFadingEdgeLength(0);
	}
	
	@Override
	public void onClickSelectAll() {
		SetupTeamsAdapter adapter = (SetupTeamsAdapter) getListAdapter();
		// If every row is checked the click unchecks all; otherwise it checks all. For example, 3
		// rows with 2 checked all end up checked.
		boolean selectAll = areAllItemsChecked();
		for (int i = 0; i < getListAdapter().getItemCount(); i++) {
			Team team = adapter.getItem(i);
			adapter.setItemChecked(team, !selectAll);
			notifyActivityAboutItemCheck(team, !selectAll);
			// Passes the state read back from the adapter, so the lists record what the adapter
			// actually holds.
			onItemChecked(team, adapter.isChecked(team));
		}
		
		updateSelectAllButton();
	}
	
	@Override
	protected SetupTeamsAdapter createAdapter() {
		return new SetupTeamsAdapter(getActivity(), listItemLayout, getClass().getSimpleName());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = ViewModelProviders.of(getActivity()).get(StartupGuideViewModel.class);
	}
	
}
