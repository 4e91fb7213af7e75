package se.velrivik.livescore.misc;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

public class SchedulingUtils {

	public static void runOnNextPreDraw(View view, boolean consume, Runnable runnable) {
		ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener removes itself first, so the runnable runs once, on the next
				// pre-draw only.
				view.getViewTreeObserver().removeOnPreDrawListener(this);
				runnable.run();
				// Returning false cancels that frame's draw; true lets it proceed.
				return !consume;
			}
		};
		view.getViewTreeObserver().addOnPreDrawListener(listener);
	}

	/**
	 * Runs the runnable on the handler's thread: at the front of its queue when atFrontOfQueue is
	 * set, else after what is queued.
	 */
	public static void schedule(Handler handler, boolean atFrontOfQueue, Runnable runnable) {
		if (atFrontOfQueue) {
			handler.postAtFrontOfQueue(runnable);
		} else {
			handler.post(runnable);
		}
	}
}
