package se.velrivik.livescore.sql

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The older push subscription sync as the application hands it out: a team's subscriptions are
 * stored, sent to the legacy push registrations (the server stand-in's /app_push_registrations)
 * and keep the uuids it gives; one removed is removed there too; the registration ping asks for an
 * upload only for a token the server holds nothing of; an object put back on the defaults keeps only
 * the default types.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /** The sync runs on the service's own thread: wait until the condition holds. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(condition())
    }

    @Test
    fun subscriptionsAreSentAndRemovedOnTheServer() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        // A fresh legacy subscription table, made from the DAO's own create SQL.
        db.execSQL("DROP TABLE IF EXISTS ${SubscriptionDao.tableName}")
        db.execSQL(SubscriptionDao.createTableSql)
        SettingsHelper.setRegistrationId(app, "token-1")
        val dao = app.getSubscriptionDao()
        val team = Team().apply { id = 101L }

        app.subscriptionService.subscribe(listOf(NotificationType.GOAL, NotificationType.RED_CARD), team)

        await { dao.subscriptionsToAdd.isEmpty() && dao.getSubscriptionsFor(team).size == 2 }
        dao.getSubscriptionsFor(team).forEach { assertNotNull(it.remoteId) }
        assertFalse(app.getRemoteService().sendRegistrationPing("token-1"))
        assertTrue(app.getRemoteService().sendRegistrationPing("token-unknown"))

        app.subscriptionService.removeSubscriptions(setOf(NotificationType.GOAL), team)

        await { dao.subscriptionsToRemove.isEmpty() }
        assertEquals(listOf(NotificationType.RED_CARD), dao.getSubscriptionsFor(team).map { it.notificationType })
    }

    @Test
    fun anObjectOnTheDefaultsKeepsOnlyTheDefaultTypes() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        db.execSQL("DROP TABLE IF EXISTS ${SubscriptionDao.tableName}")
        db.execSQL(SubscriptionDao.createTableSql)
        SettingsHelper.setRegistrationId(app, "token-2")
        se.velrivik.livescore.SettingsHelper.setDefaultNotifications(app.getSettings(), setOf(NotificationType.GOAL))
        val dao = app.getSubscriptionDao()
        val team = Team().apply { id = 102L }
        app.subscriptionService.subscribe(listOf(NotificationType.GOAL, NotificationType.RED_CARD), team)

        // As the default notifications screen does for each object on the defaults once they change.
        app.subscriptionService.unsubscribe(team)

        await { dao.subscriptionsToAdd.isEmpty() && dao.subscriptionsToRemove.isEmpty() }
        assertEquals(listOf(NotificationType.GOAL), dao.getSubscriptionsFor(team).map { it.notificationType })
    }
}
