/*
 * Shows text like its parent view and, once setVoteButton supplies a drawable, also draws that
 * icon just left of the text. The icon sits at the drawable's intrinsic size, vertically centered
 * in the view. setVoteButton with 0 removes the icon.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import se.velrivik.livescore.R;

public class ApprovalButton extends ForzaTextView {

	public ApprovalButton(Context context) {
		super(context);

		init(context);
	}

	public ApprovalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	public ApprovalButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private int padding;
	private Drawable voteDrawable;

	private void init(Context context) {
		// Pixel size of padding_medium; half of it becomes the gap between icon and text.
		this.padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (null != voteDrawable) {
			super.onDraw(canvas);

			// Assumes the text is horizontally centered. Example: width 200, text 80 wide, padding
			// 16 gives 100 - 0.5 * 96 = 52, so the icon's right edge is at 52.
			final int textRight = Math.round(0.5f * getWidth() - 0.5f * (getPaint().measureText(getText().toString()) + (float) padding));
			
			final int right = textRight;
			final int left = right - voteDrawable.getIntrinsicWidth();
			final int top = Math.round(0.5f * getHeight() - 0.5f * voteDrawable.getIntrinsicHeight());
			final int bottom = Math.round(0.5f * getHeight() + 0.5f * voteDrawable.getIntrinsicHeight());

			// Bounds are recomputed on every draw, so the ones set in setVoteButton are only a
			// starting value.
			voteDrawable.setBounds(left, top, right, bottom);
			voteDrawable.draw(canvas);
		} else {
			super.onDraw(canvas);
		}
	}

	public void setVoteButton(@DrawableRes final int id) {
		// An id of 0 clears the icon, and onDraw then draws only the text.
		if (0 != id) {
			this.voteDrawable = ContextCompat.getDrawable(getContext(), id);
			this.voteDrawable.setBounds(0, 0, voteDrawable.getIntrinsicWidth(), voteDrawable.getIntrinsicHeight());
		} else {
			this.voteDrawable = null;
		}

		postInvalidate();
	}
}
