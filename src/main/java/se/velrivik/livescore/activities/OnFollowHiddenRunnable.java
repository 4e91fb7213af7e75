package se.velrivik.livescore.activities;

/** Ends the portrait screen's follow options' expansion: the options are open. */
class OnFollowHiddenRunnable implements Runnable {

	private final MoreActivity activity;

	OnFollowHiddenRunnable(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.menuOpen = true;
	}
}
