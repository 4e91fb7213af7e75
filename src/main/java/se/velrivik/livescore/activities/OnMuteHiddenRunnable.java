package se.velrivik.livescore.activities;

/** Run by MatchListActivity.toggleMuteOptions: ends the mute options' expansion: they are open. */
class OnMuteHiddenRunnable implements Runnable {

	private final MatchListActivity activity;

	OnMuteHiddenRunnable(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.muteOptionsShown = true;
	}
}
