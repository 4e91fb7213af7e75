package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Date;

import se.velrivik.livescore.utils.android.ContextUtil;

/**
 * The device's form (phone, 7" or 10" tablet, read from the is_tablet_* resources the way
 * ContextUtil reads them), its current orientation, the soft keyboard, and dates in the device's
 * own date format.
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
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTabletPortrait(Context context) {
        return isTablet(context) && isPortrait(context);
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the soft keyboard for the view the activity has just focused.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    public static String formatDate(Context context, Date date) {
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }
}
