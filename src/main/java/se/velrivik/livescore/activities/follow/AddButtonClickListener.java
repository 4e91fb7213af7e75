package se.velrivik.livescore.activities.follow;

/** The add button: the add-competition screen. */
final class AddButtonClickListener extends FollowListButton {

	AddButtonClickListener(FollowCompetitionsActivity activity) {
		super(activity::openAddCompetition);
	}
}
