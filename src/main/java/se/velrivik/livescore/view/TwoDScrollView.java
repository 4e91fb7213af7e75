/*
 * The child is measured without bounds, scrollTo clamps every scroll to the child's bounds, and
 * the two touch methods share lastX, lastY and dragging. onInterceptTouchEvent takes the gesture
 * away from the children once it moves past the touch slop, and onTouchEvent then scrolls by each
 * move's distance.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A scroll view over one child that scrolls both horizontally and vertically: the child is
 * measured at its own size in both directions and dragged within its bounds.
 */
public class TwoDScrollView extends FrameLayout {

	private final int touchSlop;
	private float lastX;
	private float lastY;
	private boolean dragging;

	public TwoDScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
		int widthSpec = MeasureSpec.makeMeasureSpec(params.leftMargin + params.rightMargin, MeasureSpec.UNSPECIFIED);
		int heightSpec = MeasureSpec.makeMeasureSpec(params.topMargin + params.bottomMargin, MeasureSpec.UNSPECIFIED);
		// A fixed width or height is measured exactly. MATCH_PARENT and WRAP_CONTENT are negative,
		// so both leave the child unbounded in that direction; the margins sum passed as size is
		// only a hint under UNSPECIFIED.
		child.measure(params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : widthSpec,
				params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : heightSpec);
	}

	/**
	 * Scrolls to the given offsets, kept within the child's bounds.
	 */
	public void scrollToPosition(int x, int y) {
		scrollTo(x, y);
	}

	@Override
	public void scrollTo(int x, int y) {
		if (getChildCount() == 0) {
			return;
		}
		View child = getChildAt(0);
		// With a 1000 px wide child in a 400 px view without padding, maxX is 600, so
		// scrollTo(700, y) stops at 600 and scrollTo(-50, y) at 0; a child no larger than the view
		// gives 0 and no scroll.
		int maxX = Math.max(0, child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
		int maxY = Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
		super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = ev.getX();
				lastY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Either axis passing the slop starts a drag. lastX and lastY stay at the down
				// point, so the first move onTouchEvent handles scrolls by the whole distance
				// since the down.
				if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
					dragging = true;
				}
				break;
			default:
				dragging = false;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = ev.getX();
				lastY = ev.getY();
				// Claiming the down keeps the rest of the gesture coming here when no child took
				// it.
				return true;
			case MotionEvent.ACTION_MOVE:
				// The offset is the finger's travel reversed: a finger moving 30 px left raises
				// scrollX by 30, so the content follows the finger.
				scrollTo(getScrollX() + (int) (lastX - ev.getX()), getScrollY() + (int) (lastY - ev.getY()));
				lastX = ev.getX();
				lastY = ev.getY();
				return true;
			default:
				dragging = false;
				return true;
		}
	}
}
