package se.velrivik.livescore.actionbar

import android.content.Context
import android.view.View
import se.velrivik.livescore.R

/**
 * Action-bar item of the notification center that opens the mute dialog: its icon shows whether
 * notifications are on, muted for good or paused for a while. A status set before the view exists
 * is applied once the view is created.
 */
class NotificationCenterMuteProvider(context: Context) :
    BaseDrawableProvider(context, R.drawable.ic_active_notification_highlighted, R.string.notification_center_mute) {

    enum class MuteStatus { UNMUTED, MUTED, PAUSED }

    private var status = MuteStatus.UNMUTED

    override fun createActionView(): View {
        val result = super.createActionView()
        setNotificationsStatus(status)
        return result
    }

    fun setNotificationsStatus(status: MuteStatus) {
        this.status = status
        layout?.setImageResource(
            when (status) {
                MuteStatus.UNMUTED -> R.drawable.ic_active_notification_highlighted
                MuteStatus.MUTED -> R.drawable.ic_muted_notification_normal
                MuteStatus.PAUSED -> R.drawable.ic_notifications_paused
            }
        )
    }
}
