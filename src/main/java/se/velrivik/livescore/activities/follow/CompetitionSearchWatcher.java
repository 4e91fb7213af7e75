package se.velrivik.livescore.activities.follow;

/** Each change of the query filters the followed competitions again. */
final class CompetitionSearchWatcher extends FollowListSearchWatcher {

	CompetitionSearchWatcher(FollowCompetitionsActivityLandscape activity) {
		super(activity);
	}
}
