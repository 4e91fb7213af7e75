/*
 * Drives the app's coupon tracker, taken from the application's container, through visibility
 * updates of the coupon card, the day page, the list row and the calendar. A coupon ad controller
 * bound to the tracker records every analytics event. Impressions are counted as recorded events
 * after idling the main looper. The ad's own impression pings are counted separately through its
 * tracker wrapper and must match the events.
 */
package se.velrivik.livescore.screens.coupon

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import se.velrivik.livescore.ad_system.analytics.GamAdTrackerWrapper
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.controllers.coupon.CouponAdControllerImpl
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState.DaySpecific.WithData
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState.DaySpecific.WithoutData
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState.NotDaySpecific
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponAdImpression
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

/**
 * A match-list day's coupon impression, through the app's coupon tracker: counted once each time
 * the day's card holds a coupon and the card, the day's page, its list row and the calendar are all
 * shown; not while any of them is hidden, and not for another day.
 */
@RunWith(RobolectricTestRunner::class)
class CouponCardTrackingTest {

    @Test
    fun aDaysCouponImpressionIsCountedOnceEachTimeAllItsPartsAreShown() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
        val tracker = kodein.instance<CouponTracker>()
        val events = mutableListOf<Event>()
        var pinged = 0
        // Counts impression pings; clicks are ignored.
        val adTracker = object : GamAdTrackerWrapper {
            override fun trackImpression() { pinged++ }
            override fun trackClick(message: String) {}
        }
        val gamAd = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NativeCustomFormatAd::class.java)) { _, _, _ -> null } as NativeCustomFormatAd
        val couponAd = ForzaAd.CouponAd(EpochTimeMillis(1L), "Stryktipset", "Svenska Spel", false, AdPlacement.Coupon, adTracker,
                null, "0x1E5AA0", "https://coupons.invalid/1", null, null, "", gamAd)
        // A content state with coupon id 7, which the impression event carries as "7".
        val content = CouponState.BackendCouponReceived.Content.Active.MatchesUpdated(7L, couponAd, emptyList(), LocalDateTime.now(), emptyMap())
        // Each event the controller tracks is appended to events. The last argument is resolved
        // from the container by type.
        val today = CouponAdControllerImpl(tracker, 0, object : AnalyticsEngine {
            override fun track(event: Event) { events += event }
        }, kodein.instance())
        // Bound before the first visibility update and unbound after the last.
        today.bind()
        // Idles the main looper so work posted there has run before events are counted.
        fun shownTimes(): Int { shadowOf(Looper.getMainLooper()).idle(); return events.size }

        tracker.updateAdVisibility(WithData(true, 0, content))
        tracker.updateMatchListDayVisibility(WithoutData(true, 0))
        // An ad update for day 1 sits alongside the one for day 0.
        tracker.updateAdVisibility(WithData(true, 1, content))
        // Day 0 has its card and page but not yet its list row, so nothing is counted.
        assertEquals(0, shownTimes())
        tracker.updateAdapterItemVisibility(WithoutData(true, 0))
        // The list row completes day 0, with the calendar not updated so far, and the first
        // impression is counted.
        assertEquals(1, shownTimes())
        tracker.updateMatchListDayVisibility(WithoutData(true, 0))
        // Showing the same day page again does not count again.
        assertEquals(1, shownTimes())
        tracker.updateCalendarVisibility(NotDaySpecific(false))
        tracker.updateMatchListDayVisibility(WithoutData(true, 1))
        tracker.updateAdapterItemVisibility(WithoutData(true, 1))
        // While the calendar is hidden, showing day 1's page and row adds nothing.
        assertEquals(1, shownTimes())
        tracker.updateCalendarVisibility(NotDaySpecific(true))
        // Showing the calendar again counts the second impression.
        assertEquals(2, shownTimes())
        tracker.updateAdVisibility(WithoutData(false, 0))
        today.unbind()

        // One ad ping is sent for each counted impression.
        assertEquals(2, pinged)
        // The event carries the Matchlist placement's tracking value even though the ad was built
        // with AdPlacement.Coupon. It also carries the coupon id "7", an empty string and
        // "Calendar".
        assertEquals(CouponAdImpression(AdPlacement.Matchlist.trackingValue, "7", "", "Calendar"), events.last())
    }
}
