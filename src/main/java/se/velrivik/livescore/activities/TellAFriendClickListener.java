package se.velrivik.livescore.activities;

/** The landscape more screen's tell-a-friend entry (as the portrait screen's). */
class TellAFriendClickListener extends TellFriendListener {

	TellAFriendClickListener(MoreActivityLandscape activity) {
		super(activity);
	}
}
