package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Date;

import se.velrivik.livescore.utils.android.ContextUtil;
import se.velrivik.livescore.utils.android.KeyboardKt;

/**
 * Device form and orientation checks and the soft keyboard, for the older screens. A tablet is what
 * the resources say (is_tablet_7_inch / is_tablet_10_inch, as ContextUtil reads them); the
 * orientation is the current configuration's.
 */
public class DeviceHelper {

	public static boolean isTablet(Context context) {
		return ContextUtil.isTablet(context);
	}

	public static boolean isSmallTablet(Context context) {
		return ContextUtil.isTablet7inch(context);
	}

	public static boolean isLargeTablet(Context context) {
		return ContextUtil.isTablet10inch(context);
	}

	public static boolean isPhone(Context context) {
		return !isTablet(context);
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static boolean isPortrait(Context context) {
		return !isLandscape(context);
	}

	public static boolean isTabletPortrait(Context context) {
		return isTablet(context) && isPortrait(context);
	}

	/** Hides the keyboard shown for the view's window; the view keeps its focus. */
	public static void hideKeyboard(Context context, View view) {
		KeyboardKt.hideKeyboard(view, false);
	}

	/** Shows the keyboard for the view that has the focus in the activity's window. */
	public static void showKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static String formatDate(Context context, Date date) {
		return Util.formatDate(context, date);
	}
}
