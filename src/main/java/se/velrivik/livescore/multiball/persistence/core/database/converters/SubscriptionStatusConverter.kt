/*
 * Lets Room store a subscription status as its enum name and rebuild the status from that text.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import androidx.room.TypeConverter
import se.velrivik.livescore.domain.SubscriptionStatus

class SubscriptionStatusConverter {

    @TypeConverter
    fun convertFromStatus(status: String): SubscriptionStatus {
        // valueOf throws IllegalArgumentException for text that matches no constant name.
        return SubscriptionStatus.valueOf(status)
    }

    @TypeConverter
    fun convertToString(subscriptionStatus: SubscriptionStatus): String = when (subscriptionStatus) {
        SubscriptionStatus.Subscribed,
        SubscriptionStatus.ServerError,
        SubscriptionStatus.BillingError,
        SubscriptionStatus.NotSubscribed -> subscriptionStatus.name
    }

}
