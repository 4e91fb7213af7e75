/*
 * Plain list with the same end-of-list footer handling as the expandable variant. A footer from
 * Util.getListEndFooterView is added at construction, and after the list returns from GONE, one
 * layout pass decides whether to reveal the footer's first child.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import se.velrivik.livescore.misc.Util;

public class LsListView extends ListView {
	
	private ViewGroup footer;

	public LsListView(Context context) {
		super(context);
		init(context);
	}

	public LsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The footer is created once per instance and kept in the field, so the layout listener can
	 * reach it later.
	 */
	private void init(Context context) {
		// add footer that will make it better for scrolling list.
		footer = Util.getListEndFooterView(context);

		addFooterView(footer);
	}
	
	@Override
	public void setVisibility(final int visibility) {
		// This reads the visibility before super.setVisibility runs, so the listener is queued
		// only for a transition out of GONE.
		if (getVisibility() == GONE) {
			final ViewTreeObserver observer = getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The condition is true only when the last row, the footer, is laid out on
					// screen.
					if (getLastVisiblePosition() + 1 == getCount())
						footer.getChildAt(0).setVisibility(View.VISIBLE);
					// Removing the listener makes it a single-shot check, done on the first layout
					// after the view becomes visible.
					if (observer.isAlive()) {
						observer.removeGlobalOnLayoutListener(this);
					}
				}
			});
		}
		super.setVisibility(visibility);
	}
	
}
