package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.setupButtons): the live button turns the live-only filter on or off. */
class ToggleLiveListener implements View.OnClickListener {

	private final MatchListActivity activity;

	ToggleLiveListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean live = !v.isSelected();
		v.setSelected(live);
		activity.setLiveFilter(live);
	}
}
