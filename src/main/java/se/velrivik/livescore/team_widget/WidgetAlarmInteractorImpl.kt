/*
 * Schedules and cancels one widget's refresh alarm by passing an AlarmManager operation to
 * makeAlarmManagerAction, which builds that widget's broadcast.
 */
package se.velrivik.livescore.team_widget

import android.app.AlarmManager
import android.content.Context

class WidgetAlarmInteractorImpl(
    private val context: Context
) : WidgetAlarmInteractor {
    /**
     * RTC is a wall-clock alarm that does not wake a sleeping device.
     */
    override fun setAlarm(triggerAtMillis: Long, widgetId: Int) {
        makeAlarmManagerAction(
            context,
            widgetId
        ) { alarmManager, pendingIntent -> alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent) }
    }

    override fun stopOngoingAlarm(widgetId: Int) {
        makeAlarmManagerAction(
            context,
            widgetId
        ) { alarmManager, pendingIntent -> alarmManager.cancel(pendingIntent) }
    }
}
