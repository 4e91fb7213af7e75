/*
 * Starts the coupon screen from the intent the coupon router fires for a full-screen coupon state.
 * It then reads the toolbar, the web view the screen loads and the JSON that the page's "Android"
 * JavaScript bridge returns. A bare activity acts as the match list and captures the started
 * intent through its shadow. The helper at the end repeats that route for the tests that only need
 * a running screen.
 */
package se.velrivik.livescore.screens.coupon

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.screens.coupon.view.CouponActivity
import se.velrivik.livescore.screens.coupon.view.CouponRouterImpl
import se.velrivik.livescore.screens.coupon_details.CouponFragment
import se.velrivik.livescore.screens.coupon_details.web.CouponWebAppInterface

/**
 * The older coupon screen, opened by its router from a full-screen coupon of the match list: the
 * advertiser's name and tint in the toolbar, the time left until the round stops, and the coupon
 * handed to the coupon page.
 */
@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    /**
     * A native ad proxy whose every call returns null, passed as each coupon ad's gamAd.
     */
    private val gamAd = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(NativeCustomFormatAd::class.java)
    ) { _, _, _ -> null } as NativeCustomFormatAd

    @Test
    fun theCouponScreenShowsItsCoupon() {
        // The tint and couponUrl given here are what the toolbar colour and the bridge's url are
        // checked against below.
        val couponAd = ForzaAd.CouponAd(
            EpochTimeMillis(1L), "Stryktipset", "Svenska Spel", false, AdPlacement.Matchlist, NoOpAdTracker, null,
            tintColor = "0x1E5AA0", couponUrl = "https://coupons.invalid/stryktipset", headerImage = null,
            footerImage = null, footerText = "", gamAd = gamAd
        )
        // 3×60+30 = 210 minutes plus 30 s from now. The extra half-minute gives the test time to
        // run before the remaining time could fall under 3h 30min.
        val closesAt = Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3 * 60 + 30) + 30_000)
        val state = CouponState.BackendCouponReceived.Content.Idle.Fullscreen(7L, couponAd, emptyList(), closesAt, emptyMap())
        val matchList = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The lambda appends a date query to the url it gets, so the bridge's url below is
        // couponUrl with that query. "sv_SE" comes back as the locale.
        CouponRouterImpl(matchList, 0, "sv_SE") { "$it?date=2026-12-16" }.startFullScreen(state)

        // The router starts the screen from the given activity, and that activity's shadow hands
        // back the intent.
        val intent = shadowOf(matchList).nextStartedActivity
        val activity = Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()
        // Idling the main looper runs the work the screen posted during setup before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Svenska Spel", activity.supportActionBar?.title)
        assertEquals("Round stops in 3h 30min", activity.supportActionBar?.subtitle)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The tint string gains a full alpha byte: 0x1E5AA0 reads back as 0xFF1E5AA0.
        assertEquals(0xFF1E5AA0.toInt(), (toolbar.background as ColorDrawable).color)
        val page = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        // The web view loads a fixed coupon site, not couponUrl; the coupon reaches the page
        // through the bridge instead.
        assertEquals("https://coupon.betting.example", page.lastLoadedUrl)
        // The bridge is registered under the name "Android", and getCouponInfo returns a JSON
        // string.
        val info = JSONObject((page.getJavascriptInterface("Android") as CouponWebAppInterface).getCouponInfo())
        assertEquals("Stryktipset", info.getString("couponName"))
        assertEquals("https://coupons.invalid/stryktipset?date=2026-12-16", info.getString("url"))
        assertEquals("Calendar - Today", info.getString("source"))
        assertEquals("sv_SE", info.getString("locale"))
    }

    @Test
    fun aRecreatedCouponScreenHoldsOneCouponPage() {
        val controller = Robolectric.buildActivity(CouponActivity::class.java, couponScreenIntent()).setup()
        // Destroys and rebuilds the activity, which restores its fragments. Exactly one
        // CouponFragment must remain, so a restored page and a newly added one must not both be
        // present.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<CouponFragment>()
        assertEquals(1, pages.size)
    }

    @Test
    fun anEventNameThePageSendsThatTheAppDoesNotKnowIsLeftOut() {
        val activity = Robolectric.buildActivity(CouponActivity::class.java, couponScreenIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(activity.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as CouponWebAppInterface
        // An event name the app doesn't know. The call must return without throwing, and the
        // bridge still serves the coupon afterwards.
        bridge.trackEvent("""{"event_name":"CouponShared","coupon_id":"7"}""")
        assertEquals("Stryktipset", JSONObject(bridge.getCouponInfo()).getString("couponName"))
    }

    /**
     * Takes the same router path as the first test, with three hours left, and returns the intent
     * the router started.
     */
    private fun couponScreenIntent(): android.content.Intent {
        val couponAd = ForzaAd.CouponAd(
            EpochTimeMillis(1L), "Stryktipset", "Svenska Spel", false, AdPlacement.Matchlist, NoOpAdTracker, null,
            tintColor = "0x1E5AA0", couponUrl = "https://coupons.invalid/stryktipset", headerImage = null,
            footerImage = null, footerText = "", gamAd = gamAd
        )
        val closesAt = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(3))
        val state = CouponState.BackendCouponReceived.Content.Idle.Fullscreen(7L, couponAd, emptyList(), closesAt, emptyMap())
        val matchList = Robolectric.buildActivity(Activity::class.java).setup().get()
        CouponRouterImpl(matchList, 0, "sv_SE") { "$it?date=2026-12-16" }.startFullScreen(state)
        return shadowOf(matchList).nextStartedActivity
    }
}
