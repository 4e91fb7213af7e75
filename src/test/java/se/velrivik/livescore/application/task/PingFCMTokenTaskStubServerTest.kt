package se.velrivik.livescore.application.task

import org.junit.Assert.assertFalse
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
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.NotificationType

/**
 * The start's token ping for the older push subscriptions: for a token sent to the push server over
 * eight hours ago, it reaches the legacy push registrations, which hold nothing of it and so get the
 * token's stored subscriptions uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class PingFCMTokenTaskStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private val kodein = (app as KodeinAware).kodein.direct

    @Test
    fun aTokenSentLongAgoIsPingedAndItsSubscriptionsUploaded() {
        val team = Team().apply { id = 101L }
        val dao = app.getSubscriptionDao()
        // Stored while no token is kept: nothing reaches the server.
        app.subscriptionService.subscribe(listOf(NotificationType.GOAL), team)
        se.velrivik.livescore.settings.SettingsHelper.setRegistrationId(app, "token-ping")
        se.velrivik.livescore.settings.SettingsHelper.setNotificationsEnabled(app, false)
        SettingsHelper.setSentTokenToServer(app.getSettings(), true)

        kodein.instance<PingFCMTokenTask>().start(app)

        val uploaded = { dao.getSubscriptionsFor(team).let { it.isNotEmpty() && it.all { s -> s.remoteId != null } } }
        val end = System.currentTimeMillis() + 10_000
        while (!uploaded() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(uploaded())
        assertFalse(app.getRemoteService().sendRegistrationPing("token-ping"))
    }
}
