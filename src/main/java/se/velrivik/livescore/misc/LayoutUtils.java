package se.velrivik.livescore.misc;

import android.content.Context;

/**
 * Which layout the older popup pages (FollowSquadActivity, FollowTableActivity) take on this device.
 */
public class LayoutUtils {

	/** A tablet shows these pages as popups over the page below. */
	public static boolean isTablet(Context context) {
		return DeviceHelper.isTablet(context);
	}

	/** Where the pages are no popups (phones), they slide in from the right and out again. */
	public static boolean isSlideInLayout(Context context) {
		return !AppFeatures.isPopupLayout(context);
	}
}
