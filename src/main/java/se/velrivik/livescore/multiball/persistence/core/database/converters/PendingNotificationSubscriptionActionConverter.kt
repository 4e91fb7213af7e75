/*
 * Stores the action by constant name. Renaming a constant makes rows saved under the old name fail
 * in valueOf with IllegalArgumentException.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction

class PendingNotificationSubscriptionActionConverter {

    fun toEntity(string: String): PendingNotificationSubscriptionAction = PendingNotificationSubscriptionAction.valueOf(string)

    fun toTable(action: PendingNotificationSubscriptionAction): String = action.name
}
