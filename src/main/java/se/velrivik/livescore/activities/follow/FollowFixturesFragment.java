/*
 * Lists the fixtures handed over by FollowFixturesActivity in a RecyclerView. It hides matches
 * beyond a tournament's fixture-restriction window and annotates teams with table positions.
 * setData filters the holders and builds a tournament-to-team-to-position map from tables whose
 * season has started. It also adds a one-time restriction footer and may scroll near the first
 * match not yet started. Follow toggles from match popups go through Util.setFollowed, and both
 * follow and mute toggles end in a listener that asks the host activity to refresh without
 * scrolling.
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
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.MatchView;

public class FollowFixturesFragment extends FollowDetailsListFragment {

	private FollowFixturesAdapter adapter;
	/**
	 * Set in onAttach only for a FollowFixturesActivity host; otherwise the update listener does
	 * nothing.
	 */
	private FollowFixturesActivity activity2;
	/**
	 * Built at construction; the listener reads activity2 when it fires, so a host attached later
	 * is still used.
	 */
	private Util.OnUpdateListener updateListener = getOnUpdateListener();
	
	@Override
	public RecyclerView.Adapter<?> getAdapter() {
		boolean forTeam = "TEAM".equals(mainType);
		// The tracking value passed to the adapter follows the same TEAM-or-other split as
		// forTeam.
		adapter = new FollowFixturesAdapter(getActivity(), getCallback(), forTeam ? Value.FIXTURES_TEAM.getValue() : Value.FIXTURES_TOURNAMENT.getValue());
		if(followDetails != null) {
			ForzaTheme theme = followDetails.getCurrentTheme();
			if(theme != null) {
				adapter.setCurrentTheme(theme);
			}
		}
		// Tournament names are shown only on team pages.
		adapter.setShowTournament(forTeam);
		
		return adapter;
	}

	protected MatchView.MatchPopupCallback getCallback() {
		return new MatchView.MatchPopupCallback() {

			@Override
			public void onToggleFollowTournament(UniqueTournament tournament, Match match, String referralType, int returnCode) {
				// Each follow toggle passes the negation of the current followed state to
				// Util.setFollowed, whose listener then reloads the list through the activity.
				setFollowedAndUpdate(match, tournament);
			}

			@Override
			public void onToggleFollowTeam(Team team, Match match, String referralType, int returnCode) {
				setFollowedAndUpdate(match, team);
			}


			@Override
			public void onToggleMute(Match match, boolean isCompetitionFollowed) {
				updateListener.onUpdate();
			}

			@Override
			public void onScoreReported(Match match) {
				// Only redraws the current rows, without reloading from the service.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onToggleFollowMatch(Match match, String referralType, int returnCode) {
				setFollowedAndUpdate(match);
			}
		};
	}

	private void setFollowedAndUpdate(Match match, UniqueTournament tournament) {
		boolean mute = !match.isCompetitionFollowed();
		Util.setFollowed(activity, tournament, mute, Value.FIXTURES.getValue(), updateListener);
	}

	private void setFollowedAndUpdate(Match match, Team team) {
		boolean mute = !match.isTeamFollowed(team);
		Util.setFollowed(activity, team, mute, Value.FIXTURES.getValue(), updateListener);
	}

	private void setFollowedAndUpdate(Match match) {
		boolean mute = !match.isFollowed();
		Util.setFollowed(getActivity(), match, mute, Value.FIXTURES.getValue(), updateListener);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.follow_fixtures, container, false);
	}
	
	@Override
	protected String getFragmentName() {
		switch(mainType){
		case "TEAM":
			return "Team Page - Fixtures";
		case "TOURNAMENT":
			return "Tournament Page - Fixtures";
		}
		// Any mainType other than TEAM or TOURNAMENT falls back to this name.
		return "Unknown - Fixtures";
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// An empty list stays hidden until setData shows it again with at least one match that
		// passes the filter.
		if(adapter.isEmpty()) {
			getListView().setVisibility(View.GONE);
		}
	}

	public void setData(Collection<MatchHolder> matches, Collection<TournamentTable> tables, boolean shouldScrollToTop) {
		// Does nothing until the view exists and matches are known, so a null delivery leaves the
		// loader showing.
		if(getView() != null && matches != null) {
			getView().findViewById(R.id.loader).setVisibility(View.GONE);
			Collection<MatchHolder> filteredMatches = new ArrayList<>();
			for(MatchHolder m : matches) {
				// Filtering drops matches beyond the restriction window, while the restriction
				// reason below is taken from the unfiltered list.
				if(showMatch(m.getMatch())) {
					filteredMatches.add(m);
				}
			}
			adapter.setData(filteredMatches);

			if(tables != null) {
				Map<Tournament, Map<Team, Integer>> teamPositionForAllTournaments = new HashMap<Tournament, Map<Team, Integer>>();
				for(TournamentTable tt : tables) {
					if (tt == null || tt.getEntries() == null || tt.getTournament() == null) {
						continue;
					}
					
					// Positions are kept only for tables where some team has played; a table whose
					// entries all show 0 matches contributes nothing, and entries without a team
					// or position are skipped.
					if(hasSeasonStarted(tt)) {
						Tournament tournament = tt.getTournament();
						Map<Team, Integer> positionForTeamForThisTournament = new HashMap<Team, Integer>();
						for(TournamentTableEntry tte : tt.getEntries()) {
							if(tte == null || tte.getTeam() == null || tte.getPosition() == null) {
								continue;
							}
							
							positionForTeamForThisTournament.put(tte.getTeam(), tte.getPosition());
						}
						teamPositionForAllTournaments.put(tournament, positionForTeamForThisTournament);
					}
				}
				// Replaced only when tables is non-null; a null tables argument keeps the
				// adapter's earlier positions.
				adapter.setTeamPosition(teamPositionForAllTournaments);
			}
			// If several matches carry a reason, the last one in iteration order wins.
			String restrictionReason = getFixtureRestrictReason(matches);
			if(restrictionReason != null) {
				setFooter(restrictionReason);
			}

			ForzaLogger.log("autoscroll", "size: " + matches.size());
			
			if(filteredMatches.size() > 0) {
				final RecyclerView listView = getListView();
				listView.setVisibility(View.VISIBLE);
				getView().findViewById(R.id.message).setVisibility(View.GONE);
				int firstIndex = adapter.getIndexOfFirstNotStartedMatch();

				ForzaLogger.log("autoscroll", "should scroll: "+shouldScrollToTop + " first index: " + firstIndex);
				// With the first not-started match at index 5, firstIndex becomes 4 and the list
				// scrolls to position 6; an index of 0 or below means no scroll.
				if(shouldScrollToTop && firstIndex > 0) {
					firstIndex--;
					final int scrollTarget = firstIndex;
					// Posted to the list's message queue so the scroll runs after this call has
					// returned and the new data is applied.
					listView.post(new Runnable() {
						@Override
						public void run() {
							listView.scrollToPosition(scrollTarget + 2);
						};
					});
				}
			} else {
				getView().findViewById(R.id.message).setVisibility(View.VISIBLE);
			}
		}
	}

	private void setFooter(String restrictionReason) {
		// Only the first footer is added; a later, different reason does not change its text.
		if(adapter.getFooterViewCount() < 1) {
			View footerView = View.inflate(getActivity(), R.layout.follow_fixtures_footer, null);
			((TextView)footerView.findViewById(R.id.restrict_reason)).setText(restrictionReason);
			adapter.addFooterView(footerView);
		}
	}

	private String getFixtureRestrictReason(Collection<MatchHolder> matches) {
		String reason = null;
		for(MatchHolder m : matches){
			Match match = m.getMatch();
			if(match.getUniqueTournament() != null && match.getUniqueTournament().getFixtureRestrictionReason() != null) {
				reason = match.getUniqueTournament().getFixtureRestrictionReason();
			}
		}
		
		return reason;
	}
	
	
	private boolean showMatch(Match match) {
		boolean show = true;
		UniqueTournament tournament = match.getUniqueTournament();
		// The restriction time is in seconds; null or 0 means no restriction.
		if(tournament != null && tournament.getFixtureRestrictionTime() != null && tournament.getFixtureRestrictionTime() != 0) {
			Calendar now = Calendar.getInstance();
			now.add(Calendar.SECOND, tournament.getFixtureRestrictionTime().intValue());
			// A match is shown when its kickoff is no later than now plus the restriction; with
			// 86400 seconds, a match 12 hours away is shown and one 2 days away is hidden.
			show = now.getTime().compareTo(match.getKickoffAt()) > -1;
		}
		
		return show;
	}
	
	private boolean hasSeasonStarted(TournamentTable tt) {
		if(tt != null && tt.getEntries() != null) {
			for(TournamentTableEntry tte : tt.getEntries()) {
				if(tte != null && tte.getMatchesPlayed() != null) {
					// Returns at the first entry with any match played; a table without entries
					// counts as not started.
					if(tte.getMatchesPlayed() > 0) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Replaces the adapter that setData, onResume and the callbacks use; getAdapter overwrites it
	 * when called again.
	 */
	public void setAdapter(FollowFixturesAdapter adapter) {
		this.adapter = adapter;
	}


	public Util.OnUpdateListener getOnUpdateListener() {
		return new Util.OnUpdateListener(){
			
			@Override
			public void onUpdate(){
				if(activity2 != null){
					// Reloads with no scroll and no delay after a follow or mute change.
					activity2.refreshFixtures(false, 0);
				}	
			}
		};
	}


	@Override
	public void onAttach(Context act) {
		super.onAttach(act);
		if(act instanceof FollowFixturesActivity){
			this.activity2 = (FollowFixturesActivity)act;
		}
		
	}

	@Override
	public void setData() {
		if(followDetails == null) {
			return;
		}
		// Requests scrolling; returns early when followDetails is unset, and setData itself
		// ignores null matches.
		setData(followDetails.getMatches(), followDetails.getTable(), true);
	}
}
