package se.velrivik.livescore.activities.follow;

/** The followed teams list: each change of the query filters the list again. */
final class TeamSearchWatcher extends FollowListSearchWatcher {

	TeamSearchWatcher(FollowTeamsActivity activity) {
		super(activity);
	}
}
