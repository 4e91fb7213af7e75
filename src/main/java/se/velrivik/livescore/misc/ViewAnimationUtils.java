package se.velrivik.livescore.misc;

import android.view.View;

/**
 * The older follow lists' and match list's pane changes: a pane fades out of sight, the other fades in.
 */
public final class ViewAnimationUtils {

	private static final long FADE_MILLIS = 200;

	private ViewAnimationUtils() {
	}

	/** Fades the view out, then hides it. */
	public static void fadeOut(final View view) {
		view.animate().cancel();
		view.animate().alpha(0f).setStartDelay(0).setDuration(FADE_MILLIS).withEndAction(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(View.GONE);
			}
		});
	}

	/** Shows the view and fades it in after the delay in milliseconds. */
	public static void fadeIn(View view, long delay) {
		view.animate().cancel();
		view.setAlpha(0f);
		view.setVisibility(View.VISIBLE);
		view.animate().alpha(1f).setStartDelay(delay).setDuration(FADE_MILLIS);
	}

	/**
	 * Shows a popup: it becomes visible and fades in (MatchListActivity's sort-order popup; its caller posts
	 * its own step 50 ms before the fade ends).
	 */
	public static void animateIn(View view) {
		fadeIn(view, 0);
	}

	/** Hides a popup: it fades out, then is gone (MatchListActivity's sort-order popup). */
	public static void animateOut(View view) {
		fadeOut(view);
	}
}
