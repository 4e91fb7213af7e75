package se.velrivik.livescore.activities;

import android.view.View;

/** Marks the shown tab's list entry selected and the other entries not (a button outside the list selects none). */
class SelectTabRunnable implements Runnable {

	private final MoreActivityLandscape activity;
	private final View button;

	SelectTabRunnable(MoreActivityLandscape activity, View button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void run() {
		for (Object tabView : activity.tabViews)
			((View) tabView).setSelected(tabView == button);
	}
}
