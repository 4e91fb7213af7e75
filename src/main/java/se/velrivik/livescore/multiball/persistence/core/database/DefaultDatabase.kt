/*
 * Declares the app's Room database as an abstract RoomDatabase subclass whose abstract accessors
 * each return one DAO. A concrete instance is therefore needed before any DAO can be used.
 * DbTransactionHelperImpl wraps this same database's runInTransaction, so work done through DAOs
 * inside that helper shares one transaction.
 */
package se.velrivik.livescore.multiball.persistence.core.database

import androidx.room.RoomDatabase

import se.velrivik.livescore.multiball.persistence.core.database.dao.DefaultNotificationCategoryDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MediaDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TeamWidgetDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.ThemeDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao

abstract class DefaultDatabase : RoomDatabase() {

    abstract fun matchDao(): MatchDao

    abstract fun tournamentDao(): TournamentDao

    abstract fun followedPlayerDao(): FollowedPlayerDao

    abstract fun followedTeamDao(): FollowedTeamDao

    abstract fun themeDao(): ThemeDao

    abstract fun homeTeamDao(): HomeTeamDao

    abstract fun defaultNotificationCategoryDao(): DefaultNotificationCategoryDao

    abstract fun notificationEntityDao(): NotificationEntityDao

    abstract fun notificationSubscriptionDao(): NotificationSubscriptionDao

    abstract fun teamWidgetDao(): TeamWidgetDao

    /**
     * Returns the MediaDao type whose cleanExpiredMedia MediaDaoCachePurger calls with a cutoff in
     * epoch milliseconds.
     */
    abstract fun mediaDao(): MediaDao
}
