/*
 * One test drives a MessageHandler on a Robolectric activity whose only content is a hidden
 * FrameLayout. A PromotionMessage is queued before resume, and it shows once the main looper is
 * idled. An ErrorMessage added while the promotion shows takes its place immediately. Closing the
 * error brings the promotion back. Closing the promotion saves its hash in the settings, and the
 * container is hidden after the looper runs on.
 */
package se.velrivik.livescore.messages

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
import se.velrivik.livescore.service.AppNewsRepositoryImpl
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The popup shows the queue's head (higher priority first) in its container; closing a message shows
 * the next one, and closing a promotion stores its hash as presented before the popup fades out.
 */
@RunWith(RobolectricTestRunner::class)
class MessageHandlerTest {

    @Test
    fun theHighestPriorityMessageShowsAndClosingAPromotionStoresItsHash() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The container starts GONE, so VISIBLE can only come from the handler.
        val container = FrameLayout(activity).apply { visibility = View.GONE }
        activity.setContentView(container)
        val app = activity.application as ForzaApplication
        val settings = app.getSettings()
        val handler = MessageHandler(activity, container, (app as KodeinAware).kodein.direct.instance(), settings,
            app.appNewsRepository as AppNewsRepositoryImpl)
        // The ad's text "Season tickets" is what the popup is expected to show as its text.
        val ad = ForzaAd.WebViewAd.DefaultWebViewAd(
            EpochTimeMillis(1_700_000_000_000L), "promotion", "Club", false, AdPlacement.NoPlacement.Promotion,
            NoOpAdTracker, "https://ads.example/promotion", "", "", "", "", null, "web", "https://ads.example",
            "Season tickets", Uri.parse("https://ads.example/p.png"), "", "", "", "", "", "", false
        )
        fun title() = container.findViewById<TextView>(R.id.popup_title).text.toString()

        // The message is only queued here and appears after resume and an idle of the main looper.
        handler.addMessage(PopupMessage.PromotionMessage(ad, "1 new promotion"))
        handler.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("1 new promotion", title())
        assertEquals("Season tickets", container.findViewById<TextView>(R.id.popup_text).text.toString())

        // No looper idle follows, so the error replaces the promotion within addMessage itself.
        handler.addMessage(ErrorMessage("No connection", "Check your network", null))
        assertEquals("No connection", title())
        container.findViewById<View>(R.id.close_button).performClick()
        // The promotion returns after the close, so it was kept in the queue, not dropped.
        assertEquals("1 new promotion", title())

        container.findViewById<View>(R.id.close_button).performClick()
        // The hash for the default locale is checked before the looper runs, so it is stored
        // during the click.
        assertTrue(SettingsHelper.getPresentedPromotions(settings).contains(ad.getPromotionHash(Locale.getDefault())))
        // 200 ms of main-looper time passes, after which the container is expected to be GONE.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(View.GONE, container.visibility)
    }
}
