package se.velrivik.livescore.activities;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import se.velrivik.livescore.activities.follow.FollowListButton;

/** Set by MatchListActivity.setupButtons: the menu button opens or closes the slide menu. */
class SlideMenuButtonListener extends FollowListButton {

	SlideMenuButtonListener(MatchListActivity activity, SlidingMenu slidingMenu) {
		super(slidingMenu::toggle);
	}
}
