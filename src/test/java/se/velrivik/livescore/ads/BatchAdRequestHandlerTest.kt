package se.velrivik.livescore.ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.ads.controllers.AdController
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.model.remote.old_entities.AdzerkImageAd
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig

/**
 * One batch request for the older ad slots: the stored ad config is read, only the slots without
 * an ad are asked for, the older ad server answers no fill, and on the main thread every slot
 * hears back (an unmatched one with no ad) before the listener gets the ads.
 */
@RunWith(RobolectricTestRunner::class)
class BatchAdRequestHandlerTest {

    @Test
    fun everySlotHearsBackWithNoAdAndTheListenerGetsTheEmptyAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val app = activity.application as ForzaApplication
        val heard = mutableListOf<String>()
        fun slot(name: String) = object : AdController<AdzerkAd>(activity, AdPlacement.MATCHLIST_TODAY, listOf(AdConfigType.VIDEO)) {
            override fun displayAd(height: Int) = false
            override fun onAdLoaded(ad: AdzerkAd?): Boolean { heard += name; return super.onAdLoaded(ad) }
        }
        val filled = slot("filled").apply { onAdLoaded(AdzerkImageAd(null, null)) }
        heard.clear()
        val empty = slot("empty")
        assertTrue(empty.shouldRequestAd() && !filled.shouldRequestAd())
        val storage = AdConfigStorageImpl(app.kodein.direct.instance<AnalyticsEngine>()).apply { adConfig = AdzerkConfig() }
        var answer: Collection<AdzerkAd>? = null

        BatchAdRequestHandler(app.getRemoteService(), listOf(filled, empty), storage).requestAdsAsync(object : OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<AdzerkAd>) { answer = ads }
            override fun onAdsError(error: Throwable) = throw error
        })
        val until = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(emptyList<AdzerkAd>(), answer?.toList())
        assertEquals(listOf("filled", "empty"), heard)
        assertNull(filled.ad)
    }
}
