package se.velrivik.livescore.activities;

import android.view.View;

/** The portrait more screen's follow-us entry: opens or closes its options. */
class FollowUsListener implements View.OnClickListener {

	private final MoreActivity activity;

	FollowUsListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleFollowUsOptions();
	}
}
