/*
 * Shows the fixtures of a tournament, or of a team when no tournament is given, as pager tabs with
 * one tab per round type found in the matches. onResume first reads the stored matches in the
 * background and then starts a network fetch, whose completion reads them again. Each read ends in
 * onDatasetChanged, which rebuilds the round-type and group lists, adds the group spinner once,
 * and rebuilds the tabs only when the round types differ from those the tabs were made for. The
 * fragments read the shared matches field through getMatches, and the pager opens on the first
 * round that still has an upcoming match.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsViewPagerActivity;
import se.velrivik.livescore.adapters.FixtureFilterSpinnerAdapter;
import se.velrivik.livescore.adapters.TabsAdapter;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.RoundType;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.ForzaSpinner;

public class FollowFixturesTabsActivity extends LsViewPagerActivity implements FollowDetails {

	/**
	 * Read from the intent in onCreate and handed to the fragments through getTable.
	 */
	private Collection<TournamentTable> tournamentTables;
	private UniqueTournament tournament;
	private ForzaTheme theme;
	/**
	 * Written by background tasks and read on the UI thread after each task finishes; stays null
	 * until the first read completes.
	 */
	private Collection<MatchHolder> matches;
	/**
	 * Rebuilt as a new list on each data change, so the tab order and the index used to select the
	 * current round both follow this list.
	 */
	private List<RoundType> roundTypes;
	/** The round types the current tabs were made for. */
	private List<RoundType> tabRoundTypes;
	/**
	 * Group names for the spinner, with the no-filter label always first, so spinner position 0
	 * means no filter.
	 */
	private List<String> groupNames;
	private ForzaSpinner groupSpinner;
	private ForzaApplication forzaApplication;
	private Team team;

	public FollowFixturesTabsActivity() {
		super("playoffFixtures", R.layout.follow_playoffs_activity);
	}

	/**
	 * Puts the spinner at the end of the action bar, next to the title; it is built once over the
	 * groupNames list of that moment.
	 */
	private void setupGroupSpinner() {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {

			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);

			//add the custom view to the action bar
			ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END);
			groupSpinner = (ForzaSpinner) getLayoutInflater().inflate(R.layout.group_filter_spinner, null);
			groupSpinner.setAdapter(new FixtureFilterSpinnerAdapter(this, R.layout.group_filter_spinner_item, groupNames));
			groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
					applyGroupFilter(groupNames.get(position), position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			actionBar.setCustomView(groupSpinner, layout);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Asks the match service to fetch fresh matches by tournament, or by team when there is no
	 * tournament. An IOException is dropped, and the stored matches are read again either way.
	 */
	private void fetchTournamentData() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					if (tournament != null) {
						forzaApplication.getMatchService().fetchMatchesByUniqueTournament(tournament);
					} else if (team != null) {
						forzaApplication.getMatchService().fetchMatchesForTeam(team);
					}
				} catch (IOException e) {
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				loadMatches();
			}
		}.execute();
	}

	/**
	 * Picks the tab to open on: the round type of the first match, in collection order, whose
	 * round is one of the tabs and which is not played, cancelled or postponed. If there is no
	 * such match but some match is a final, FINAL is used. Otherwise null, which leaves the pager
	 * on its current page.
	 */
	private RoundType findCurrentRoundType() {

		boolean roundTypeListContainsFinal = false;

		for (MatchHolder matchHolder : matches) {
			final Match m = matchHolder.getMatch();
			final RoundType rt = RoundType.getRoundTypeFromId(m.getRoundNameId());
			if (roundTypes.contains(rt) && !m.hasBeenPlayed() && !m.isCancelled() && !m.isPostponed()) {
				return rt;
			}

			//remember whether there is a final, used when no upcoming round is found
			if (RoundType.getRoundTypeFromId(m.getRoundNameId()) == RoundType.FINAL) {
				roundTypeListContainsFinal = true;
			}
		}

		if (roundTypeListContainsFinal) {
			return RoundType.FINAL;
		}

		return null;
	}

	/**
	 * Returns null before any matches are loaded. Otherwise it returns two lists: the distinct
	 * round types, in order of first appearance, and the group names.
	 */
	private List[] buildFilterLists() {

		List[] filters = new List[2];
		if (matches == null) {
			return null;
		}

		List<RoundType> roundTypes = new ArrayList<RoundType>();
		List<String> groupNames = new ArrayList<String>();

		for (MatchHolder matchHolder : matches) {
			final Match m = matchHolder.getMatch();
			final long roundNameId = m.getRoundNameId();
			RoundType rt;
			try {
				// Round ids are used as ordinals into RoundType; an id past the end counts as
				// NONE, meaning a group-stage match.
				rt = RoundType.values()[(int) roundNameId];
			} catch (ArrayIndexOutOfBoundsException aioobe) {
				rt = RoundType.NONE;
			}

			if (rt == RoundType.NONE) {
				// Group matches are grouped by the tournament's addon name, or under the table
				// label when it has none. Example: addon names "Group B" and "Group A" give
				// [no-filter label, "Group A", "Group B"].
				String gn = m.getTournament().getAddonName();
				if (gn == null) {
					gn = getString(R.string.table);
				}
				if (!groupNames.contains(gn)) {
					groupNames.add(gn);
				}
			}
			if (!roundTypes.contains(rt) && Arrays.asList(RoundType.values()).contains(rt)) {
				roundTypes.add(rt);
			}
		}
		Collections.sort(groupNames);
		groupNames.add(0, getString(R.string.no_filter));

		filters[0] = roundTypes;
		filters[1] = groupNames;
		return filters;
	}

	/**
	 * Runs on the UI thread after each load; it rebuilds the lists, updates the spinner and tabs,
	 * and hides the loader.
	 */
	private void onDatasetChanged() {
		final List[] lists = buildFilterLists();
		if (lists != null) {
			roundTypes = (List<RoundType>) lists[0];
			groupNames = (List<String>) lists[1];
		}
		// Size above 2 means at least two real groups, because the no-filter label is the first
		// entry; with fewer groups there is nothing to filter.
		if (groupSpinner == null && groupNames != null && groupNames.size() > 2) {
			setupGroupSpinner();
		}

		setupPager(viewPager, adapter);
		if (tabStrip != null) {
			tabStrip.notifyDataSetChanged();
		}

		findViewById(R.id.loader).setVisibility(View.GONE);
	}

	@Override
	public Collection<MatchHolder> getMatches() {

		return matches;
	}

	/**
	 * Reads stored matches off the UI thread: the tournament's, or with only a team the team's.
	 */
	protected void loadMatches() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				if (tournament != null) {
					matches = forzaApplication.getMatchService().getMatchHoldersForTournament(tournament);
				} else if (team != null) {
					matches = forzaApplication.getMatchService().getMatchHoldersForTeam(team);
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				onDatasetChanged();
			}
		}.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public void finish() {

		super.finish();

		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	public ForzaTheme getCurrentTheme() {

		return theme;
	}

	@Override
	public Collection<TournamentTable> getTable() {

		return tournamentTables;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// The subtitle below prefers the team, while loading prefers the tournament, so an intent
		// carrying both loads tournament matches under the team's name.
		tournament = (UniqueTournament) intent.getSerializableExtra("intent_extra_competition");
		team = (Team) intent.getSerializableExtra("intent_extra_team");

		String referral = intent.getStringExtra("intent_extra_referral");

		this.forzaApplication = getForzaApplication();

		if (intent != null) {

			tournamentTables = (Collection<TournamentTable>) intent.getSerializableExtra("intent_extra_table");
			if (tournament != null) {
				getForzaApplication().getAmazonService().recordViewLoaded(TrackedView.TOURNAMENT_PAGE_FIXTURES.getValue(), referral == null ? Value.DEFAULT.getValue() : referral);
			} else if (team != null) {
				getForzaApplication().getAmazonService().recordViewLoaded(TrackedView.TEAM_PAGE_FIXTURES.getValue(), referral == null ? Value.DEFAULT.getValue() : referral);
			}
			theme = (ForzaTheme) intent.getSerializableExtra("intent_extra_theme");

			String title = "";

			if (team != null) {
				title = team.getNameWithDescription(this);
			} else if (tournament != null) {
				title = tournament.getName();
			}


			setTitle(R.string.fixtures);
			setSubtitle(title);

			setToolbarColors(theme);
			onThemeLoaded(theme);
			// The tab strip stays hidden until setupPager finds more than one round type.
			findViewById(R.id.tabs).setVisibility(View.GONE);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPageSelected(int position) {

		if (groupSpinner != null) {
			// The spinner filters group-stage matches only, so it is shown only on the tab titled
			// as the group stage.
			if (adapter.getPageTitle(position).equals(getString(R.string.group_stage))) {
				groupSpinner.setVisibility(View.VISIBLE);
			} else {
				groupSpinner.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Stored matches are shown first, and the fetch then refreshes them; both tasks write
		// matches, and each rebuild starts from whichever read finished last.
		loadMatches();
		fetchTournamentData();
	}

	@Override
	protected void setupPager(ViewPager pager, TabsAdapter adapter) {

		// No matches have been read yet, so there is nothing to make tabs from.
		if (roundTypes == null) {
			return;
		}

		final int roundTypeCount = roundTypes.size();
		// Compared by content, so reloading the same rounds keeps the existing tabs and their
		// fragments.
		if (roundTypes.equals(tabRoundTypes)) {
			return;
		}
		if (adapter.getCount() > 0) {
			// The round types changed since the tabs were made: the old tabs and their pages go,
			// so the new tabs neither add to them nor reuse their fragments.
			pager.setAdapter(null);
			FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
			// Tabs are removed from the last index down, and each page fragment is found by the
			// tag the adapter gave it; the commit runs at once, so the old fragments are gone
			// before new tabs with the same tags are added.
			while (adapter.getCount() > 0) {
				Fragment page = getSupportFragmentManager().findFragmentByTag(adapter.makeFragmentTag(adapter.getCount() - 1));
				if (page != null) {
					removal.remove(page);
				}
				adapter.removeTab(adapter.getCount() - 1);
			}
			removal.commitNowAllowingStateLoss();
			pager.setAdapter(adapter);
		}
		// Safe to keep by reference because buildFilterLists makes a new list each time instead of
		// changing this one.
		tabRoundTypes = roundTypes;

		// With zero or one round type there is a single tab and no tab strip. Zero round types
		// give a null round type and the group-stage title.
		if (roundTypeCount <= 1) {
			Bundle bundle = new Bundle();
			String tabTitle;
			RoundType rt;

			if (roundTypeCount == 0) {
				tabTitle = null;
				rt = null;
			} else {
				rt = roundTypes.get(0);
				tabTitle = rt.getDescriptionString(false, getApplicationContext());
			}

			bundle.putSerializable("intent_round_type", rt);
			adapter.addTab(tabTitle == null ? getString(R.string.group_stage) : tabTitle, FollowFilteredFixturesFragment.class, bundle, false);
		} else {
			for (RoundType rt : roundTypes) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_round_type", rt);
				String tabTitle = rt.getDescriptionString(false, getApplicationContext());

				if (tabTitle == null) {
					tabTitle = getString(R.string.group_stage);
				}

				adapter.addTab(tabTitle, FollowFilteredFixturesFragment.class, bundle, false);
			}
			findViewById(R.id.tabs).setVisibility(View.VISIBLE);
		}

		adapter.notifyDataSetChanged();

		final RoundType crt = findCurrentRoundType();

		if (crt != null) {
			// Tabs were added in roundTypes order, so the list index is the tab position.
			final int pos = roundTypes.indexOf(crt);
			pager.setCurrentItem(pos);
			if (adapter.getPageTitle(pos).equals(getString(R.string.group_stage))) {
				if (groupSpinner != null) {
					groupSpinner.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void applyGroupFilter(String filter, int filterPosition) {

		// Acts on the fragment of the page now shown, found by its adapter tag. Position 0 is the
		// no-filter entry, so any other position turns the filter on.
		FollowFilteredFixturesFragment fragment = (FollowFilteredFixturesFragment) getSupportFragmentManager().findFragmentByTag(adapter.makeFragmentTag(viewPager.getCurrentItem()));
		fragment.setGroupName(filter);
		fragment.setUseFilter(filterPosition != 0);
		fragment.setData();
	}

	/**
	 * Refreshes matches the same way loadMatches does, then re-renders just the given fragment.
	 */
	protected void reloadFragmentMatches(final FollowFilteredFixturesFragment fragment) {

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				if (tournament != null) {
					matches = forzaApplication.getMatchService().getMatchHoldersForTournament(tournament);
				} else if (team != null) {
					matches = forzaApplication.getMatchService().getMatchHoldersForTeam(team);
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {

				super.onPostExecute(result);
				// Unlike loadMatches, this neither rebuilds the filter lists nor the tabs; only
				// the given fragment is redrawn.
				fragment.setData();
			}
		}.execute();

	}

	@Override
	protected boolean shouldTrackPageView() {

		return false;
	}

	@Override
	protected boolean usesCurrentTheme() {

		return false;
	}

	@Override
	protected int getInitialTab() {

		return 0;
	}

}
