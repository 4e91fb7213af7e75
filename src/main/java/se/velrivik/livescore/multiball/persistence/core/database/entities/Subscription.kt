package se.velrivik.livescore.multiball.persistence.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import se.velrivik.livescore.domain.SubscriptionStatus

/**
 * A row of the subscription table (SubscriptionDao): the store product id, its status, and the
 * end and update dates.
 */
@Entity(tableName = "subscription")
data class Subscription(
    @PrimaryKey val productId: String,
    val status: SubscriptionStatus,
    val endDate: Date?,
    val updatedAt: Date
)
