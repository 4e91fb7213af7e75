package se.velrivik.livescore.screens.app_news

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.storeRemoteFeaturesOfLastSession

/**
 * The news and partner offers the settings rows open, as the container serves them to their screens
 * (a device in the US, English): from the remote features the server stand-in gave the session
 * before, the news for this device (not the Swedish, the expired or another country's) and the
 * country's offers that run now (not the one that has ended).
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsAndOffersStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun newsAndOffersOfThisDeviceComeFromTheServersRemoteFeatures() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.storeRemoteFeaturesOfLastSession()

        val news = app.kodein.direct.instance<AppNewsService>()
        val offers = app.kodein.direct.instance<PromotionsService>()
        repeat(100) { if (news.appNewsList.value.isEmpty() || offers.promotions.value.offers.isEmpty()) Thread.sleep(50) }

        assertEquals(listOf("Vote for the player of the match", "The team widget now shows your next match"),
            news.appNewsList.value.map { it.title })
        val titles = offers.promotions.value.offers.map { it.title }
        assertTrue(titles.toString(), "20% off Velrivia Premier League shirts" in titles && "Summer sale" !in titles)
    }
}
