package se.velrivik.livescore.activities;

import androidx.fragment.app.Fragment;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;
import se.velrivik.livescore.activities.matchlist.MatchListFragment;

/** The tablet day list's page of a day, if the pager made it (its helpers' shared lookup). */
final class DayPages {

	private DayPages() {
	}

	static MatchListFragment pageOf(MatchListActivity activity, MatchListDay day) {
		Fragment page = activity.getSupportFragmentManager().findFragmentByTag(activity.getFragmentTag(day.ordinal()));
		return page instanceof MatchListFragment ? (MatchListFragment) page : null;
	}

	/**
	 * The day's page shows its day (a built day list loads its day when selected). The pager makes its pages at
	 * its first layout: a page not made yet is asked again after the screen's next pass, a few times at most.
	 */
	static void selectPage(final MatchListActivity activity, final MatchListDay day, final int triesLeft) {
		MatchListFragment page = pageOf(activity, day);
		if (page != null) {
			page.onSelected();
		} else if (triesLeft > 0 && !activity.isFinishing()) {
			activity.getWindow().getDecorView().post(() -> selectPage(activity, day, triesLeft - 1));
		}
	}
}
