package se.velrivik.livescore.activities;

import se.velrivik.livescore.activities.follow.FollowListButton;

/** Set by MatchListActivity.setupPopupListeners: the mute row opens or closes its options. */
class MuteContainerListener extends FollowListButton {

	MuteContainerListener(MatchListActivity activity) {
		super(activity::toggleMuteOptions);
	}
}
