package se.velrivik.livescore.activities;

import android.view.View;

import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay;
import se.velrivik.livescore.activities.matchlist.MatchListFragment;

/**
 * Gap, written from its caller (MatchListActivity.setupButtons): the pinned button shows the followed matches only
 * (selected) or all competitions (the calendar's all-competitions setting), then the days are shown again.
 */
class TogglePinnedListener implements View.OnClickListener {

	private final MatchListActivity activity;

	TogglePinnedListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean pinned = !v.isSelected();
		v.setSelected(pinned);
		activity.getForzaApplication().getCalendarSettings().setShowAllCompetitions(!pinned);
		for (MatchListDay day : MatchListDay.values()) {
			MatchListFragment page = DayPages.pageOf(activity, day);
			if (page != null) {
				page.onSelected();
			}
		}
	}
}
