/*
 * Builds a bare AppCompatActivity and a FrameLayout slot. It wires a HomeAdHandlerImpl with a
 * presenter over that slot, an analytics engine that records events, and a
 * MainFragmentAdImpressionTrackerImpl. The same tracker feeds a MainFragmentAdControllerImpl that
 * records impressions. Each test sets the visible tab, passes a HomeAdResult to consumeAd, and
 * checks the slot's visibility and image, the recorded impressions, the clicks and the tracked
 * errors.
 */
package se.velrivik.livescore.activities.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.SameThreadSchedulers
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.home.model.HomeAdResult
import se.velrivik.livescore.ad_system.home.view.HomeAdPresenter
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdControllerImpl
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdVisibilityState.MainFragmentVisibility
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.main.MainFragmentAdImpressionTrackerImpl
import se.velrivik.livescore.screens.main.MainTab

/**
 * The home list's ad slot: the handler shows an image ad in the slot and its impression is counted
 * while the home tab shows; a click is reported and opens the ad's link; an image ad without image
 * is hidden, reported and counts no impression.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdHandlerImplTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val container = FrameLayout(activity)
    private val impressions = mutableListOf<ForzaAdContract>()
    private val events = mutableListOf<Event>()
    /**
     * Shared by the handler and by the controller built in init; the tests switch the visible tab
     * through updateFragmentVisibility on it.
     */
    private val tracker = MainFragmentAdImpressionTrackerImpl()
    /**
     * The presenter's two other dependencies come from the application's Kodein container.
     */
    private val handler = (activity.applicationContext as KodeinAware).kodein.direct.let { kodein ->
        HomeAdHandlerImpl(
            activity,
            HomeAdPresenter.create(container, activity.layoutInflater, kodein.instance(), kodein.instance()),
            object : AnalyticsEngine { override fun track(event: Event) { events += event } },
            tracker
        )
    }

    init {
        // This controller only records impressions; its click callback and web view callback do
        // nothing. subscribeForImpressions runs here, before any test shows an ad.
        MainFragmentAdControllerImpl(object : ForzaAdTracker {
            override fun trackImpression(adContract: ForzaAdContract) { impressions += adContract }
            override fun trackClick(adContract: ForzaAdContract) {}
        }, tracker, SameThreadSchedulers, MainTab.HOME, object : JavascriptWebViewInteractor {
            override fun trackImpression() {}
        }).subscribeForImpressions()
    }

    private fun imageAd(image: ColorDrawable?) = ForzaAd.ImageAd(
        EpochTimeMillis(1L), "ad", "advertiser", false, AdPlacement.Home, NoOpAdTracker, "", "",
        "https://ads.example/click", null, "", image, null, "", "", ""
    )

    @Test
    fun anImageAdShowsWhileTheHomeTabShowsAndItsClickOpensTheLink() {
        tracker.updateFragmentVisibility(MainFragmentVisibility(MainTab.HOME))
        val image = ColorDrawable(Color.BLUE)
        val ad = imageAd(image)
        // test() subscribes a TestObserver before the ad is shown, so the click emitted later is
        // captured.
        val clicks = handler.adClicks.test()

        handler.consumeAd(HomeAdResult.AdAvailable(ad))

        assertEquals(View.VISIBLE, container.visibility)
        val imageView = container.getChildAt(0) as ImageView
        assertSame(image, imageView.drawable)
        assertEquals(listOf(ad), impressions)
        imageView.performClick()
        clicks.assertValue(ad)
        // Robolectric's shadow records the intent the click started, which must be a view intent
        // for the ad's link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://ads.example/click", opened.dataString)

        // After the switch to the calendar tab and a NoAd result, the slot is gone and the
        // impression count is still one.
        tracker.updateFragmentVisibility(MainFragmentVisibility(MainTab.CALENDAR))
        handler.consumeAd(HomeAdResult.NoAd)
        assertEquals(View.GONE, container.visibility)
        assertEquals(1, impressions.size)
    }

    @Test
    fun anImageAdWithoutImageIsHiddenReportedAndNotCounted() {
        tracker.updateFragmentVisibility(MainFragmentVisibility(MainTab.HOME))

        handler.consumeAd(HomeAdResult.AdAvailable(imageAd(null)))

        assertEquals(View.GONE, container.visibility)
        // single() throws unless exactly one event was tracked, so a second event also fails this
        // test.
        assertTrue(events.single() is NonFatalError)
        assertTrue(impressions.isEmpty())
    }
}
