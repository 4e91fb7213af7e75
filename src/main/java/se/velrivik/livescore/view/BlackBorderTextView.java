/*
 * Draws the view's text itself through DrawUtils.drawTextWithBlackBorder, in place of TextView's
 * own drawing. The view's horizontal gravity is turned into the paint alignment passed along with
 * the text size and the view's width and height.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BlackBorderTextView extends TextView {


	public BlackBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlackBorderTextView(Context context) {
		super(context);
	}

	public BlackBorderTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Null or empty text draws nothing, since super.onDraw is never called.
		if (getText()!=null && getText().length()>0){
			DrawUtils.drawTextWithBlackBorder(getContext(), canvas, getText().toString(), getTextSize(), getWidth(), getHeight(), true, getAlignment());
		}
	}

	private Align getAlignment() {
		// Only the horizontal gravity bits are kept: CENTER_HORIZONTAL gives CENTER, RIGHT gives
		// RIGHT, and LEFT or any other value falls back to LEFT.
		int hal = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		Align ret;
		switch(hal){
			case Gravity.CENTER_HORIZONTAL: ret = Align.CENTER; break;
			case Gravity.RIGHT: ret = Align.RIGHT; break;
			case Gravity.LEFT:
			default: ret = Align.LEFT; break;
		}
		return ret;
	}
}
