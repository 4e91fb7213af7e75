package se.velrivik.livescore.activities.follow;

/** The overflow button (narrow screens) opens the menu of search and add. */
final class OverflowButtonListener extends FollowListButton {

	OverflowButtonListener(FollowCompetitionsActivity activity) {
		super(activity::showMenu);
	}
}
