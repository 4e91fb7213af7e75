package se.velrivik.livescore.activities;

/** Ends the landscape screen's follow options' expansion: the options are open. */
class FollowAnimationEndRunnable implements Runnable {

	private final MoreActivityLandscape activity;

	FollowAnimationEndRunnable(MoreActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.followExpanded = true;
	}
}
