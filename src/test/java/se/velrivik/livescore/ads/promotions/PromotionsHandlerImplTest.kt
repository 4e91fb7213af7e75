/*
 * The tests run a real MessageHandler on a plain Robolectric activity, with a hidden FrameLayout
 * as the popup's container, and put PromotionsHandlerImpl in front of it with the application's
 * settings. Promotions go in as lists of web-view ads through consumeAd. Whether one counts as
 * seen is decided by the hash that getPromotionHash gives for the default locale. Each test must
 * call resume on the message handler before consumeAd, and must idle the main looper before it
 * reads the container's visibility or texts.
 */
package se.velrivik.livescore.ads.promotions

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.getPromotionHash
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.messages.MessageHandler
import se.velrivik.livescore.messages.MessageTitleFactoryImpl
import se.velrivik.livescore.service.AppNewsRepositoryImpl
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The main screen's promotion popup: of the promotions loaded, those already presented are
 * skipped and the first unseen one pops up; none while the user has promotions switched off; no
 * promotions at all forgets the presented ones.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsHandlerImplTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The container starts GONE, so VISIBLE can only come from a popup the handler showed, and the
     * second test expects GONE to remain.
     */
    private val container = FrameLayout(activity).apply { visibility = View.GONE }
    /**
     * The Kodein argument is resolved by its inferred type. The `as AppNewsRepositoryImpl` cast
     * throws if the application binds a repository of another class.
     */
    private val app = activity.application as ForzaApplication
    private val settings = app.getSettings()
    private val messageHandler = MessageHandler(activity, container, (app as KodeinAware).kodein.direct.instance(), settings,
        app.appNewsRepository as AppNewsRepositoryImpl)
    /**
     * The handler and the message handler share one settings object, so whatever the handler
     * stores there is what the assertions read.
     */
    private val handler = PromotionsHandlerImpl(messageHandler, MessageTitleFactoryImpl(activity), settings)

    /**
     * The two promotions share every argument except the text, which ends their URL and is what
     * the popup shows as its text.
     */
    private fun promotion(text: String) = ForzaAd.WebViewAd.DefaultWebViewAd(
        EpochTimeMillis(1L), "promotion", "Club", false, AdPlacement.NoPlacement.Promotion, NoOpAdTracker,
        "https://ads.example/$text", "", "", "", "", null, "web", "https://ads.example", text,
        Uri.EMPTY, "", "", "", "", "", "", false
    )

    @Test
    fun theFirstUnseenPromotionPopsUpAndNoPromotionsForgetThePresentedOnes() {
        activity.setContentView(container)
        val seen = promotion("Season tickets")
        // The hash of "Season tickets" is stored before anything is consumed, so that promotion is
        // already seen.
        SettingsHelper.setPromotionHash(settings, seen.getPromotionHash(Locale.getDefault()))
        messageHandler.resume()

        // The seen promotion is first in the list, so "Away kit" showing proves it was skipped
        // rather than the head simply taken.
        handler.consumeAd(listOf(seen, promotion("Away kit")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, container.visibility)
        // The singular title is expected with two promotions loaded and one unseen.
        assertEquals(activity.getString(R.string.unread_promotion_singular), container.findViewById<TextView>(R.id.popup_title).text.toString())
        assertEquals("Away kit", container.findViewById<TextView>(R.id.popup_text).text.toString())

        // No looper idle comes before the check, so forgetting the presented promotions happens
        // within consumeAd itself.
        handler.consumeAd(emptyList())
        assertTrue(SettingsHelper.getPresentedPromotions(settings).isEmpty())
    }

    @Test
    fun nothingPopsUpWhilePromotionsAreSwitchedOff() {
        activity.setContentView(container)
        // Promotions are switched off before resume, matching the order of the first test.
        SettingsHelper.setPromotionNotificationsEnabled(settings, false)
        messageHandler.resume()

        handler.consumeAd(listOf(promotion("Away kit")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, container.visibility)
    }
}
