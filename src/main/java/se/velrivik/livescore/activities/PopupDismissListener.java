package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.follow.FollowListButton;

/** Gap, written from its caller (MatchListActivity.setupPopupListeners): a tap beside the popup's options closes it. */
class PopupDismissListener extends FollowListButton {

	PopupDismissListener(MatchListActivity activity) {
		super(activity::hideSortOrderPopup);
	}
}
