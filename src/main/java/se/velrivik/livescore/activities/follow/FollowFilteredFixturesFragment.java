/*
 * Shows one filtered slice of the fixtures held by a FollowFixturesTabsActivity: matches of a
 * given round type, optionally narrowed to one group, that no fixture restriction window hides.
 * setData copies the host's matches through these filters into a FollowFixturesAdapter, attaches
 * team positions from started tables, adds a restriction footer and scrolls near the first
 * unstarted match. Follow toggles from a match popup go through Util and report back through
 * updateListener, which asks the host to reload this tab's matches.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.FollowFixturesAdapter;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.RoundType;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MatchView;

public class FollowFilteredFixturesFragment extends FollowDetailsListFragment {
	private FollowFixturesAdapter adapter;

	private RoundType roundType;
	private String groupName;
	private boolean useFilter = false;
	/**
	 * Runs after a follow or mute change and asks the host to reload this tab; it does nothing
	 * until onAttach has found such a host.
	 */
	private Util.OnUpdateListener updateListener = new Util.OnUpdateListener() {

		@Override
		public void onUpdate() {
			if(tabsActivity != null)
				tabsActivity.reloadFragmentMatches(FollowFilteredFixturesFragment.this);
		}
	}; 

	private FollowFixturesTabsActivity tabsActivity;

	/**
	 * Scans all the matches and returns the last non-null restriction reason found, or null when
	 * no match has one.
	 */
	private String getFixtureRestrictReason(Collection<MatchHolder> coll) {
		String result = null;
		Match match;
		for (MatchHolder holder : coll) {
			match = holder.getMatch();
			if (match.getUniqueTournament() != null && match.getUniqueTournament().getFixtureRestrictionReason() != null) {
				result = match.getUniqueTournament().getFixtureRestrictionReason();
			}
		}
		return result;
	}

	/**
	 * A season counts as started once any entry has played at least one match; tables that fail
	 * this are left out of the position map.
	 */
	private boolean hasSeasonStarted(TournamentTable table) {
		if (table != null && table.getEntries() != null) {
			for (TournamentTableEntry entry : table.getEntries()) {
				if (entry != null && entry.getMatchesPlayed() != null && entry.getMatchesPlayed() > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A match with no restriction time, or a time of zero, is always shown. Otherwise it is shown
	 * only if its kickoff is no later than now plus that many seconds: with 86400, a kickoff 12
	 * hours away is shown and one 2 days away is hidden.
	 */
	private boolean isFixtureVisible(Match match) {
		if (match.getUniqueTournament() == null || match.getUniqueTournament().getFixtureRestrictionTime() == null || match.getUniqueTournament().getFixtureRestrictionTime() == 0)
			return true;

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, match.getUniqueTournament().getFixtureRestrictionTime().intValue());
		return !(cal.getTime().compareTo(match.getKickoffAt()) <= -1);
	}

	/**
	 * Each overload flips its target's current follow state and passes the new state to Util,
	 * together with the fixtures origin and updateListener.
	 */
	private void setFollowedAndUpdate(Match match, Team team) {
		boolean doFollow = !match.isTeamFollowed(team);
		Util.setTeamFollowed(activity, team, doFollow, Value.FIXTURES.getValue(), updateListener);
	}
	
	private void setFollowedAndUpdate(Match match) {
		boolean doFollow = !match.isFollowed();
		Util.setMatchFollowed(getActivity(), match, doFollow, Value.FIXTURES.getValue(), updateListener);
	}
	
	private void setFollowedAndUpdate(Match match, UniqueTournament uniqueTournament) {
		boolean doFollow = !match.isCompetitionFollowed();
		Util.setTournamentFollowed(activity, uniqueTournament, doFollow, Value.FIXTURES.getValue(), updateListener);
	}

	private void setFooter(String restrictReason) {
		// Only the first footer is added, so a different reason on a later load does not replace
		// it.
		if (adapter.getFooterViewCount() < 1) {
			View footerView = View.inflate(getActivity(), R.layout.follow_fixtures_footer, null);
			TextView restrictReasonText = (TextView) footerView.findViewById(R.id.restrict_reason);
			restrictReasonText.setText(restrictReason);
			adapter.addFooterView(footerView);
		}
	}

	private boolean showMatch(Match match) {
		return isFixtureVisible(match);
	}
	
	@Override
	public RecyclerView.Adapter<?> getAdapter() {
		// With no details source there is no adapter, and the base class then installs null.
		if(followDetails == null)
			return null;

		// Team pages track under the team value and show each match's tournament; every other type
		// counts as a tournament page.
		boolean isTeam = "TEAM".equals(mainType);
		adapter = new FollowFixturesAdapter(getActivity(), getCallback(), roundType,
				(isTeam ? Value.FIXTURES_TEAM : Value.FIXTURES_TOURNAMENT).getValue());
		ForzaTheme theme = followDetails.getCurrentTheme();
		if(theme != null){
			adapter.setCurrentTheme(theme);
		}

		adapter.setShowTournament("TEAM".equals(mainType));

		return adapter;
	}

	protected MatchView.MatchPopupCallback getCallback(){
		return new MatchView.MatchPopupCallback() {

			@Override
			public void onToggleFollowTournament(UniqueTournament uniqueTournament, Match match, String origin, int position) {
				setFollowedAndUpdate(match, uniqueTournament);
			}

			@Override
			public void onToggleFollowTeam(Team team, Match match, String origin, int position) {
				setFollowedAndUpdate(match, team);
			}

			@Override
			public void onToggleFollowMatch(Match match, String origin, int position) {
				setFollowedAndUpdate(match);
			}

			@Override
			public void onToggleMute(Match match, boolean viaButton) {
				updateListener.onUpdate();
			}

			@Override
			public void onScoreReported(Match match) {
				adapter.notifyDataSetChanged();
			}
		};
	}

	@Override
	protected String getFragmentName() {
		switch (mainType) {
		case "TOURNAMENT":
			return "Tournament Page - Fixtures";
		case "TEAM":
			return "Team Page - Fixtures";
		default:
			return "Unknown - Fixtures";
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof FollowFixturesTabsActivity)
			this.tabsActivity = (FollowFixturesTabsActivity) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must exist here; a null round type makes setData list nothing.
		roundType = (RoundType) getArguments().getSerializable("intent_round_type");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The tab takes the matches its page already holds once its list is set up, as the
		// injuries tab does; later loads reach it through setData.
		setData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.follow_fixtures, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adapter.isEmpty()) {
			getListView().setVisibility(View.GONE);
		}
	}

	@Override
	public void setData() {
		if(tabsActivity == null)
			return;

		Collection<MatchHolder> entities = tabsActivity.getMatches();
		if (getView() == null || entities == null)
			return;

		Collection<MatchHolder> data = new ArrayList<>();
		for (MatchHolder entitiesHolder : entities) {
			// A match is kept only when a round type is set, the fixture is visible, and its round
			// name id maps to that round type.
			if(roundType != null){
				Match match = entitiesHolder.getMatch();
				if (!showMatch(match))
					continue;
				if(RoundType.getRoundTypeFromId(match.getRoundNameId()) == roundType){
					if(roundType == RoundType.NONE){
						// For round type NONE with a group name, the filter applies only when
						// useFilter is on. A match then passes if its tournament's addon name
						// equals the group, or if it has no addon name and the group is the
						// localized table label.
						if(groupName != null){
							String addonName = match.getTournament().getAddonName();
							if(!useFilter || groupName.equals(addonName) || (addonName == null && groupName.equals(this.getResources().getString(R.string.table)))){
								data.add(entitiesHolder);
							}
						} else{
							data.add(entitiesHolder);
						}
					} else {
						data.add(entitiesHolder);
					}
				}
			}
		}
		adapter.setData(data);

		Collection<TournamentTable> tables = tabsActivity.getTable();
		if(tables != null){
			// Positions are keyed first by tournament and then by team; for example, one started
			// league table with a team in second place maps that league to that team and 2.
			Map<Tournament, Map<Team, Integer>> teamPosition = new HashMap<>();
			for(TournamentTable table : tables){
				if(table == null || table.getEntries() == null || table.getTournament() == null || !hasSeasonStarted(table))
					continue;
				Tournament tournament = table.getTournament();
				Map<Team, Integer> posMap = new HashMap<>();
				for(TournamentTableEntry entry : table.getEntries()){
					if(entry == null || entry.getTeam() == null || entry.getPosition() == null)
						continue;

					Team team = entry.getTeam();
					posMap.put(team, entry.getPosition());
				}
				teamPosition.put(tournament, posMap);
			}
			adapter.setTeamPosition(teamPosition);
		}

		String restrictReason = getFixtureRestrictReason(data);
		if (restrictReason != null) {
			setFooter(restrictReason);
		}

		if (data.size() > 0) {
			RecyclerView listView = getListView();
			listView.setVisibility(View.VISIBLE);
			getView().findViewById(R.id.message).setVisibility(View.GONE);

			// Scrolls so the first unstarted match sits three rows below the top, e.g. index 10
			// scrolls to 7. An index equal to the data size plus one is scrolled to directly, and
			// 0 means no scroll.
			int i = adapter.getIndexOfFirstNotStartedMatch();
			if(i > 0){
				if(i-1 == data.size())
					listView.scrollToPosition(i);
				else {
					i -= 3;
					listView.scrollToPosition(i);
				}
			}
			getListView().setVisibility(View.VISIBLE);
		} else {
			getView().findViewById(R.id.message).setVisibility(View.VISIBLE);
		}
		// The loader is hidden whether or not any match passed the filters.
		getView().findViewById(R.id.loader).setVisibility(View.GONE);
	}

	/**
	 * The group name and filter flag take effect on the next setData call.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setUseFilter(boolean useFilter) {
		this.useFilter = useFilter;
	}
}
