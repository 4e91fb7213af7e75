/*
 * Models the states of one entity's notification settings screen as a closed hierarchy. Init holds
 * only the intent bundle, and Error pairs an entity type with a throwable. The Content variants
 * hold a loaded entity, its muted flag and its toggle items. Every state exposes entityType, even
 * before loading or after a failure, and Content states change only by being replaced with copies.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.model

import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.screens.notification_settings.NotificationScreenIntentDataBundle

sealed class EntityNotificationsState {
    /**
     * Each branch supplies this: Init reads it from the intent bundle, Content from the loaded
     * entity, and Error stores it directly.
     */
    abstract val entityType: NotificationEntityType

    sealed class WithEntity : EntityNotificationsState() {
        abstract val entity: NotificationEntity

        sealed class Content : WithEntity() {
            /**
             * Derived rather than stored, so it cannot disagree with the entity's own type.
             */
            override val entityType: NotificationEntityType
                get() = entity.type

            abstract val customToggleItems: List<NotificationToggleItem>
            abstract val muted: Boolean

            /**
             * Returns a copy of the same concrete variant with only the toggle list replaced.
             * Entity and muted carry over unchanged, so editing toggles never moves the state to
             * another variant.
             */
            abstract fun updateToggleItems(toggleItems: List<NotificationToggleItem>): EntityNotificationsState

            /**
             * This is the only variant that also carries a list of related entity bundles, and
             * updateToggleItems keeps that list as is.
             */
            data class WithLockedNotifications(
                override val entity: NotificationEntity,
                override val muted: Boolean,
                val relatedEntities: List<RelatedEntityBundle>,
                override val customToggleItems: List<NotificationToggleItem>
            ) : Content() {
                override fun updateToggleItems(toggleItems: List<NotificationToggleItem>): WithLockedNotifications {
                    return copy(customToggleItems = toggleItems)
                }
            }

            sealed class WithoutLockedNotifications : Content() {
                data class DefaultNotifications(
                    override val entity: NotificationEntity,
                    override val muted: Boolean,
                    override val customToggleItems: List<NotificationToggleItem>
                ) : WithoutLockedNotifications() {
                    override fun updateToggleItems(toggleItems: List<NotificationToggleItem>): DefaultNotifications {
                        return copy(customToggleItems = toggleItems)
                    }
                }

                data class CustomNotifications(
                    override val entity: NotificationEntity,
                    override val muted: Boolean,
                    override val customToggleItems: List<NotificationToggleItem>
                ) : WithoutLockedNotifications() {
                    override fun updateToggleItems(toggleItems: List<NotificationToggleItem>): CustomNotifications {
                        return copy(customToggleItems = toggleItems)
                    }
                }

                data class NoNotifications(
                    override val entity: NotificationEntity,
                    override val muted: Boolean,
                    override val customToggleItems: List<NotificationToggleItem>
                ) : WithoutLockedNotifications() {
                    override fun updateToggleItems(toggleItems: List<NotificationToggleItem>): NoNotifications {
                        return copy(customToggleItems = toggleItems)
                    }
                }
            }
        }
    }

    data class Init(val intentDataBundle: NotificationScreenIntentDataBundle) : EntityNotificationsState() {
        override val entityType: NotificationEntityType
            get() = intentDataBundle.type
    }

    /**
     * Keeps the entity type beside the failure, because Error has no entity to derive it from.
     */
    data class Error(
        override val entityType: NotificationEntityType,
        val error: Throwable,
    ) : EntityNotificationsState()
}
