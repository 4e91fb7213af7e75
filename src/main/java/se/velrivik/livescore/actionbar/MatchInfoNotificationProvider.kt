/*
 * Gives the match screen its tag strings for the on, off and muted notification states, and tints
 * the bell icon white.
 */
package se.velrivik.livescore.actionbar

import android.content.Context
import se.velrivik.livescore.R
import android.graphics.Color

class MatchInfoNotificationProvider(context: Context) : NotificationProvider(context) {
    override fun getOnTag(): String = context.getString(R.string.tag_match_notifications_on)
    override fun getOffTag(): String = context.getString(R.string.tag_match_notifications_off)
    override fun getMuteTag(): String = context.getString(R.string.tag_match_notifications_muted)
    /**
     * This is non-null, so setNotificationsStatus applies a white color filter every time it runs.
     */
    override fun getIconColor(): Int? = Color.WHITE
}
