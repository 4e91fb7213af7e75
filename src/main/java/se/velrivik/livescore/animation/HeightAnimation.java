package se.velrivik.livescore.animation;

import android.view.View;

import se.velrivik.livescore.animations.DropDownAnim;

/**
 * The older screens' name for the height animation (the more screen's follow options): a view's
 * layout height grown or shrunk between two heights, as DropDownAnim does.
 */
public class HeightAnimation extends DropDownAnim {

	public HeightAnimation(View view, int fromHeight, int toHeight, int durationMillis, int startOffsetMillis, boolean fillAfter) {
		super(view, fromHeight, toHeight, durationMillis, startOffsetMillis, fillAfter);
	}
}
