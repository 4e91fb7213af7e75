/*
 * Keeps a notification status and shows it on an action-bar icon. setNotificationsStatus stores
 * the value and, when a layout exists, swaps the drawable and tag. createActionView reapplies the
 * stored value once the view is built. Subclasses supply the tag strings.
 */
package se.velrivik.livescore.actionbar

import android.content.Context
import se.velrivik.livescore.R
import android.view.View
import android.widget.ImageView

abstract class NotificationProvider(context: Context) : BaseDrawableProvider(context, R.drawable.ic_notifications_off, R.string.match_info_notifications_off) {
    /**
     * Starts at 0, which NotificationProviderStatus names NO_NOTIFICATIONS.
     */
    private var notificationStatus : Int = 0

    override fun createActionView(): View {
        val result = super.createActionView()
        // A status set before the view existed was only stored, because layout was null then, so
        // it is applied here.
        setNotificationsStatus(notificationStatus)
        return result
    }

    fun setNotificationsStatus(notificationsStatus: Int) {
        this.notificationStatus = notificationsStatus
        layout?.let { layout ->
            getIconColor()?.let { layout.setColorFilter(it) }
            val tag =  when (notificationsStatus) {
                NotificationProviderStatus.HAS_NOTIFICATIONS -> {
                    layout.setImageResource(R.drawable.ic_notifications_on)
                    getOnTag()
                }
                NotificationProviderStatus.MUTED_NOTIFICATIONS ->  {
                    layout.setImageResource(R.drawable.ic_notifications_muted)
                    getMuteTag()
                }
                else -> {
                    layout.setImageResource(R.drawable.ic_notifications_off)
                    getOffTag()
                }
            }
            layout.setTag(tag)
        }
    }

    abstract fun getOnTag(): String
    abstract fun getOffTag(): String
    abstract fun getMuteTag(): String

}
