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
}
