/*
 * Loads one day's matches from the repository, notes which unfollowed tournaments to name in a
 * status line, and selects the rows to show by the live-only flag, the show-all-competitions
 * setting and the sort order. Every reload goes through updateMatches, which builds a fresh
 * observable and subscribes the inherited match observer. refreshMatches first asks the repository
 * to fetch the day, then reloads whether that succeeds or fails. The live-only flag and the
 * tournament names are instance state shared by the mapping step and buildLiveStatusText.
 */
package se.velrivik.livescore.activities.matchlist;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.BaseListAdapter;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.utils.tracking.Value;

public class CalendarDayViewModel extends MatchesViewModel {

	/**
	 * The view model's constructor is private, so this factory carries the repository, date and
	 * analytics service for ViewModelProvider to build it.
	 */
	public static class Factory implements ViewModelProvider.Factory {

		private final Date date;
		private MatchRepository repository;
		private AmazonService amazonService;

		Factory(MatchRepository repository, Date date, AmazonService amazonService) {
			this.repository = repository;
			this.amazonService = amazonService;
			this.date = date;
		}

		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			//noinspection unchecked
			return (T) new CalendarDayViewModel(repository, date, amazonService);
		}
	}

	private boolean liveOnly = false;
	private Date date;
	/**
	 * Refilled by collectLiveTournamentNames on each load, never holding more than two names, and
	 * read by buildLiveStatusText.
	 */
	private List<String> liveTournamentNames = new ArrayList<>();
	private AmazonService amazonService;

	private CalendarDayViewModel(MatchRepository repository, Date date, AmazonService amazonService) {
		super(repository);
		this.amazonService = amazonService;
		this.date = date;
	}

	/**
	 * Picks a line by mode and name count: with live-only off and one collected name, the text is
	 * XhasMatchesToday with that name. The names list never exceeds two entries, so the three
	 * cases cover every size.
	 */
	String buildLiveStatusText(Context context) {
		Resources resources = context.getResources();
		String text = null;
		if (liveOnly) {
			switch (liveTournamentNames.size()) {
			case 0:
				text = resources.getString(R.string.noLiveMatches);
				break;
			case 1:
				text = resources.getString(R.string.XisLive, liveTournamentNames.get(0));
				break;
			case 2:
				text = resources.getString(R.string.XandXareLive, liveTournamentNames.get(0), liveTournamentNames.get(1));
				break;
			}
		} else {
			switch (liveTournamentNames.size()) {
			case 0:
				text = resources.getString(R.string.noMoreMatchesToday);
				break;
			case 1:
				text = resources.getString(R.string.XhasMatchesToday, liveTournamentNames.get(0));
				break;
			case 2:
				text = resources.getString(R.string.XandXhaveMatchesToday, liveTournamentNames.get(0), liveTournamentNames.get(1));
				break;
			}
		}
		return text;
	}

	/**
	 * The compiled scheduler calls are read as AndroidSchedulers.mainThread and Schedulers.io (the
	 * upcoming list's view model names the first; a database read fits io).
	 */
	private Observable<List<MatchHolder>> buildMatchesObservable() {
		return getMatchRepository().getMatchesForDate(date)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.map(matches -> {
					// Names are collected from the unfiltered list before filtering, so the status
					// line and the rows come from the same emission.
					collectLiveTournamentNames(matches);
					return filterMatches(matches);
				});
	}

	private void collectLiveTournamentNames(List<MatchHolder> matches) {
		liveTournamentNames.clear();
		for (MatchHolder match : matches) {
			Match rawMatch = match.getMatch();

			// Ids of zero or below are skipped, which covers the negative-id header rows.
			if (rawMatch.getId() <= 0) continue;
			if (liveOnly && !rawMatch.isMatchOngoing()) continue;
			// Followed matches are never named: in live-only mode a non-ongoing one was skipped
			// above and an ongoing one is skipped here, and otherwise every followed one is
			// skipped.
			if ((rawMatch.isAnyTeamFollowed() || rawMatch.isFollowed() || rawMatch.isCompetitionFollowed())) {
				if (rawMatch.isMatchOngoing() && liveOnly || !liveOnly) {
					continue;
				}
			}

			// Formatted as tournament name with its category in parentheses; duplicates are
			// checked on this whole string.
			String tournamentName = String.format("%1$s (%2$s)", rawMatch.getUniqueTournament().getName(), rawMatch.getUniqueTournament().getCategory().getName());

			if (liveTournamentNames.contains(tournamentName))
				continue;

			// At most two tournament names are shown
			if (liveTournamentNames.size() >= 2)
				continue;

			liveTournamentNames.add(tournamentName);
		}
	}

	private List<MatchHolder> filterMatches(List<MatchHolder> matches) {
		MatchRepository matchRepository = getMatchRepository();

		Boolean showAllValue = matchRepository.getShowAllCompetitions().getValue();

		// A setting not yet set reads as false, which hides unfollowed competitions.
		boolean showAllCompetitions = (showAllValue == null ? false : showAllValue);

		boolean sortByTime = matchRepository.getSortOrder() == SortOrder.TIME;

		return selectMatches(matches, showAllCompetitions, sortByTime);
	}

	public Date getDate() {
		return date;
	}

	public SortOrder getSortOrder() {
		return getMatchRepository().getSortOrder();
	}

	boolean isLiveOnly() {
		return liveOnly;
	}

	public void observeAllLeaguesSetting(Context context) {
		// The context must also be a LifecycleOwner; every change to the setting, including the
		// one setAllLeaguesVisible writes, re-runs the selection.
		getMatchRepository().getShowAllCompetitions().observe((LifecycleOwner) context, s -> {
			updateMatches();
		});
	}

	@Override
	public void refreshMatches() {
		MatchRepository matchRepository = getMatchRepository();
		// Both outcomes reload from the repository, so after a failed fetch the list still shows
		// what is stored.
		matchRepository.refreshMatchesForDate(date, new MatchRepository.CompletionCallback() {
			@Override
			public void onComplete() {
				CalendarDayViewModel.this.updateMatches();
			}

			@Override
			public void onError() {
				CalendarDayViewModel.this.updateMatches();
			}
		});

	}

	void reloadMatches() {
		updateMatches();
	}

	void setAllLeaguesVisible(boolean allLeaguesVisible) {
		getMatchRepository().setShowAllCompetitions(allLeaguesVisible);
		updateMatches();

		Value amazonValue = allLeaguesVisible ? Value.SHOW_MORE_BUTTON : Value.SHOW_LESS_BUTTON;
		// Logs the tap with the switch name and whether it now shows more or less.
		amazonService.recordButtonTap(Value.ALL_LEAGUES_SWITCH.getValue(), amazonValue.getValue());
	}

	public void setDate(Date date) {
		this.date = date;
		// A new date is fetched, not only reread from what is stored.
		refreshMatches();
	}

	void setLiveOnly(boolean liveOnly) {
		this.liveOnly = liveOnly;
		updateMatches();
	}

	@Override
	public void updateMatches() {
		// Each call subscribes a new observable to the same match observer.
		buildMatchesObservable().subscribe(getMatchObserver());
	}

	/**
	 * The first pass records whether followed matches exist and stops once all five flags are
	 * true; the second builds the list. Example with priority order, live-only off and show-all
	 * off: [followed header, followed match 10, not-followed header, unfollowed match 20] keeps
	 * the followed header only if some match is itself followed, keeps match 10, keeps the
	 * not-followed header and then stops, so match 20 is dropped.
	 */
	private List<MatchHolder> selectMatches(List<MatchHolder> oldMatches, boolean showAllCompetitions, boolean sortByTime) {
		final List<MatchHolder> items = new ArrayList<>();

		// A null input yields an empty list.
		if (oldMatches == null) return items;

		HashSet<Long> matchIds = new HashSet<>();

		boolean hasFollowedMatches = false;
		boolean hasAnyTeamsFollowedMatches = false;
		boolean hasAnyTeamsFollowedMatchesOngoing = false;
		boolean hasFollowedCompetitionMatches = false;
		boolean hasFollowedCompetitionMatchesOngoing = false;

		for (MatchHolder item : oldMatches) {
			Match match = item.getMatch();

			if (match != null) {
				if (!hasFollowedMatches) hasFollowedMatches = match.isFollowed();
				if (!hasAnyTeamsFollowedMatches) hasAnyTeamsFollowedMatches = match.isAnyTeamFollowed();
				if (!hasAnyTeamsFollowedMatchesOngoing && match.isAnyTeamFollowed()) hasAnyTeamsFollowedMatchesOngoing = match.isMatchOngoing();
				if (!hasFollowedCompetitionMatches) hasFollowedCompetitionMatches = match.isCompetitionFollowed();
				if (!hasFollowedCompetitionMatchesOngoing && match.isCompetitionFollowed()) hasFollowedCompetitionMatchesOngoing = match.isMatchOngoing();
			}

			if (hasFollowedMatches && hasAnyTeamsFollowedMatches && hasFollowedCompetitionMatches && hasFollowedCompetitionMatchesOngoing && hasAnyTeamsFollowedMatchesOngoing) {
				break;
			}
		}

		for (MatchHolder item : oldMatches) {
			Match match = item.getMatch();

			if (match == null) continue;
			// When sorting by time, a repeated id keeps only its first row; the id set also holds
			// header ids.
			if (sortByTime && matchIds.contains(match.getId()))
				continue;

			boolean hasFollowedSection = match.getId() == BaseListAdapter.FOLLOWED_HEADER_ID;
			// A followed header counts as a section header too, so both section headers pass the
			// first test below.
			boolean hasNotFollowedSection = match.getId() == BaseListAdapter.NOT_FOLLOWED_HEADER_ID || hasFollowedSection;

			// Negative ids mark section header rows
			if (match.getId() < 0) {
				// With live-only on or time order, both section headers are kept; otherwise the
				// followed header needs a match that is itself followed. Other headers are kept
				// unless live-only is on.
				if ((liveOnly || getMatchRepository().getSortOrder() == SortOrder.TIME) && hasNotFollowedSection) {
					items.add(item);
					matchIds.add(match.getId());
				} else if ((!liveOnly && !hasFollowedSection) || (hasFollowedSection && hasFollowedMatches)) {
					items.add(item);
					matchIds.add(match.getId());
				}

				// Without show-all, every row after the not-followed header is cut off, headers
				// included.
				if (!showAllCompetitions && match.getId() == BaseListAdapter.NOT_FOLLOWED_HEADER_ID) {
					break;
				}

			} else {
				// Live-only drops every match not in progress, followed or not.
				if (liveOnly && !match.isMatchOngoing()) continue;

				// Unfollowed matches appear only with show-all; matches followed directly, by team
				// or by competition always stay.
				if (!match.isAnyTeamFollowed() && !match.isCompetitionFollowed() && !match.isFollowed()) {
					if (showAllCompetitions) {
						items.add(item);
						matchIds.add(match.getId());
					}
				} else {
					items.add(item);
					matchIds.add(match.getId());
				}
			}

		}

		return items;
	}

}
