package se.velrivik.livescore.activities;

import android.view.View;

/** Run by MatchListActivity.hideSortOrderPopup: the faded popup is gone. */
class HideSortPopupRunnable extends ViewVisibilityRunnable {

	HideSortPopupRunnable(MatchListActivity activity, View view) {
		super(view, false);
	}
}
