/*
 * Reads notification preferences from the older monorail storage (shared preferences, data
 * settings and the subscription DAO) into a MonorailNotificationsHolder, and writes migrated
 * subscriptions and entities into the multiball database. getMonorailNotificationHolder works
 * synchronously: it sorts default and customised entity ids by type, then adds muted matches, team
 * notification categories and raw subscriptions. insertIntoDb, setMutedMatches and
 * completePendingActionForAll each return a Completable built with fromCallable, so none of their
 * work runs until it is subscribed. When completePendingActionForAll runs after insertIntoDb, it
 * clears the ADD marks that insertIntoDb stores on subscriptions.
 */
package se.velrivik.livescore.screens.multiball_migration

import android.content.SharedPreferences

import io.reactivex.Completable

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.DbTransactionHelper
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import se.velrivik.livescore.multiball.persistence.core.database.mappers.fromDomain
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDb
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.getMutedMatches
import se.velrivik.livescore.notifications.core.NotificationType
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.utils.kotlin.exhaustive

@Suppress("unchecked_cast")
class MigrationNotificationHelper(
    private val settings: SharedPreferences,
    private val dataSettings: DataSettings,
    private val monorailSubscriptionDao: SubscriptionDao,
    private val multiballNotificationSubscriptionDao: NotificationSubscriptionDao,
    private val multiballNotificationEntityDao: NotificationEntityDao,
    private val dbTransactionHelper: DbTransactionHelper
) {

    /**
     * Returns the DAO's raw subscriptions as they are; getMonorailNotificationHolder puts them
     * into the holder without filtering.
     */
    private fun getAllMonorailRawSubscriptions(): List<SubscriptionDao.RawSubscription> {
        return monorailSubscriptionDao.subscriptions
    }

    /**
     * Example: entry "1:42" adds 42 to the team list and "2:7" adds 7 to the match list. An entry
     * without a colon splits into one part and is skipped. Because limit is 2, everything after
     * the first colon becomes the id.
     */
    private fun fillDefaultNotificationStatus(
        defaultNotificationTeams: MutableList<Long>,
        defaultNotificationTournaments: MutableList<Long>,
        defaultNotificationMatches: MutableList<Long>
    ) {
        SettingsHelper.getDefaultNotificationStatus(settings).forEach { rawString ->
            // Entries hold an entity type code and an id, as "<type>:<id>"
            val t = rawString.split(*charArrayOf(':'), limit = 2)
            if (t.size == 2) {
                // A type code outside 1 to 3 gives a null target list. The safe call on the next
                // line then skips the add, and the id is never parsed.
                val types = when (t[0].toNotificationEntityType()) {
                    NotificationEntityType.TEAM -> defaultNotificationTeams
                    NotificationEntityType.MATCH -> defaultNotificationMatches
                    NotificationEntityType.TOURNAMENT -> defaultNotificationTournaments
                    else -> null
                }
                // A non-numeric id throws NumberFormatException. This stops the forEach, so the
                // remaining entries are not read.
                types?.add(t[1].toLong())
            }
        }
    }

    /**
     * Parses the same "<type>:<id>" format as fillDefaultNotificationStatus but reads the
     * customised status. The parameters are named default, yet getMonorailNotificationHolder
     * passes the customised lists here.
     */
    private fun fillCustomNotificationStatus(
        defaultNotificationTeams: MutableList<Long>,
        defaultNotificationTournaments: MutableList<Long>,
        defaultNotificationMatches: MutableList<Long>
    ) {
        SettingsHelper.getCustomizeNotificationStatus(settings).forEach { rawString ->
            // Entries hold an entity type code and an id, as "<type>:<id>"
            val t = rawString.split(*charArrayOf(':'), limit = 2)
            if (t.size == 2) {
                val types = when (t[0].toNotificationEntityType()) {
                    NotificationEntityType.TEAM -> defaultNotificationTeams
                    NotificationEntityType.MATCH -> defaultNotificationMatches
                    NotificationEntityType.TOURNAMENT -> defaultNotificationTournaments
                    else -> null
                }
                types?.add(t[1].toLong())
            }
        }
    }

    /**
     * A null preference set yields an empty list. Types that map to UNDEFINED are removed, so only
     * known categories reach the holder.
     */
    private fun getDefaultNotifications(): List<NotificationCategory> {
        return (SettingsHelper.getTeamNotifications(settings) ?: emptySet())
            .map { it.toNotificationCategory() }
            .filter { it != NotificationCategory.UNDEFINED }
    }

    private fun getMutedMatches(): List<Long> {
        return dataSettings.getMutedMatches()
    }

    /**
     * Each fill helper writes only to its own three fresh lists, so the two calls could run in
     * either order. The holder receives these lists directly rather than copies. Everything here
     * runs on the caller's thread, including the DAO read.
     */
    fun getMonorailNotificationHolder(): MonorailNotificationsHolder {
        val defaultNotificationTeams = ArrayList<Long>()
        val defaultNotificationTournaments = ArrayList<Long>()
        val defaultNotificationMatches = ArrayList<Long>()
        val customisedNotificationTeams = ArrayList<Long>()
        val customisedNotificationTournaments = ArrayList<Long>()
        val customisedNotificationMatches = ArrayList<Long>()

        fillDefaultNotificationStatus(
            defaultNotificationTeams,
            defaultNotificationTournaments,
            defaultNotificationMatches
        )

        fillCustomNotificationStatus(
            customisedNotificationTeams,
            customisedNotificationTournaments,
            customisedNotificationMatches
        )

        val mutedMatches = getMutedMatches()
        val defaultNotifications = getDefaultNotifications()
        val monorailSubscriptions = getAllMonorailRawSubscriptions()
        return MonorailNotificationsHolder(
            defaultNotificationTeams = defaultNotificationTeams,
            defaultNotificationTournaments = defaultNotificationTournaments,
            defaultNotificationMatches = defaultNotificationMatches,
            customisedNotificationTeams = customisedNotificationTeams,
            customisedNotificationTournaments = customisedNotificationTournaments,
            customisedNotificationMatches = customisedNotificationMatches,
            mutedMatches = mutedMatches,
            defaultNotifications = defaultNotifications,
            allMonorailSubscriptions = monorailSubscriptions
        )
    }

    fun insertIntoDb(
        notificationSubscriptions: List<NotificationSubscription>,
        notificationEntities: List<NotificationEntity>
    ): Completable {
        // Errors thrown inside the callable, such as DAO failures, reach the subscriber through
        // onError rather than being thrown to the caller.
        return Completable.fromCallable {
            // Subscriptions are inserted before entities, and both inserts happen inside the same
            // runDefaultDbTransaction block.
            dbTransactionHelper.runDefaultDbTransaction {
                addNotificationSubscriptions(notificationSubscriptions)
                addNotificationEntities(notificationEntities)
            }
        }
    }

    internal fun addNotificationEntities(notificationEntities: List<NotificationEntity>) {
        multiballNotificationEntityDao.insertNotificationEntities(
            notificationEntities.map { it.toDb() }
        )
    }

    /**
     * Every subscription is converted with pending action ADD, which marks it as an addition that
     * has not yet been confirmed.
     */
    internal fun addNotificationSubscriptions(notificationSubscriptions: List<NotificationSubscription>) {
        multiballNotificationSubscriptionDao.insertNotificationSubscriptions(
            notificationSubscriptions.map {
                it.fromDomain(PendingNotificationSubscriptionAction.ADD)
            }
        )
    }

    /**
     * replaceMutedMatches receives the whole list, so the stored muted matches become exactly
     * matchesIds.
     */
    fun setMutedMatches(matchesIds: List<Long>) : Completable {
        return Completable.fromCallable { dataSettings.replaceMutedMatches(matchesIds) }
    }

    /**
     * updatePendingActionForAll sets NONE on every stored subscription, including rows that
     * insertIntoDb did not write.
     */
    fun completePendingActionForAll(): Completable {
        return Completable.fromCallable {
            multiballNotificationSubscriptionDao.updatePendingActionForAll(
                PendingNotificationSubscriptionAction.NONE
            )
        }
    }
}

// Maps the monorail entity type code to the domain entity type
private fun String.toNotificationEntityType(): NotificationEntityType? {
    // toInt throws NumberFormatException for a non-numeric code, for example the "x" in "x:5".
    // This exception propagates out of the fill helpers.
    return when (this.toInt()) {
        1 -> NotificationEntityType.TEAM
        2 -> NotificationEntityType.MATCH
        3 -> NotificationEntityType.TOURNAMENT
        else -> null
    }
}

/**
 * Maps each alert type one to one: MATCH_START becomes KICKOFF, HIGHLIGHTS becomes VIDEO and
 * FULL_TIME_RESULT becomes END_OF_MATCH. Any other type becomes UNDEFINED, which
 * getDefaultNotifications drops.
 */
fun NotificationType.toNotificationCategory(): NotificationCategory {
    return when (this) {
        NotificationType.REMINDER -> NotificationCategory.MATCH_REMINDER
        NotificationType.LINE_UP -> NotificationCategory.LINEUP
        NotificationType.MATCH_START -> NotificationCategory.KICKOFF
        NotificationType.GOAL -> NotificationCategory.GOAL
        NotificationType.HIGHLIGHTS -> NotificationCategory.VIDEO
        NotificationType.RED_CARD -> NotificationCategory.RED_CARD
        NotificationType.HALF_TIME_RESULT -> NotificationCategory.HALF_TIME_RESULT
        NotificationType.FULL_TIME_RESULT -> NotificationCategory.END_OF_MATCH
        else -> NotificationCategory.UNDEFINED
    }.exhaustive
}
