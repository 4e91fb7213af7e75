package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.openSortOrderPopup): the popup is shown and takes taps. */
class ShowSortPopupRunnable implements Runnable {

	private final MatchListActivity activity;
	private final View popup;

	ShowSortPopupRunnable(MatchListActivity activity, View popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.setVisibility(View.VISIBLE);
		popup.setAlpha(1f);
	}
}
