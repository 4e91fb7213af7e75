package se.velrivik.livescore.activities.follow;

/** The search button opens the search bar. */
final class TeamSearchListener extends FollowListButton {

	TeamSearchListener(FollowTeamsActivity activity) {
		super(activity::showSearch);
	}
}
