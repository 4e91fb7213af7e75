package se.velrivik.livescore.activities;

import android.view.View;

/**
 * The tablet day list's delayed show and hide steps (MatchListActivity's mute options and sort popup): a shown view
 * is visible and opaque, a hidden one is gone.
 */
class ViewVisibilityRunnable implements Runnable {

	private final View view;
	private final boolean shown;

	ViewVisibilityRunnable(View view, boolean shown) {
		this.view = view;
		this.shown = shown;
	}

	@Override
	public void run() {
		if (shown) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(1f);
		} else {
			view.setVisibility(View.GONE);
		}
	}
}
