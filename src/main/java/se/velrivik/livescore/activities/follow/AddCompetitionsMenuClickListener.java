package se.velrivik.livescore.activities.follow;

/** The menu's add entry: the menu closes and the add-competition screen opens. */
final class AddCompetitionsMenuClickListener extends FollowListButton {

	AddCompetitionsMenuClickListener(FollowCompetitionsActivity activity) {
		super(() -> {
			activity.hideMenu();
			activity.openAddCompetition();
		});
	}
}
