package se.velrivik.livescore.activities.follow;

/** Each change of the query filters the followed competitions again. */
final class CompetitionsSearchWatcher extends FollowListSearchWatcher {

	CompetitionsSearchWatcher(FollowCompetitionsActivity activity) {
		super(activity);
	}
}
