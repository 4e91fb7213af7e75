/*
 * Builds the broadcast that asks TeamWidgetProvider to refresh one widget. It hands that broadcast
 * and the AlarmManager to the caller's action, so setting and cancelling an alarm target the same
 * intent.
 */
@file:JvmName("WidgetAlarmInteractorKt")

package se.velrivik.livescore.team_widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

internal fun makeAlarmManagerAction(
    context: Context,
    widgetId: Int,
    action: (AlarmManager, PendingIntent) -> Unit
) {
    // Using the widget id as the request code keeps each widget's intent distinct, and
    // FLAG_CANCEL_CURRENT replaces any earlier one first.
    val intent = PendingIntent.getBroadcast(
        context,
        widgetId,
        Intent("MATCH_WIDGET_UPDATE")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
            .setClass(context, TeamWidgetProvider::class.java),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // If AlarmManager is unavailable, the action is skipped silently.
    ContextCompat.getSystemService(context, AlarmManager::class.java)?.let { alarmManager ->
        action(alarmManager, intent)
    }
}
