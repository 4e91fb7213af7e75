package se.velrivik.livescore.ads

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ads.controllers.ExternalLinkAdController
import se.velrivik.livescore.model.remote.old_entities.PromotionAd

/**
 * The older main screen's app-wide ad request: the Forza Challenge tab and five promotion slots ask
 * the older ad server, which gives no fill; a slot that held a promotion is emptied, and the
 * listener hears back on the main thread. An external link's ad likewise comes back empty.
 */
@RunWith(RobolectricTestRunner::class)
class AppAdsRequestHandlerTest {

    @Test
    fun theAppAdsComeBackEmptyAndEmptyTheSlots() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val handler = AppAdsRequestHandler(activity)
        assertEquals((0..4).map { "PROMOTION_$it" }, handler.promotionControllers.map { it.customPlacementString })
        handler.promotionControllers[0].onAdLoaded(PromotionAd())
        var answer: Collection<AdzerkAd>? = null

        handler.requestAdsAsync(object : OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<AdzerkAd>) { answer = ads }
            override fun onAdsError(error: Throwable) = throw error
        })
        val until = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(answer!!.isEmpty())
        assertTrue(handler.promotionControllers.all { it.ad == null })
        assertNull(handler.forzaChallengeAdController.ad)

        val link = Uri.parse("zenromex://show_page?campaign=spring")
        val controller = ExternalLinkAdController(activity, null, link.queryParameterNames.associateWith { link.getQueryParameter(it)!! })
        var heard = false
        controller.requestAdAsync(OnAdLoadedListener { ad -> heard = ad == null })
        assertTrue(heard && !controller.displayAd(0))
    }
}
