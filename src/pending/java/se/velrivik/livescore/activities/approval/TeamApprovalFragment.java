/*
 * Hosts the three approval tabs for a followed team. Each tab button calls selectFragment, which
 * swaps the matching child into fragment_container and marks only that button selected. Children
 * are created on first use and cached for reuse. setData, driven through the FollowDetails host,
 * applies the team colors and notifies every child created so far. The manager tab is selected as
 * the view is built.
 */
package se.velrivik.livescore.activities.approval;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BasicNotifiableFragment;
import se.velrivik.livescore.activities.follow.FollowDetails;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TeamApproval;
import se.velrivik.livescore.view.TeamColorsView;

public class TeamApprovalFragment extends BasicNotifiableFragment {
	public static final String APPROVAL = "APPROVAL";
	public static final String TEAM = "TEAM";
	public static final int FROM_TEAM_DETAILS = 1;
	public static final int FROM_UPGRADE_ACTIVITY = 2;

	/**
	 * Ties each tab to its fragment class. selectFragment switches on the enum constant rather
	 * than on this class.
	 */
	public enum ApprovalTab {
		CHAIRMAN(ChairmanApprovalFragment.class),
		MANAGER(ManagerApprovalFragment.class),
		SQUAD(SquadApprovalFragment.class);

		Class<?> type;

		ApprovalTab(Class<?> type) {
			this.type = type;
		}

		public Class<?> getType() {
			return type;
		}
	}

	private TeamColorsView teamColorsView;
	private View managerButton;
	private View chairmanButton;
	private View squadButton;
	private Fragment activeFragment;
	/**
	 * Cached children stay null until their tab is first selected, and notifyAllFragments skips
	 * the null ones.
	 */
	private ChairmanApprovalFragment chairmanApprovalFragment;
	private ManagerApprovalFragment managerApprovalFragment;
	private SquadApprovalFragment squadApprovalFragment;
	/**
	 * Null means nothing is selected yet, so the first selectFragment call always swaps.
	 */
	private ApprovalTab activeTab;
	private FollowDetails followDetails;
	/**
	 * Set in onDestroy so later tab switches stop committing child transactions.
	 */
	private boolean activityDestroyed = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.approval_team, container, false);

		teamColorsView = (TeamColorsView) view.findViewById(R.id.team_logo);

		managerButton = view.findViewById(R.id.manager);
		managerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectFragment(ApprovalTab.MANAGER);
			}
		});

		chairmanButton = view.findViewById(R.id.chairman);
		chairmanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectFragment(ApprovalTab.CHAIRMAN);
			}
		});

		squadButton = view.findViewById(R.id.squad);
		squadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectFragment(ApprovalTab.SQUAD);
			}
		});

		// This must run after all three buttons are bound, because selectFragment calls
		// setSelected on each of them.
		selectFragment(ApprovalTab.MANAGER);

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		followDetails = (FollowDetails) activity;
	}

	private void selectFragment(ApprovalTab tab) {
		// Reselecting the active tab does nothing, which avoids a needless remove and replace.
		if (activeTab == null || !tab.equals(activeTab)) {
			if (activeFragment != null) {
				// commitAllowingStateLoss lets the removal go through after state has been saved,
				// where commit would throw IllegalStateException; the change may then not survive
				// a restore.
				getChildFragmentManager().beginTransaction().remove(activeFragment).commitAllowingStateLoss();
			}
			switch (tab) {
			case MANAGER:
				if (managerApprovalFragment == null) {
					managerApprovalFragment = new ManagerApprovalFragment();
				}
				activeFragment = managerApprovalFragment;
				managerButton.setSelected(true);
				chairmanButton.setSelected(false);
				squadButton.setSelected(false);
				break;

			case CHAIRMAN:
				if (chairmanApprovalFragment == null) {
					chairmanApprovalFragment = new ChairmanApprovalFragment();
				}
				activeFragment = chairmanApprovalFragment;
				managerButton.setSelected(false);
				chairmanButton.setSelected(true);
				squadButton.setSelected(false);
				break;

			case SQUAD:
				if (squadApprovalFragment == null) {
					squadApprovalFragment = new SquadApprovalFragment();
				}
				activeFragment = squadApprovalFragment;
				managerButton.setSelected(false);
				chairmanButton.setSelected(false);
				squadButton.setSelected(true);
				break;
			}
			activeTab = tab;
			// After destruction the tab, buttons and cached child are still updated; only the
			// container transaction is skipped.
			if (!activityDestroyed) {
				getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, activeFragment).commitAllowingStateLoss();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activityDestroyed = true;
	}

	protected void setUpApproval(Team team, TeamApproval teamApproval) {

		if (team != null) {
			// A null team leaves the colors view unchanged. 0xAAAAAA is passed as a fixed color
			// argument.
			TeamColorsView.setUpTeamColors(team, teamColorsView, 0xAAAAAA);
		}
	}

	protected void notifyAllFragments() {
		if (chairmanApprovalFragment != null) {
			chairmanApprovalFragment.notifyDataSetChanged();
		}
		if (managerApprovalFragment != null) {
			managerApprovalFragment.notifyDataSetChanged();
		}
		if (squadApprovalFragment != null) {
			squadApprovalFragment.notifyDataSetChanged();
		}
	}

	public Team getTeam() {
		// Returns null while no FollowDetails host is attached.
		return followDetails != null ? (Team) followDetails.getData() : null;
	}

	@Override
	public void setData() {
		// The refresh is skipped when the host has no activity.
		if (followDetails != null && followDetails.getActivity() != null) {
			setUpApproval((Team) followDetails.getData(), followDetails.getTeamApproval());
			// Only children created so far are notified. A tab that was never opened has no
			// instance yet.
			notifyAllFragments();
		}
	}
}
