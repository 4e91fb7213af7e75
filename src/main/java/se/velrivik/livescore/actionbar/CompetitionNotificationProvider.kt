/*
 * Supplies the on, off and mute tags for competition notifications by overriding three
 * NotificationProvider methods, each reading a string resource through the base class's context.
 */
package se.velrivik.livescore.actionbar

import android.content.Context
import se.velrivik.livescore.R

class CompetitionNotificationProvider(context: Context) : NotificationProvider(context) {

    /**
     * Each call reads the resource again, so the tag follows the context's current configuration.
     */
    override fun getOnTag(): String =
        context.getString(R.string.tag_competition_notifications_on)

    override fun getOffTag(): String =
        context.getString(R.string.tag_competition_notifications_off)

    override fun getMuteTag(): String =
        context.getString(R.string.tag_competition_notifications_muted)

}
