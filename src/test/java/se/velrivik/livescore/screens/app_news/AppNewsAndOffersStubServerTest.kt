package se.velrivik.livescore.screens.app_news

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.composeRoots
import se.velrivik.livescore.composedTextsOnceShown
import se.velrivik.livescore.idleAndLayOut
import se.velrivik.livescore.screens.app_news.ui.AppNewsActivity
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.screens.promotions.ui.PromotionsActivity
import se.velrivik.livescore.storeRemoteFeaturesOfLastSession
import se.velrivik.livescore.texts
import se.velrivik.livescore.withChildren
import se.velrivik.livescore.utils.tracking.Value

/**
 * The news and partner offers screens the settings rows open (a device in the US, English): from the
 * remote features the server stand-in gave the session before, the news screen shows the news for this
 * device (not the Swedish, the expired or another country's) and opens an item's page; the offers
 * screen starts, with the country's offers that run now (not the one that has ended).
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsAndOffersStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

    /** The screen as the settings row opens it. */
    private fun opened(screen: Class<out Activity>): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, screen).putExtra("intent_extra_referral", Value.SETTINGS.value)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun newsAndOffersOfThisDeviceShowFromTheServersRemoteFeatures() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).storeRemoteFeaturesOfLastSession()

        val newsScreen = opened(AppNewsActivity::class.java)
        val news = newsScreen.composedTextsOnceShown { "The team widget now shows your next match" in it }
        assertEquals(listOf("News", "Vote for the player of the match", "The team widget now shows your next match"), news)

        // a news item opens its page: the news' content in a web view
        newsScreen.window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Vote for the player of the match" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var page: WebView? = null
        for (i in 0 until 100) {
            newsScreen.idleAndLayOut()
            page = newsScreen.window.decorView.withChildren().filterIsInstance<WebView>().firstOrNull()
            if (page != null && shadowOf(page).lastLoadedUrl != null) break
        }
        assertEquals("https://news.sportsapp.example/app-news/31", page?.let { shadowOf(it).lastLoadedUrl })

        // the offers screen starts; its offer rows are a lazy list this host leaves unlaid, so the offers
        // are read from the service the screen collects
        val offersScreen = opened(PromotionsActivity::class.java).composedTextsOnceShown { "Offers" in it }
        assertTrue(offersScreen.toString(), "Offers" in offersScreen)
        val offers = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<PromotionsService>()
        repeat(100) { if (offers.promotions.value.offers.isEmpty()) Thread.sleep(50) }
        val titles = offers.promotions.value.offers.map { it.title }
        assertTrue(titles.toString(), "20% off Velrivia Premier League shirts" in titles && "Summer sale" !in titles)
    }
}
