package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Date;

import se.velrivik.livescore.utils.android.ContextUtil;

/**
 * The device's form and orientation, and the soft keyboard, for the older screens. A tablet is a
 * 7- or 10-inch screen as the resources say (values-sw600dp, values-sw720dp); a phone is any other.
 */
public class DeviceHelper {

    public static boolean isTablet(Context context) {
        return ContextUtil.isTablet(context);
    }

    /** A 7-inch tablet (smallest width 600dp up to 720dp). */
    public static boolean isSmallTablet(Context context) {
        return ContextUtil.isTablet7inch(context);
    }

    /** A 10-inch tablet (smallest width 720dp and more). */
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
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTabletPortrait(Context context) {
        return isTablet(context) && isPortrait(context);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the keyboard for the view that has the focus in the activity. */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static String formatDate(Context context, Date date) {
        return Util.formatDate(context, date);
    }
}
