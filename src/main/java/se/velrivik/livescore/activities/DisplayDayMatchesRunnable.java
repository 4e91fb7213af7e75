package se.velrivik.livescore.activities;

import java.util.Collection;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;

/**
 * Run by MatchListActivity.displayDayMatches (on the main thread): keeps the day's matches
 * and its page shows its day again (a built day list shows its day when selected); a page the pager has not
 * made yet is asked once it is made.
 */
class DisplayDayMatchesRunnable implements Runnable {

	private final MatchListActivity activity;
	private final MatchListDay day;
	private final Collection matches;

	DisplayDayMatchesRunnable(MatchListActivity activity, MatchListDay day, Collection matches) {
		this.activity = activity;
		this.day = day;
		this.matches = matches;
	}

	@Override
	public void run() {
		activity.storeDayMatches(day, matches);
		DayPages.selectPage(activity, day, 10);
	}
}
