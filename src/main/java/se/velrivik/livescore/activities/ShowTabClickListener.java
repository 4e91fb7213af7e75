package se.velrivik.livescore.activities;

import android.view.View;

import se.velrivik.livescore.misc.AnimationHelper;
import se.velrivik.livescore.misc.DeviceHelper;

/**
 * A landscape more screen entry that opens its tab in the content pane. On a tablet in portrait,
 * where one pane shows at a time, the content pane then takes the list's place (back returns).
 */
class ShowTabClickListener implements View.OnClickListener {

	private final MoreActivityLandscape activity;
	private final ListItemType tab;

	ShowTabClickListener(MoreActivityLandscape activity, ListItemType tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		activity.defaultTabShown = false;
		activity.showTab(tab);
		if (DeviceHelper.isTablet(activity) && !DeviceHelper.isLandscape(activity)) {
			AnimationHelper.showView(activity.contentContainer);
			AnimationHelper.hideView(activity.listView, 100);
		}
	}
}
