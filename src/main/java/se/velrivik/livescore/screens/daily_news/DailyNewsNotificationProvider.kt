/*
 * Gives the NotificationProvider base the daily news on, off and muted tag texts, each resolved
 * from string resources with the given context on every call.
 */
package se.velrivik.livescore.screens.daily_news

import android.content.Context

import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.NotificationProvider

internal class DailyNewsNotificationProvider(context: Context) : NotificationProvider(context) {

    override fun getOnTag(): String = context.getString(R.string.daily_news_notifications_on)

    override fun getOffTag(): String = context.getString(R.string.daily_news_notifications_off)

    override fun getMuteTag(): String = context.getString(R.string.daily_news_notifications_muted)
}
