package se.velrivik.livescore.multiball.persistence.core.database

import androidx.room.Database
import androidx.room.RoomDatabase

import se.velrivik.livescore.multiball.persistence.core.database.dao.SubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.Subscription

/**
 * The older store subscription database ("subscription-database.db") with its one "subscription"
 * table; SubscriptionDatabase_Impl is Room's generated subclass. subscription/LegacySubscriptionRepository
 * reads the file it leaves for the move to RevenueCat.
 */
@Database(
    entities = [Subscription::class],
    version = 1,
    exportSchema = false
)
abstract class SubscriptionDatabase : RoomDatabase() {
    abstract fun subscriptionDao(): SubscriptionDao
}
