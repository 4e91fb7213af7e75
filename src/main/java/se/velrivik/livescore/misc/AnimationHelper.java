package se.velrivik.livescore.misc;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades a pane in or out (the more screen's list and content panes on a tablet in portrait).
 */
public class AnimationHelper {

	private static final long FADE_MILLIS = 300;

	/** Shows the view at once, fading it in. */
	public static void showView(View view) {
		view.setVisibility(View.VISIBLE);
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(FADE_MILLIS);
		view.startAnimation(fadeIn);
	}

	/** Fades the view out over the given time, then removes it from the layout (gone). */
	public static void hideView(View view, long durationMillis) {
		AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(durationMillis);
		view.startAnimation(fadeOut);
		view.setVisibility(View.GONE);
	}
}
