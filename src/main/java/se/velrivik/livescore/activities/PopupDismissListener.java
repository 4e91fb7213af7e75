package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.follow.FollowListButton;

/** Set by MatchListActivity.setupPopupListeners: a tap beside the popup's options closes it. */
class PopupDismissListener extends FollowListButton {

	PopupDismissListener(MatchListActivity activity) {
		super(activity::hideSortOrderPopup);
	}
}
