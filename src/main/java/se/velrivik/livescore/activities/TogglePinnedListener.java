package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;
import se.velrivik.livescore.activities.matchlist.MatchListFragment;

/**
 * Set by MatchListActivity.setupButtons: the pinned button shows the followed matches only
 * (selected) or all competitions (the calendar's all-competitions setting), then the days are shown again.
 */
class TogglePinnedListener extends SelectToggleListener {

	TogglePinnedListener(MatchListActivity activity) {
		super(pinned -> {
			activity.getForzaApplication().getCalendarSettings().setShowAllCompetitions(!pinned);
			for (MatchListDay day : MatchListDay.values()) {
				MatchListFragment page = DayPages.pageOf(activity, day);
				if (page != null) {
					page.onSelected();
				}
			}
		});
	}
}
