package se.velrivik.livescore.activities;

import android.view.View;

/** The landscape more screen's follow-us entry: opens or closes its options. */
class FollowUsClickListener implements View.OnClickListener {

	private final MoreActivityLandscape activity;

	FollowUsClickListener(MoreActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleFollowOptions();
	}
}
