package se.velrivik.livescore.misc;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class Animations {
	public interface onAnimationEnd {
	}

	private static void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	private static void startDelayedAnimation(View view, AlphaAnimation anim) {
		view.startAnimation(anim);
	}

	public static void fadeIn(View view) {
		// Default duration is 300 ms.
		fadeInWithDuration(view, 300);
	}

	public static void fadeInWithDuration(View view, int duration) {
		fadeInWithDelay(view, duration, 0);
	}

	/**
	 * The view is made visible after duration ms counted from this call, not from the end of the
	 * delay.
	 */
	public static void fadeInWithDelay(final View view, final int duration, int delay) {
		final AlphaAnimation anim = new AlphaAnimation(0f, 1f);
		anim.setDuration(duration);
		if (delay > 0) {
			view.postDelayed(() -> startDelayedAnimation(view, anim), delay);
		} else {
			view.startAnimation(anim);
		}
		view.postDelayed(() -> showView(view), duration);
	}
}
