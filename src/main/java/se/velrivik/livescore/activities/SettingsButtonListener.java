package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.follow.FollowListButton;

/**
 * Set by MatchListActivity.setupButtons: the settings button opens the list's settings popup
 * (sort order, mute, competition priority), or closes it when open.
 */
class SettingsButtonListener extends FollowListButton {

	SettingsButtonListener(MatchListActivity activity) {
		super(() -> {
			if (activity.isSortOrderPopupVisible()) {
				activity.hideSortOrderPopup();
			} else {
				activity.openSortOrderPopup();
			}
		});
	}
}
