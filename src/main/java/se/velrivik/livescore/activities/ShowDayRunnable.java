package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;

/**
 * Run by MatchListFragment.loadDay (for a day with no stored matches, on the main
 * thread): shows the day's tab, and its page fetches the day (a built day list loads its day when selected).
 */
class ShowDayRunnable implements Runnable {

	private final MatchListFragment pager;
	private final MatchListDay day;

	ShowDayRunnable(MatchListFragment pager, MatchListDay day) {
		this.pager = pager;
		this.day = day;
	}

	@Override
	public void run() {
		pager.refreshDayTab(day);
		se.velrivik.livescore.activities.matchlist.MatchListFragment page = (se.velrivik.livescore.activities.matchlist.MatchListFragment)
				pager.getChildFragmentManager().findFragmentByTag(pager.getFragmentTag(day.ordinal()));
		if (page != null) {
			page.onSelected();
		}
	}
}
