package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.Intent;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import se.velrivik.livescore.R;
import se.velrivik.livescore.common.SlideMenuHelper;
import se.velrivik.livescore.common.SlideMenuSelectionListener;

/**
 * Set by MatchListActivity.setupButtons (through SlideMenuHelper.setUpMenu): a picked menu
 * entry opens its screen for this device (the menu closes first).
 */
class SlideMenuCallback implements SlideMenuSelectionListener {

	private final MatchListActivity screen;
	private final Activity activity;

	SlideMenuCallback(MatchListActivity screen, Activity activity) {
		this.screen = screen;
		this.activity = activity;
	}

	@Override
	public void onSlideMenuItemSelected(SlideMenuHelper item) {
		SlidingMenu menu = (SlidingMenu) screen.findViewById(R.id.sliding_menu);
		if (menu != null) {
			menu.showContent();
		}
		activity.startActivity(new Intent(activity, item.getActivity(activity)));
	}
}
