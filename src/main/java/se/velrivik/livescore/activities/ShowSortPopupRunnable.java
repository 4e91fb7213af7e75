package se.velrivik.livescore.activities;

import android.view.View;

/** Run by MatchListActivity.openSortOrderPopup: the popup is shown and takes taps. */
class ShowSortPopupRunnable extends ViewVisibilityRunnable {

	ShowSortPopupRunnable(MatchListActivity activity, View view) {
		super(view, true);
	}
}
