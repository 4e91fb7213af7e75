package se.velrivik.livescore.misc;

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
				return consume;
			}
		};
		view.getViewTreeObserver().addOnPreDrawListener(listener);
	}
}
