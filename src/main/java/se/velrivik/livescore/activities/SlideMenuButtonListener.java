package se.velrivik.livescore.activities;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/** Gap, written from its caller (MatchListActivity.setupButtons): the menu button opens or closes the slide menu. */
class SlideMenuButtonListener implements View.OnClickListener {

	private final MatchListActivity activity;
	private final SlidingMenu slidingMenu;

	SlideMenuButtonListener(MatchListActivity activity, SlidingMenu slidingMenu) {
		this.activity = activity;
		this.slidingMenu = slidingMenu;
	}

	@Override
	public void onClick(View v) {
		slidingMenu.toggle();
	}
}
