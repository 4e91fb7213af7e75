package se.velrivik.livescore.activities.follow;

/** The landscape form's row buttons. */
final class LandscapeTeamAdapterCallback extends TeamAdapterCallback {

	LandscapeTeamAdapterCallback(FollowTeamsActivityLandscape activity) {
		super(activity);
	}
}
