package se.velrivik.livescore.activities.follow;

/** The landscape form's filter: the followed teams whose name holds the query. */
final class LandscapeTeamFilter extends TeamFilter {

	LandscapeTeamFilter(FollowTeamsActivityLandscape activity) {
		super(activity);
	}
}
