/*
 * Gives the team page its tag strings for the on, off and muted notification states.
 */
package se.velrivik.livescore.actionbar

import android.content.Context
import se.velrivik.livescore.R

class TeamPageNotificationProvider(context: Context) : NotificationProvider(context) {
    override fun getOnTag(): String = context.getString(R.string.tag_team_notifications_on)
    override fun getOffTag(): String = context.getString(R.string.tag_team_notifications_off)
    /**
     * Unlike the match-info provider, this class does not override getIconColor.
     */
    override fun getMuteTag(): String = context.getString(R.string.tag_team_notifications_muted)
}
