package se.velrivik.livescore.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The older team widget's receiver: a widget update, and the "MATCH_WIDGET_UPDATE" alarm that
 * WidgetAlarm and TeamWidgetService set for one widget, start TeamWidgetService with the widget ids;
 * a removed widget's alarm is cancelled. The team of each widget is chosen in
 * TeamWidgetConfigurationActivity.
 */
public class TeamWidgetProvider extends AppWidgetProvider {

    private static void startUpdate(Context context, int[] appWidgetIds) {
        Intent intent = new Intent(context.getApplicationContext(), TeamWidgetService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // The service enters the foreground at once (its loading notification), as a service
        // started from the background must from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("MATCH_WIDGET_UPDATE".equals(intent.getAction())) {
            int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            if (ids != null) {
                startUpdate(context, ids);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        startUpdate(context, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetAlarm.cancelAlarm(context, appWidgetId);
        }
    }
}
