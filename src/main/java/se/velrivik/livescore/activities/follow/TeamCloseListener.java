package se.velrivik.livescore.activities.follow;

/** The search bar's close button. */
final class TeamCloseListener extends FollowListButton {

	TeamCloseListener(FollowTeamsActivity activity) {
		super(activity::hideSearch);
	}
}
