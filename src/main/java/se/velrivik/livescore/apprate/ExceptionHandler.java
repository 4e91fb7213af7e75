/*
 * Wraps a previous uncaught-exception handler. On any uncaught throwable it sets
 * pref_app_has_crashed to true in the private apprate_prefs preferences, then passes the thread
 * and throwable on unchanged.
 */
package se.velrivik.livescore.apprate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previousHandler;

	SharedPreferences prefs;

    public ExceptionHandler(Thread.UncaughtExceptionHandler previousHandler, Context context) {
		prefs = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
        this.previousHandler = previousHandler;
    }

    // Records the crash synchronously before handing over to the previous handler
    @SuppressLint("CommitPrefEdits")
    @Override
    public void uncaughtException(Thread t, Throwable e) {
    	prefs.edit().putBoolean("pref_app_has_crashed", true).commit();
        // If previousHandler was null at construction, this line throws, and only after the flag
        // has already been written.
        previousHandler.uncaughtException(t, e);
    }
}
