package se.velrivik.livescore.activities;

/**
 * NoConnectionActivity's check thread: while the screen is resumed and retrying, looks for a network once a
 * second and opens the start screen on the main thread as soon as one is there.
 */
final class ConnectionCheckRunnable implements Runnable {

	private static final long CHECK_INTERVAL_MILLIS = 1000;

	private final NoConnectionActivity activity;

	ConnectionCheckRunnable(NoConnectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.retrying) {
			if (activity.isConnected()) {
				activity.retrying = false;
				activity.runOnUiThread(activity::openStartActivity);
				return;
			}
			try {
				Thread.sleep(CHECK_INTERVAL_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
