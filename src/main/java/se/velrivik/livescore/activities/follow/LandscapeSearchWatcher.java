package se.velrivik.livescore.activities.follow;

/** The followed teams list, landscape form: each change of the query filters the list again. */
final class LandscapeSearchWatcher extends FollowListSearchWatcher {

	LandscapeSearchWatcher(FollowTeamsActivityLandscape activity) {
		super(activity);
	}
}
