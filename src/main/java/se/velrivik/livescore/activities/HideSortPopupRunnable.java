package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.hideSortOrderPopup): the faded popup is gone. */
class HideSortPopupRunnable implements Runnable {

	private final MatchListActivity activity;
	private final View popup;

	HideSortPopupRunnable(MatchListActivity activity, View popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.setVisibility(View.GONE);
	}
}
