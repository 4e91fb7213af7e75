/*
 * A Circles.CircleCallback bound to one view: when the circle drawing completes, onCircleReady
 * hands the drawable straight to that view as its background.
 */
package se.velrivik.livescore.activities.follow;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import se.velrivik.livescore.bitmaps.Circles;

/** Puts a drawn promotion circle behind a row's position. */
class CircleLoadCallback implements Circles.CircleCallback {

	private final FollowPredictionsTableFragment fragment;
	private final View promotionBg;

	CircleLoadCallback(FollowPredictionsTableFragment fragment, View promotionBg) {
		this.fragment = fragment;
		this.promotionBg = promotionBg;
	}

	@Override
	public void onCircleReady(BitmapDrawable drawable) {
		// Replaces the view's former background outright.
		promotionBg.setBackground(drawable);
	}
}
