package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.follow.FollowListButton;

/** Gap, written from its caller (MatchListActivity.setupPopupListeners): the mute row opens or closes its options. */
class MuteContainerListener extends FollowListButton {

	MuteContainerListener(MatchListActivity activity) {
		super(activity::toggleMuteOptions);
	}
}
