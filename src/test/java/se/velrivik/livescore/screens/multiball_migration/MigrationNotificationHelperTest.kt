/*
 * Checks that MigrationNotificationHelper turns notification statuses kept in SharedPreferences
 * into its holder's per-type id lists. One test writes the "<type>:<id>" string sets directly. The
 * other writes through SettingsHelper, as the older screens do, and also checks the default
 * notification types. Each test builds DataSettingsImpl and the helper from Kodein parts, the old
 * SubscriptionDao over a DbHelper, and members that throw when called, so the read path is shown
 * to touch none of them.
 */
package se.velrivik.livescore.screens.multiball_migration

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettingsImpl
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscriptionIdAndTypeHolder
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import io.reactivex.Observable
import java.lang.reflect.Proxy
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.activities.settings.NotificationStatus
import se.velrivik.livescore.legacy.api.model.entities.IdObject
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.model.remote.old_entities.Match

/** The migration reads the old app's "<type>:<id>" notification status keys per entity type. */
@RunWith(RobolectricTestRunner::class)
class MigrationNotificationHelperTest {

    /**
     * Any call on this proxy throws an IllegalStateException naming the member, which fails the
     * test if the read path reaches it. T must be an interface for Proxy.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    @Test
    fun defaultAndCustomisedStatusesAreSortedByEntityType() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val kodein = (app as KodeinAware).kodein.direct
        // Uses a preferences file separate from the other test's, so their keys never mix.
        val settings = app.getSharedPreferences("status", Context.MODE_PRIVATE)
        // The assertions trace the codes. In the default set, 1:10 and 3:30 become default team 10
        // and default tournament 30. In the customise set, 2:20 and 1:11 become customised match
        // 20 and customised team 11. commit writes synchronously, so the helper reads both sets.
        settings.edit()
            .putStringSet("settings.defaultNotificationStatus", setOf("1:10", "3:30"))
            .putStringSet("settings.customizeNotificationStatus", setOf("2:20", "1:11"))
            .commit()
        // The third argument throws if called, so the status read must not reach it.
        val dataSettings = DataSettingsImpl(
            kodein.instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
            kodein.instance<SchedulersFactory>(), unused()
        )
        // The old subscription table (DbHelper makes it on a new install too).
        val dbHelper = DbHelper(app, null)
        // The last three arguments throw if touched; settings, dataSettings and the
        // SubscriptionDao are the parts the read may use.
        val helper = MigrationNotificationHelper(
            settings, dataSettings, SubscriptionDao(dbHelper), UnusedSubscriptionDao, unused(), unused()
        )

        val holder = helper.getMonorailNotificationHolder()

        assertEquals(listOf(10L), holder.defaultNotificationTeams)
        assertEquals(listOf(30L), holder.defaultNotificationTournaments)
        assertEquals(listOf(20L), holder.customisedNotificationMatches)
        assertEquals(listOf(11L), holder.customisedNotificationTeams)
    }

    /**
     * The older screens keep each object's notification state and the default types through the app's
     * SettingsHelper, holding the legacy entities; the migration reads the same keys by type code and
     * type name. A competition sharing a team's id keeps a state of its own; a state moves, never doubles.
     */
    @Test
    fun statesTheOlderScreensKeepReachTheMigration() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val kodein = (app as KodeinAware).kodein.direct
        // Uses its own preferences file, so the first test's keys do not leak in.
        val settings = app.getSharedPreferences("screens", Context.MODE_PRIVATE)
        // apply returns the entity after setting its id, so each call below can build its entity
        // inline.
        fun <T : IdObject> T.withId(id: Long) = apply { setId(id) }
        SettingsHelper.setNotificationStatus(settings, Team().withId(10), NotificationStatus.CUSTOMIZE)
        // The tournament shares id 10 with the team, but the assertions show it keeps a DEFAULT
        // entry of its own.
        SettingsHelper.setNotificationStatus(settings, UniqueTournament().withId(10), NotificationStatus.DEFAULT)
        SettingsHelper.setNotificationStatus(settings, Match().withId(20), NotificationStatus.CUSTOMIZE)
        // Team 10 is set again, now to DEFAULT. The assertions expect it only among default teams
        // and not among customised ones, so the later call replaces the earlier state.
        SettingsHelper.setNotificationStatus(settings, Team().withId(10), NotificationStatus.DEFAULT)
        // GOAL and LINE_UP come back as the categories GOAL and LINEUP. The comparison is by set,
        // so order does not matter.
        SettingsHelper.setDefaultNotifications(settings, listOf(NotificationType.GOAL, NotificationType.LINE_UP))
        val dataSettings = DataSettingsImpl(
            kodein.instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"),
            kodein.instance<SchedulersFactory>(), unused()
        )
        val helper = MigrationNotificationHelper(
            settings, dataSettings, SubscriptionDao(DbHelper(app, null)), UnusedSubscriptionDao, unused(), unused()
        )

        val holder = helper.getMonorailNotificationHolder()

        assertEquals(listOf(10L), holder.defaultNotificationTeams)
        assertEquals(listOf(10L), holder.defaultNotificationTournaments)
        assertEquals(emptyList<Long>(), holder.customisedNotificationTeams)
        assertEquals(listOf(20L), holder.customisedNotificationMatches)
        assertEquals(setOf(NotificationCategory.GOAL, NotificationCategory.LINEUP), holder.defaultNotifications.toSet())
        // The status is read back through model.remote.Team, a different class from the legacy
        // Team written above, and is still DEFAULT for id 10.
        assertEquals(NotificationStatus.DEFAULT,
            SettingsHelper.getNotificationStatus(settings, se.velrivik.livescore.model.remote.Team().withId(10)))
    }

    /** Room's DAO is an abstract class; reading the old statuses touches none of it. */
    private object UnusedSubscriptionDao : NotificationSubscriptionDao() {
        /**
         * Every member throws an IllegalStateException through error, so any DAO call on these
         * paths fails the test.
         */
        override fun insertNotificationSubscriptions(categories: List<NotificationSubscription>) = error("unused")
        override fun updateSubscriptions(categories: List<NotificationSubscription>) = error("unused")
        override fun removeNotificationSubscriptions(subscriptions: List<NotificationSubscription>) = error("unused")
        override fun updatePendingActions(action: PendingNotificationSubscriptionAction, newAction: PendingNotificationSubscriptionAction) = error("unused")
        override fun updatePendingActionForAll(action: PendingNotificationSubscriptionAction) = error("unused")
        override fun updateAllPendingActionsForEntity(action: PendingNotificationSubscriptionAction, entityId: Long, entityType: NotificationEntityType) = error("unused")
        override fun deleteNotificationSubscriptionsWithPendingAction(action: PendingNotificationSubscriptionAction) = error("unused")
        override fun getAllNotificationSubscriptionsExceptForAction(action: PendingNotificationSubscriptionAction): Observable<List<NotificationSubscription>> = error("unused")
        override fun getAllNotificationSubscriptionsInTypesExceptForAction(action: PendingNotificationSubscriptionAction, entityTypes: List<NotificationEntityType>): Observable<List<NotificationSubscriptionIdAndTypeHolder>> = error("unused")
        override fun getAllEntityIdsForTypeExceptForPendingAction(entityType: NotificationEntityType, action: PendingNotificationSubscriptionAction): Observable<List<Long>> = error("unused")
        override fun getNotificationCategoriesForEntityExceptForPendingAction(entityId: Long, entityType: NotificationEntityType, action: PendingNotificationSubscriptionAction): Observable<List<NotificationCategory>> = error("unused")
        override fun getNotificationSubscriptionsByPendingAction(action: PendingNotificationSubscriptionAction): Observable<List<NotificationSubscription>> = error("unused")
    }
}
