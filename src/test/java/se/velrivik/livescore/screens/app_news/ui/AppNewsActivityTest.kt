package se.velrivik.livescore.screens.app_news.ui

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.clickComposeText
import se.velrivik.livescore.composeTextsOnceShown
import se.velrivik.livescore.idleFrames
import se.velrivik.livescore.storeRemoteFeaturesOfLastSession
import se.velrivik.livescore.withChildren

/**
 * The app news the settings row opens (a device in the US, English): the news of the server
 * stand-in's remote features for this device, without the Swedish, the expired and the other
 * country's; a tapped item opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theListShowsThisDevicesNewsAndATappedItemOpensItsPage() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.storeRemoteFeaturesOfLastSession()

        val activity = Robolectric.buildActivity(AppNewsActivity::class.java,
            Intent(app, AppNewsActivity::class.java).putExtra("intent_extra_referral", "Settings")).setup().get()

        val texts = activity.composeTextsOnceShown { "Vote for the player of the match" in it }
        assertTrue(texts.toString(), "Vote for the player of the match" in texts)
        assertTrue(texts.toString(), "The team widget now shows your next match" in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("Rösta") || it.startsWith("Ostmark") || it.endsWith("on TV") })

        activity.clickComposeText("The team widget now shows your next match")
        repeat(10) { idleFrames() }
        val page = activity.window.decorView.withChildren().filterIsInstance<WebView>().single()
        assertEquals("https://news.sportsapp.example/app-news/32", shadowOf(page).lastLoadedUrl)
    }
}
