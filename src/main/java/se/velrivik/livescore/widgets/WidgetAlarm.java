/*
 * Schedules and cancels per-widget refresh alarms. Each alarm broadcasts `MATCH_WIDGET_UPDATE` to
 * `TeamWidgetProvider` carrying only that widget's ID. Both methods build the `PendingIntent`
 * identically, with the widget ID as request code, so a cancel matches the alarm that was set.
 */
package se.velrivik.livescore.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

import se.velrivik.livescore.misc.ForzaLogger;

public class WidgetAlarm {

    public static void scheduleAlarm(Context context, long time, final int appWidgetId) {
        setAlarm(context, time, appWidgetId);
    }

    public static void setAlarm(Context context, long ms, final int appWidgetId) {
        Calendar calendar = Calendar.getInstance();

        Intent intent = new Intent("MATCH_WIDGET_UPDATE");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
        intent.setClass(context, TeamWidgetProvider.class);
        // `FLAG_CANCEL_CURRENT` cancels any earlier `PendingIntent` with the same intent and
        // request code, so a new schedule supersedes the previous one for that widget.
        PendingIntent sender = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ForzaLogger.logDebug("widget alarm", "Start new alarm time=" + new Date(calendar.getTimeInMillis() + ms) + " widgetId=" + appWidgetId);
        // `RTC` uses wall-clock time and does not wake the device. The target time is now plus
        // `ms`.
        am.set(AlarmManager.RTC, calendar.getTimeInMillis() + ms, sender);
    }


    public static void cancelAlarm(final Context context, final int appWidgetId) {
        ForzaLogger.logDebug("widget alarm", "stop ongoing alarm called");
        Intent intent = new Intent("MATCH_WIDGET_UPDATE");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
        intent.setClass(context, TeamWidgetProvider.class);
        // Must equal the intent built in `setAlarm`: same action, target class and request code.
        // `AlarmManager.cancel` only removes alarms whose `PendingIntent` matches.
        PendingIntent sender = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

}
