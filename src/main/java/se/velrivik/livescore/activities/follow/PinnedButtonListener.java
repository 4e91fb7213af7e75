package se.velrivik.livescore.activities.follow;

/** The pin button turns pin mode on or off; either form of the followed competitions list. */
final class PinnedButtonListener extends FollowListButton {

	PinnedButtonListener(FollowCompetitionsActivity activity) {
		super(activity::togglePinned);
	}

	PinnedButtonListener(FollowCompetitionsActivityLandscape activity) {
		super(activity::togglePinned);
	}
}
