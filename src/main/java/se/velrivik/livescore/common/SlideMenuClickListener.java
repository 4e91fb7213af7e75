package se.velrivik.livescore.common;

import android.view.View;
import android.widget.LinearLayout;

/** Set by SlideMenuHelper.setUpMenu: a tap on a menu entry hands the entry to the listener. */
class SlideMenuClickListener implements View.OnClickListener {

	private final LinearLayout slideMenu;
	private final SlideMenuSelectionListener listener;
	private final SlideMenuHelper item;

	SlideMenuClickListener(LinearLayout slideMenu, SlideMenuSelectionListener listener, SlideMenuHelper item) {
		this.slideMenu = slideMenu;
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		listener.onSlideMenuItemSelected(item);
	}
}
