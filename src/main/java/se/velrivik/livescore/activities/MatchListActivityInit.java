package se.velrivik.livescore.activities;

/**
 * Run from MatchListActivity's constructor: the tablet day list's set-up before its layout.
 * The base's poller stays off: the screen gives it no poll callbacks (each poll would fail), and its day pages
 * refresh themselves on the update interval the user set.
 */
class MatchListActivityInit implements Runnable {

	private final MatchListActivity activity;

	MatchListActivityInit(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pollEnabled = false;
	}
}
