/*
 * Groups the string and drawable resource ids for the daily news notification's title, text, icon
 * and image.
 */
package se.velrivik.livescore.screens.daily_news

import se.velrivik.livescore.R

object DailyNewsNotification {
    val title = R.string.daily_news_notification_title
    val text = R.string.daily_news_notification_text
    val iconRes = R.drawable.ic_actionbar_email
    val imageRes = R.drawable.secret_agent
}
