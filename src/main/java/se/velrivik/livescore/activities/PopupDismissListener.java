package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.setupPopupListeners): a tap beside the popup's options closes it. */
class PopupDismissListener implements View.OnClickListener {

	private final MatchListActivity activity;

	PopupDismissListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSortOrderPopup();
	}
}
