/*
 * Declares setting and cancelling a timed refresh alarm for one widget.
 */
package se.velrivik.livescore.team_widget

interface WidgetAlarmInteractor {

    fun setAlarm(endTime: Long, widgetId: Int)

    fun stopOngoingAlarm(widgetId: Int)
}
