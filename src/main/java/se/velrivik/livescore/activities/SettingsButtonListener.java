package se.velrivik.livescore.activities;

import android.view.View;

/**
 * Gap, written from its caller (MatchListActivity.setupButtons): the settings button opens the list's settings popup
 * (sort order, mute, competition priority), or closes it when open.
 */
class SettingsButtonListener implements View.OnClickListener {

	private final MatchListActivity activity;

	SettingsButtonListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isSortOrderPopupVisible()) {
			activity.hideSortOrderPopup();
		} else {
			activity.openSortOrderPopup();
		}
	}
}
