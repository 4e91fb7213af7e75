package se.velrivik.livescore.ads.gam

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.ads.gam.handlers.BannerAdHandler

/**
 * The older GAM ad slots: the native, banner and banner-handler controllers add their formats to
 * one ad request, as the older home and match-list controllers build it; no ad is served here, so
 * the request ends in no fill and each slot stays hidden and empty.
 */
@RunWith(RobolectricTestRunner::class)
class GamAdSlotTest {

    @Test
    fun anOlderAdSlotAsksForAnAdAndShowsNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val nativeSlot = FrameLayout(activity).apply { visibility = View.GONE }
        val bannerSlot = FrameLayout(activity).apply { visibility = View.GONE }
        val handlerSlot = FrameLayout(activity).apply { visibility = View.GONE }
        val failures = mutableListOf<Int>()

        val builder = UnifiedNativeAdController(activity.layoutInflater, nativeSlot)
            .appendToBuilder(AdLoader.Builder(activity, "/21787483995/home_prod"))
        BannerAdController(bannerSlot, arrayOf(AdSize.BANNER), Color.BLACK).appendToBuilder(builder)
        BannerAdHandler(handlerSlot, arrayOf(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE), Color.BLACK).appendToBuilder(builder)
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) { failures += error.code }
        }).build().loadAd(AdManagerAdRequest.Builder().build())

        assertEquals(listOf(AdRequest.ERROR_CODE_NO_FILL), failures)
        for (slot in listOf(nativeSlot, bannerSlot, handlerSlot)) {
            assertEquals(View.GONE, slot.visibility)
            assertEquals(0, slot.childCount)
        }
    }
}
