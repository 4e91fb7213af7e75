package se.velrivik.livescore.actionbar

import android.content.Context
import android.view.View
import se.velrivik.livescore.R

/**
 * Action-bar item of an entity's notification settings that mutes or unmutes the match: its icon
 * shows whether the match is muted. A state set before the view exists is applied once the view
 * is created.
 */
class MatchNotificationsMuteProvider(context: Context) :
    BaseDrawableProvider(context, R.drawable.ic_active_notification_highlighted, R.string.notification_settings_mute) {

    private var muted = false

    override fun createActionView(): View {
        val result = super.createActionView()
        setMuted(muted)
        return result
    }

    fun isMuted(): Boolean = muted

    fun setMuted(muted: Boolean) {
        this.muted = muted
        layout?.setImageResource(if (muted) R.drawable.ic_muted_notification_normal else R.drawable.ic_active_notification_highlighted)
    }
}
