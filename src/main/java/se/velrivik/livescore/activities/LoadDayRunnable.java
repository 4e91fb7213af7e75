package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;

/**
 * Run by MatchListActivity.loadDayInBackground (for a day with nothing stored, on the main
 * thread): the day's page fetches its day (a built day list loads its day when selected).
 */
class LoadDayRunnable implements Runnable {

	private final MatchListActivity activity;
	private final MatchListDay day;

	LoadDayRunnable(MatchListActivity activity, MatchListDay day) {
		this.activity = activity;
		this.day = day;
	}

	@Override
	public void run() {
		DayPages.selectPage(activity, day, 10);
	}
}
