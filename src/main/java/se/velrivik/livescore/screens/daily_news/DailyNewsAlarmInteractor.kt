/*
 * Declares how callers start, stop and query the daily news alarm.
 */
package se.velrivik.livescore.screens.daily_news

interface DailyNewsAlarmInteractor {
    fun activateAlarm()
    fun deactivateAlarm()
    fun isAlarmActive(): Boolean
}
