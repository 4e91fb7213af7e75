/*
 * Match-info activity shown as a popup, using the tablet match-info layout.
 */
package se.velrivik.livescore.activities;

import android.content.res.Configuration;
import android.os.Build;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.DeviceHelper;

public class MatchInfoPopupActivity extends MatchInfoActivity {
	public MatchInfoPopupActivity() {
		super("matchinfoPopup", R.layout.matchinfo_tablet);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// From API 11 onward, if the device no longer counts as a tablet after a configuration
		// change, recreate() rebuilds the activity with fresh resources.
		if (!DeviceHelper.isTablet(this) && Build.VERSION.SDK_INT >= 11) {
			recreate();
		} 			
	}

	@Override
	protected boolean isPopup() {
		return true;
	}
}
