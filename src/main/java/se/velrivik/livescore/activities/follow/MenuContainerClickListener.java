package se.velrivik.livescore.activities.follow;

/** A tap beside the open menu closes it. */
final class MenuContainerClickListener extends FollowListButton {

	MenuContainerClickListener(FollowCompetitionsActivity activity) {
		super(activity::hideMenu);
	}
}
