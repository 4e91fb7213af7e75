package se.velrivik.livescore.misc;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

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

	/**
	 * Slides the view from one offset to another (pixels, from its own place) over the duration (ms),
	 * starting after the delay; the listener, when given, hears the animation's start and end, and
	 * fillAfter keeps the view at the end offset.
	 */
	public static void translate(View view, float fromX, float toX, float fromY, float toY, int duration, int delay,
			Interpolator interpolator, Animation.AnimationListener listener, boolean fillAfter) {
		TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		anim.setFillAfter(fillAfter);
		if (interpolator != null) {
			anim.setInterpolator(interpolator);
		}
		if (listener != null) {
			anim.setAnimationListener(listener);
		}
		view.startAnimation(anim);
	}
}
