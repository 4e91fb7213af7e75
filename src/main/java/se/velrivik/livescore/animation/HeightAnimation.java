package se.velrivik.livescore.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's layout height from one pixel height to another over the given time,
 * after the given start offset; fillAfter keeps the end height once it has run.
 */
public class HeightAnimation extends Animation {

	private final View view;
	private final int fromHeight;
	private final int toHeight;

	public HeightAnimation(View view, int fromHeight, int toHeight, long durationMillis, long startOffsetMillis, boolean fillAfter) {
		this.view = view;
		this.fromHeight = fromHeight;
		this.toHeight = toHeight;
		setDuration(durationMillis);
		setStartOffset(startOffsetMillis);
		setFillAfter(fillAfter);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
