package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.setupPopupListeners): the mute row opens or closes its options. */
class MuteContainerListener implements View.OnClickListener {

	private final MatchListActivity activity;

	MuteContainerListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleMuteOptions();
	}
}
