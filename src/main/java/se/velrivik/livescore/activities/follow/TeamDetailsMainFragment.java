/*
 * Shows one team's details: an info header plus a tab area that holds fixtures, table or squad.
 * The team comes from the fragment arguments or from the activity intent in onCreate, and the
 * instance is retained across configuration changes. onCreateView binds the tab buttons, takes a
 * fresh child fragment manager and drops cached child fragments. onResume then sets the title and
 * follow icons, puts a new info fragment in place, starts the fetch tasks and selects a tab. The
 * load methods fill the data collections from services and post a ShowTabRunnable through
 * notifyTabChanged, and the getters hand that data to the child fragments.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.settings.NotificationsActivity;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;

public class TeamDetailsMainFragment extends BaseDetailsFragment {

	protected boolean loading = false;
	FollowFixturesFragment fixturesFragment;
	protected Collection fixtures;
	/**
	 * Left null when getTables throws IOException.
	 */
	private Collection tables;
	private TeamInfo teamInfo;
	private Collection squad;
	protected Team team;
	/**
	 * Tab now shown. selectTab compares against it so the same child is not added twice.
	 */
	private TabsType selectedTab;
	/**
	 * Tab to reopen once. It is set from saved state in onCreate or from selectedTab in
	 * onCreateView, and onResume clears it after using it.
	 */
	private TabsType restoredTab;
	FollowTableFragment tableFragment;
	FollowSquadFragment squadFragment;
	InfoFragment infoFragment;
	/**
	 * Child now in fragment_container. Its class name is what onSaveInstanceState stores.
	 */
	private androidx.fragment.app.Fragment currentFragment;
	private View fixturesButton, tableButton, squadButton;
	ImageButton stopFollowButton;
	private boolean autoFetch = true;
	private boolean animated = false;
	/**
	 * True from onCreate until the first onPause. Because the instance is retained, only the first
	 * resume runs RefreshTeamTask.
	 */
	private boolean reloadPending;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		infoFragment = new InfoFragment(this);
		Bundle data = new Bundle();
		data.putString("MAIN_TYPE", "TEAM");
		infoFragment.setArguments(data);

		loadTeam(getArguments());
		if (savedInstanceState != null) {
			// The saved tab is a child fragment class name, matched back to the TabsType whose
			// fragment class has that name. With no match, restoredTab stays null and onResume
			// falls back to TABLE.
			String fragmentName = savedInstanceState.getString("SavedTab");
			for (TabsType mainTab : TabsType.values()) {
				if (mainTab.fragment.getName().equals(fragmentName)) {
					restoredTab = mainTab;
				}
			}
		}
		reloadPending = true;
		setRetainInstance(true);
	}

	/**
	 * If the tab differs from selectedTab, this removes the current child and shows the tab's
	 * cached child, creating it on first use with arguments from the TabsType. If the tab is
	 * unchanged, only the indicators are refreshed.
	 */
	void selectTab(TabsType tab) {
		Log.e("FragmentManager", "tab=" + tab + " selectedTab=" + selectedTab);
		if (tab != selectedTab) {
			selectedTab = tab;
			if (currentFragment != null) {
				Log.e("ONCE THERE WAS", "Commit=" + fragmentManager.beginTransaction().remove(currentFragment).commit());
			}
			Bundle newTabData = new Bundle();
			switch (tab) {
			case FIXTURES:
				if (fixturesFragment == null) {
					fixturesFragment = new FollowFixturesFragment();
					// The child reads its data key from these arguments. They are set only when
					// the fragment is created, so a cached fragment keeps its first arguments.
					newTabData.putString(TabsType.FIXTURES.argumentKey, TabsType.FIXTURES.argumentValue(this));
					fixturesFragment.setArguments(newTabData);
				}
				updateTabIndicators(tab);
				fragmentManager.beginTransaction().replace(R.id.fragment_container, fixturesFragment).commit();
				currentFragment = fixturesFragment;
				notifyTabChanged(TabsType.FIXTURES);
				break;
			case TABLE:
				if (tableFragment == null) {
					tableFragment = new FollowTableFragment();
					// The table child gets its adapter before it is first added.
					tableFragment.setAdapter(new se.velrivik.livescore.adapters.TournamentTableAdapter(activity));
					newTabData.putString(TabsType.TABLE.argumentKey, TabsType.TABLE.argumentValue(this));
					tableFragment.setArguments(newTabData);
				}
				updateTabIndicators(tab);
				fragmentManager.beginTransaction().replace(R.id.fragment_container, tableFragment).commit();
				currentFragment = tableFragment;
				notifyTabChanged(TabsType.TABLE);
				break;
			case SQUAD:
				if (squadFragment == null) {
					squadFragment = new FollowSquadFragment();
				}
				updateTabIndicators(tab);
				fragmentManager.beginTransaction().replace(R.id.fragment_container, squadFragment).commit();
				currentFragment = squadFragment;
				notifyTabChanged(TabsType.SQUAD);
				break;
			default:
				break;
			}
		} else {
			updateTabIndicators(tab);
		}
	}

	/**
	 * Paints the chosen tab's selected_indicator with LsHighlight and sets the other two to color
	 * 0, which is transparent. The button views must already be bound by onCreateView.
	 */
	private void updateTabIndicators(TabsType tab) {
		switch (tab) {
		case FIXTURES:
			fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(getResources().getColor(R.color.LsHighlight));
			tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(0);
			squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(0);
			break;
		case TABLE:
			tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(getResources().getColor(R.color.LsHighlight));
			fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(0);
			squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(0);
			break;
		case SQUAD:
			squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(getResources().getColor(R.color.LsHighlight));
			tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(0);
			fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle(team.getNameWithDescription(activity));
		// A null status leaves the icons as they are. NOT_FOLLOWED shows a plus icon and clears
		// the stop-follow image. Both followed states show a minus and pick the bell icon by
		// notification setting.
		if (followingStatus != null) {
			switch (followingStatus) {
			case FOLLOWED_NO_NOTIFICATIONS:
				followToggleButton.setImageResource(R.drawable.notifications_notset_icon);
				stopFollowButton.setImageResource(R.drawable.top_minus_icon);
				break;
			case FOLLOWED_WITH_NOTIFICATIONS:
				followToggleButton.setImageResource(R.drawable.notifications_set_icon);
				stopFollowButton.setImageResource(R.drawable.top_minus_icon);
				break;
			case NOT_FOLLOWED:
				followToggleButton.setImageResource(R.drawable.top_plus_icon);
				stopFollowButton.setImageDrawable(null);
				break;
			default:
				break;
			}
		}
		if (getView().findViewById(R.id.window_title) != null) {
			getView().findViewById(R.id.window_title).setOnClickListener(new TitleClickListener(this));
		}
		// Null after onPause or a fresh view, so each resume puts a new info fragment in place.
		if (infoFragment == null) {
			infoFragment = new InfoFragment(this);
			Bundle data = new Bundle();
			data.putString("MAIN_TYPE", "TEAM");
			infoFragment.setArguments(data);
			fragmentManager.beginTransaction().replace(R.id.info_container, infoFragment).commit();
		}
		// fetchTeam runs on every resume. RefreshTeamTask and the second info replace run only
		// while reloadPending is still true.
		if (team != null) {
			fetchTeam();
			if (reloadPending) {
				new RefreshTeamTask(this).execute();
				if (infoFragment != null) {
					fragmentManager.beginTransaction().replace(R.id.info_container, infoFragment).commit();
				}
			}
		}
		// Priority is the current tab, then the restored tab (used once), then TABLE by default.
		if (selectedTab != null) {
			selectTab(selectedTab);
		} else if (restoredTab != null) {
			selectTab(restoredTab);
			restoredTab = null;
		} else {
			selectTab(TabsType.TABLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Later resumes skip the refresh. Dropping infoFragment makes the next resume build a new
		// one.
		reloadPending = false;
		infoFragment = null;
	}

	/**
	 * The bundle is the fragment's arguments. Without arguments and without intent extras this
	 * throws. Arguments that lack TEAM_OBJECT leave team null.
	 */
	private void loadTeam(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			team = (Team) savedInstanceState.getSerializable("TEAM_OBJECT");
		} else {
			if (activity.getIntent().getExtras() == null) {
				throw new RuntimeException();
			}
			team = (Team) activity.getIntent().getExtras().getSerializable("TEAM_OBJECT");

		}
		Log.d("teamdetails", "not animated " + animated);
	}

	/**
	 * A null status does nothing. NOT_FOLLOWED starts following through SetFollowingTask. Any
	 * other status opens NotificationsActivity with the team as the idObject extra.
	 */
	protected void handleFollowToggle(boolean isChecked) {
		if (followingStatus != null) {
			if (followingStatus == FollowDetails.FollowingStatus.NOT_FOLLOWED) {
				setFollowing(true);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, NotificationsActivity.class);
				intent.putExtra("idObject", team);
				startActivity(intent);
			}
		}
	}

	protected void fetchTeam() {
		new FetchTeamTask(this).execute();

	}

	private void setFollowing(boolean following) {
		new SetFollowingTask(this, following).execute();
	}

	@Override
	protected void loadFixtures() {
		fixtures = numberTask.getMatchService().getMatchesForTeam(team);
		notifyTabChanged(TabsType.FIXTURES);
	}

	@Override
	protected void loadInfo() {
		// The team is replaced by the fetched one, so later service calls and getIdObject use the
		// new object.
		teamInfo = numberTask.getTeamService().getTeamInfo(team);
		team = numberTask.getTeamService().fetchTeam(team);
		notifyTabChanged(TabsType.INFO);
	}

	/**
	 * Posting through runOnUiThread lets the load methods call this from any thread.
	 */
	protected void notifyTabChanged(TabsType tab) {
		Log.d("compdetails", "notifyChange");
		activity.runOnUiThread(new ShowTabRunnable(this, tab));
	}

	@Override
	public void onFixturesLoaded() {
	}

	@Override
	public void onInfoLoaded() {
	}

	@Override
	public void onSquadLoaded() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		Log.d("nullview", view.getClass().getSimpleName());
		// All tab buttons and the stop-follow button live inside this bar. The follow toggle is
		// found in the whole view.
		View buttonsHolder = view.findViewById(R.id.follow_teams_button_bar);
		fixturesButton = buttonsHolder.findViewById(R.id.fixtures_button);
		tableButton = buttonsHolder.findViewById(R.id.table_button);
		squadButton = buttonsHolder.findViewById(R.id.squad_button);
		stopFollowButton = (ImageButton) buttonsHolder.findViewById(R.id.stop_follow_button);
		view.findViewById(R.id.follow_teams_button_bar).setVisibility(View.VISIBLE);
		fixturesButton.setOnClickListener(new FixturesClickListener(this));
		tableButton.setOnClickListener(new TableClickListener(this));
		squadButton.setOnClickListener(new SquadClickListener(this));
		followToggleButton = (ImageButton) view.findViewById(R.id.follow_toggle);
		Log.d("followbutton", "" + followToggleButton);
		followToggleButton.setOnClickListener(new FollowToggleListener(this));
		stopFollowButton.setOnClickListener(new StopFollowListener(this));
		// A retained instance gets a new child fragment manager with each attach.
		fragmentManager = getChildFragmentManager();
		// Moving the tab into restoredTab makes the next onResume pass a tab that differs from
		// selectedTab. selectTab then re-adds a child into this new view instead of only
		// repainting the indicators.
		if (selectedTab != null) {
			restoredTab = selectedTab;
			selectedTab = null;
		}
		// The cached children belong to the old view. Clearing them forces selectTab and onResume
		// to build new ones.
		fixturesFragment = null;
		squadFragment = null;
		tableFragment = null;
		infoFragment = null;
		return view;
	}

	/**
	 * Pushes current data into whichever children exist. The table child gets the tables
	 * collection, with null as the second argument.
	 */
	protected void refreshFragments() {
		Log.d("teamdetails", "notifyChange");
		if (infoFragment != null) {
			infoFragment.refresh();
		}
		if (fixturesFragment != null) {
			fixturesFragment.notifyDataSetChanged();
		}
		if (tableFragment != null) {
			tableFragment.setData(tables, null);
		}
		if (squadFragment != null) {
			squadFragment.notifyDataSetChanged();
		}
	}

	@Override
	public IdObject getIdObject() {
		return team;
	}

	@Override
	protected void invalidateFixtures() {
		// Asks the match service to invalidate this team's matches and marks the inherited
		// fixturesStale flag.
		numberTask.getMatchService().invalidateMatches(team);
		fixturesStale = true;

	}

	@Override
	protected void loadTable() {
		Log.d("teamdata", "fetchtable");
		// On IOException the tab is still notified, so the table child sees null tables.
		try {
			tables = numberTask.getTeamService().getTables(team);
			Log.d("teamdata", "tables: " + tables);
		} catch (IOException e) {
			tables = null;
		}
		notifyTabChanged(TabsType.TABLE);
	}

	@Override
	protected void loadSquad() {
		squad = numberTask.getTeamService().getSquad(team);
		notifyTabChanged(TabsType.SQUAD);
	}

	@Override
	public Collection getTables() {
		return tables;
	}

	@Override
	public Collection getFixtures() {
		return fixtures;
	}

	@Override
	public TeamInfo getTeamInfo() {
		return teamInfo;
	}

	@Override
	public Collection getSquad() {
		return squad;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is saved before any tab has been shown. onCreate reads this key back.
		if (currentFragment != null) {
			outState.putString("SavedTab", currentFragment.getClass().getName());
		}
	}
}
