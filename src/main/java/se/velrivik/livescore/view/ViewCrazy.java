/*
 * Holds a list of registered views and shows at most one of them at a time as this frame's child,
 * tracking which one by its index in the list. Views are registered with addCrazyView and
 * displayed with showView, which swaps out the current child; removals shift the tracked index so
 * it keeps pointing at the same view.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewCrazy extends FrameLayout {

	ArrayList<View> views = new ArrayList<View>();
	/**
	 * Index into views of the shown view, or -1 when none is shown.
	 */
	private int currentIndex=-1;

	public ViewCrazy(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public ViewCrazy(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ViewCrazy(Context context) {
		super(context);
		init(context, null);
	}

	public void addCrazyView(View view) {
		views.add(view);
	}
	
	/**
	 * Set while a swap is in progress so a second showView during it is refused with false.
	 */
	private volatile boolean switching = false;
	
	public boolean showView(final int i, boolean animated) {
		// Asking for the shown index succeeds without touching the children.
		if (i == currentIndex) return true;
		if (i>=views.size()) return false;
		if (switching) return false;
		switching = true;
		
		if (getChildCount() > 0) {
			removeCurrentView();
		}

		attachView(i);
		return true;
	}


	private void attachView(final int i) {
		if (views.size() == 0) return; 
		
		currentIndex =i;
		View view = views.get(i);
		
		// A view can only be added once it is detached from its old parent
		if (view.getParent() != null){
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
		// Index 0 matches removeCurrentView, which always removes the child at index 0.
		addView(view, 0);
		
		switching = false;
	}

	public void removeCrazyView(int index) {
		if (index<views.size()) {
			views.remove(index);
			// Indexes above the removed one shift down; e.g. with index 2 shown, removing index 0
			// makes currentIndex 1.
			if (index==currentIndex) {
				removeCurrentView();
				currentIndex=-1;
			} else if (index<currentIndex) {
				currentIndex--;
			}
		}
	}
	
	private void removeCurrentView() {
		View current = getChildAt(0);
		removeView(current);
	}

	public void clearCrazyViews() {
		views.clear();
		currentIndex=-1;
		removeAllViews();
	}

	public int getCrazyViewCount() {
		return views.size();
	}

	public View getCrazyView(int index) {
		if (index<views.size()) {
			return views.get(index);
		} else {
			return null;
		}
	}

	private void init(Context context, AttributeSet attrs) {
	}
}
