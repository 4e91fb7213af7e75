package se.velrivik.livescore.ad_system.coupons.ui

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.composedTextsOnceShown
import se.velrivik.livescore.ad_system.coupons.id
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponInteractor
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponRefreshRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * A coupon the local server stand-in serves (stryktipset-w2 of its data set: five matches, the first,
 * 5009, in three days) comes through the match list's coupon interactor with its matches and each
 * prediction's figure, and opens in the coupon sheet as the match list's coupon row opens it.
 */
@RunWith(RobolectricTestRunner::class)
class CouponBottomSheetActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val kodein = (app as KodeinAware).kodein.direct

    /** The remote config that names the coupons API for the user's market. */
    private fun configureCoupons() {
        val market = kodein.instance<CountryHelper>().countryCode
        app.getSharedPreferences("remote_features", Context.MODE_PRIVATE).edit().putString(
            "coupons-v2",
            """{"market":"$market","coupons-url":"${server.baseUrl}/coupons",""" +
                """"submit-url-template":"${server.baseUrl}/coupons/<coupon_id>/selections"}""",
        ).commit()
    }

    private fun fetchedCoupon(): CouponResult.Success {
        val interactor = kodein.instance<CouponInteractor>()
        val results = interactor.observeCouponResultUpdates().test()
        val inThreeDays = LocalDate.now(ZoneOffset.UTC).plusDays(3).toString()
        interactor.emitCouponRefreshRequest(CouponRefreshRequest(date = inThreeDays, isRefresh = true))
        val deadline = System.currentTimeMillis() + 15_000
        while (results.values().none { it is CouponResult.Success } && System.currentTimeMillis() < deadline) {
            results.awaitCount(results.valueCount() + 1, {}, 100)
        }
        results.assertNoErrors()
        return results.values().last { it is CouponResult.Success } as CouponResult.Success
    }

    @Test
    fun theServedCouponOpensInTheCouponSheet() {
        configureCoupons()
        val coupon = fetchedCoupon()
        assertEquals("stryktipset-w2", coupon.couponRecord.id)
        assertEquals(listOf(5009L, 5010L, 5021L, 5022L, 5011L), coupon.couponMatches.matchesOrdered.map { it.first.id })
        // 5009's figures per outcome, as the data set holds them
        assertEquals(listOf(41, 28, 31), coupon.couponMatches.matchesOrdered.first().second.predictions)

        val intent = kodein.instance<NavigationIntentFactory>().couponScreenIntent(app, coupon.couponRecord.id, "Calendar")
        val activity = Robolectric.buildActivity(CouponBottomSheetActivity::class.java, intent).setup().get()

        // name, time to the round stop, price of the (empty) system and the play button; the match rows
        // are a lazy list, which this host, drawing nothing, does not lay out
        val texts = activity.composedTextsOnceShown { "Stryktipset" in it }
        assertTrue(texts.toString(), "Stryktipset" in texts)
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d+d \\d+h \\d+m")) })
    }
}
