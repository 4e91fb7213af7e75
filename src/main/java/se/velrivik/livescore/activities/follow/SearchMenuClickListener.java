package se.velrivik.livescore.activities.follow;

/** The menu's search entry: the menu closes and the search bar opens. */
final class SearchMenuClickListener extends FollowListButton {

	SearchMenuClickListener(FollowCompetitionsActivity activity) {
		super(() -> {
			activity.hideMenu();
			activity.openSearch();
		});
	}
}
