package se.velrivik.livescore.misc;

import android.content.Context;

/**
 * Layout features that depend on the device.
 */
public class AppFeatures {

	/** A wide layout is the tablet one (smallest width 600dp and up). */
	public static boolean isWideLayout(Context context) {
		return DeviceHelper.isTablet(context);
	}

	/** Secondary pages open as popups over the page below on the wide (tablet) layout. */
	public static boolean isPopupLayout(Context context) {
		return isWideLayout(context);
	}

	/** A team's row in a predicted table opens the team's page. */
	public static boolean isTeamClickEnabled(Context context) {
		return true;
	}
}
