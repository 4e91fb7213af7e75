/*
 * Expandable list that always carries a footer from Util.getListEndFooterView. When the list comes
 * back from GONE, it checks once after the next layout whether the end of the list is on screen
 * and, if so, shows the footer's first child.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import se.velrivik.livescore.misc.Util;

public class LsExpandableListView extends ExpandableListView {

	private ViewGroup footer;

	public LsExpandableListView(Context context) {
		super(context);
		init(context);
	}

	public LsExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LsExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Each constructor calls this, so exactly one footer is added per instance.
	 */
	private void init(Context context) {
		// add footer that will make it better for scrolling list.
		footer = Util.getListEndFooterView(context);

		addFooterView(footer);
	}

	@Override
	public void setVisibility(final int visibility) {
		// The listener is added only when the view was GONE before this call. The check reads the
		// old visibility, so it must run before super.setVisibility changes it.
		if (getVisibility() == GONE) {
			final ViewTreeObserver observer = getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// getCount includes the footer, so this holds when the footer row is on
					// screen. For example, with 20 items the last visible position must be 19.
					if (getLastVisiblePosition() + 1 == getCount())
						footer.getChildAt(0).setVisibility(View.VISIBLE);
					// The captured observer may no longer be alive after reattachment, so it is
					// checked before removal. The listener still acts only on the first layout.
					if (observer.isAlive()) {
						observer.removeGlobalOnLayoutListener(this);
					}
				}
			});
		}
		super.setVisibility(visibility);
	}
}
