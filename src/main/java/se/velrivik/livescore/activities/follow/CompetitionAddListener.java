package se.velrivik.livescore.activities.follow;

/** The add button: the add-competition screen. */
final class CompetitionAddListener extends FollowListButton {

	CompetitionAddListener(FollowCompetitionsActivityLandscape activity) {
		super(activity::openAddCompetition);
	}
}
