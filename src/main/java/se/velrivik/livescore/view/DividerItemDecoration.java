/*
 * Draws a horizontal divider under every visible child of a RecyclerView. The divider spans the
 * list's padded width and uses the theme's list divider drawable, which is looked up on the first
 * draw and reused after that.
 */
package se.velrivik.livescore.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	private Drawable divider;

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

		if (divider == null) {
			TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
			divider = a.getDrawable(0);
			a.recycle();
		}

		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();

			// The divider starts below the child's bottom margin and is as tall as the drawable's
			// intrinsic height. For example, bottom 200, margin 8 and height 2 give a top of 208
			// and a bottom of 210.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
