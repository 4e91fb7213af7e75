/*
 * Models the notification choice for one entity. The WithStatus variants cover entities that have
 * a setting: Default, None, or Customize with its chosen categories, each carrying a muted flag.
 * Suggested entries are never muted and only record whether they belong in a separate list.
 */
package se.velrivik.livescore.domain

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity

sealed class NotificationSelection {

    abstract val entity: NotificationEntity
    abstract val muted: Boolean

    sealed class WithStatus : NotificationSelection() {

        data class Default(
            override val entity: NotificationEntity,
            override val muted: Boolean
        ) : WithStatus()

        data class Customize(
            override val entity: NotificationEntity,
            override val muted: Boolean,
            val categories: List<NotificationCategory>
        ) : WithStatus()

        data class None(override val entity: NotificationEntity, override val muted: Boolean) : WithStatus()
    }

    data class Suggested(override val entity: NotificationEntity, val isSeparateList: Boolean) : NotificationSelection() {
        override val muted: Boolean
            get() = false
    }
}
