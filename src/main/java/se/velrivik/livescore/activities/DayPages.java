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
}
