/*
 * Contract for a view that shows a notification entity, given an origin width and height, and can
 * be hidden or shown.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import se.velrivik.livescore.domain.notifications.NotificationEntity

interface RelatedEntityView {

    fun setData(entity: NotificationEntity, originWidth: Int, originHeight: Int)

    fun hide()

    fun show()
}
