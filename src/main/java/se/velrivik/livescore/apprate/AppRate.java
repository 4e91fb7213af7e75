package se.velrivik.livescore.apprate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import se.velrivik.livescore.R;

/**
 * Asks the user once to rate the app in the store: at a start that comes at least minLaunches
 * starts and minDays days after the first, while showing is enabled, for the given fraction of
 * users, and never after a crash (ExceptionHandler marks one) or once the user has answered. Counts
 * live in the "apprate_prefs" file, beside the crash mark.
 */
public class AppRate {

    private static final String PREFS = "apprate_prefs";
    private static final String KEY_LAUNCHES = "pref_launch_count";
    private static final String KEY_FIRST_LAUNCH = "pref_date_first_launch";
    private static final String KEY_DONT_SHOW = "pref_dont_show_again";
    private static final String KEY_CRASHED = "pref_app_has_crashed";

    private final Activity activity;
    private final SharedPreferences prefs;
    private long minDays;
    private long minLaunches;
    private boolean showEnabled = true;
    private float showUserFraction = 1f;

    public AppRate(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    public AppRate setMinDays(long minDays) {
        this.minDays = minDays;
        return this;
    }

    public AppRate setMinLaunches(long minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    public AppRate setShowEnabled(boolean showEnabled) {
        this.showEnabled = showEnabled;
        return this;
    }

    /** The share of users (0 to 1) who are asked at all. */
    public AppRate setShowUserFraction(float showUserFraction) {
        this.showUserFraction = showUserFraction;
        return this;
    }

    /** Counts this start and asks when the conditions hold. */
    public void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof ExceptionHandler) && current != null) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(current, activity));
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0L);
        if (firstLaunch == 0L) {
            firstLaunch = now;
        }
        long launches = prefs.getLong(KEY_LAUNCHES, 0L) + 1;
        prefs.edit().putLong(KEY_LAUNCHES, launches).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

        if (!showEnabled || prefs.getBoolean(KEY_DONT_SHOW, false) || prefs.getBoolean(KEY_CRASHED, false)) {
            return;
        }
        if (launches < minLaunches || now - firstLaunch < TimeUnit.DAYS.toMillis(minDays)) {
            return;
        }
        // Seeded by the stored first launch, so a user gets the same draw at every start.
        if (new Random(firstLaunch).nextFloat() >= showUserFraction) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_DONT_SHOW, true).apply();
                    openStore();
                })
                .setNeutralButton(R.string.rate_app_later, (dialog, which) ->
                        prefs.edit().putLong(KEY_LAUNCHES, 0L).putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply())
                .setNegativeButton(R.string.rate_app_never, (dialog, which) ->
                        prefs.edit().putBoolean(KEY_DONT_SHOW, true).apply())
                .show();
    }

    private void openStore() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
