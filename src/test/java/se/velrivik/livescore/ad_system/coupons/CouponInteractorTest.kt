/*
 * Checks the coupon interactor from the app's container against a coupon written straight into
 * shared preferences, not fetched. One test waits for a success and checks the coupon's ordered
 * matches and the subset on the requested day; the other first makes the user ad-free and checks
 * that only no-coupon results arrive. Each test calls storeCoupon before resultsUntilSuccess,
 * because the interactor reads the stored records once a refresh request is emitted. The class
 * rule serves the matches the coupon refers to.
 */
package se.velrivik.livescore.ad_system.coupons

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponInteractor
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponRefreshRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscription.repository.SubscriptionRepository

/**
 * The match list's coupon as the container's coupon interactor gives it, from a stored coupon whose
 * matches the local server stand-in serves (5009 kicks off in three days, 5011 in six).
 */
@RunWith(RobolectricTestRunner::class)
class CouponInteractorTest {

    /**
     * As a class rule the server is started once before the first test and stopped after the last,
     * so both tests share it.
     */
    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The container is the application's own, so each test gets the app's real bindings rather
     * than fakes.
     */
    private val kodein = (app as KodeinAware).kodein.direct
    /**
     * ISO text (yyyy-MM-dd) of the UTC day three days ahead: match 5009 falls on it, while 5011,
     * three days later, is in the coupon but not in that day's list.
     */
    private val inThreeDays = LocalDate.now(ZoneOffset.UTC).plusDays(3).toString()

    /**
     * Writes one record under the coupon's id, encoded with the app's lenient JSON; closesAt three
     * days ahead keeps the coupon open during the run, and commit writes synchronously so the
     * record is there before the interactor reads it.
     */
    private fun storeCoupon() {
        val coupon = Coupon(
            closesAt = Clock.System.now() + 3.days,
            id = "stryktipset-1",
            name = "Stryktipset",
            matches = listOf(Coupon.Match(index = 0, matchId = 5009), Coupon.Match(index = 1, matchId = 5011)),
        )
        val record = CouponRecord(CouponRecord.Remote(coupon = coupon, submitUrl = "https://coupons.invalid/submit"))
        app.getSharedPreferences("coupon_records", Context.MODE_PRIVATE).edit()
            .putString(coupon.id, jsonIgnoreUnknownKeys.encodeToString(record)).commit()
    }

    /**
     * Subscribes before emitting the request so no early result is missed, then polls until a
     * Success shows up or waitMs passes, and returns every result seen; a timeout does not fail
     * here, the caller's checks do.
     */
    private fun resultsUntilSuccess(waitMs: Long): List<CouponResult> {
        val interactor = kodein.instance<CouponInteractor>()
        val results = interactor.observeCouponResultUpdates().test()
        interactor.emitCouponRefreshRequest(CouponRefreshRequest(date = inThreeDays, isRefresh = false))
        // The stored coupons are read and their matches fetched off the main thread.
        val deadline = System.currentTimeMillis() + waitMs
        // Waiting for one more value than already seen returns as soon as any new result arrives,
        // or after 100 ms, so the deadline is checked at least that often.
        while (results.values().none { it is CouponResult.Success } && System.currentTimeMillis() < deadline) {
            results.awaitCount(results.valueCount() + 1, {}, 100)
        }
        // A stream error fails the test here rather than showing up as a missing Success.
        results.assertNoErrors()
        return results.values()
    }

    @Test
    fun theCouponShowsItsMatchesOfTheRequestedDay() {
        storeCoupon()

        // The cast throws if no Success came within 15 s, since the last result is then of another
        // kind or the list is empty.
        val result = resultsUntilSuccess(15_000).last() as CouponResult.Success

        assertEquals("stryktipset-1", result.couponRecord.id)
        // matchesOrdered keeps the coupon's index order, 0 then 1, so 5009 comes before 5011.
        assertEquals(listOf(5009L, 5011L), result.couponMatches.matchesOrdered.map { it.first.id })
        // Only the match kicking off on the requested date remains: 5009 in three days, not 5011
        // in six.
        assertEquals(listOf(5009L), result.matchesForDate.map { it.first.id })
    }

    @Test
    fun anAdFreeUserGetsNoCoupon() {
        storeCoupon()
        // Customer info holding one active entitlement, keyed by its identifier, which the
        // subscription side reads as ad-free.
        val forzaLegend = CustomerInfo(
            EntitlementInfos(
                listOf(
                    EntitlementInfo(
                        "forza_legend", true, true, PeriodType.NORMAL, Date(), Date(), Date(), Store.PLAY_STORE,
                        "forza_monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject(),
                    )
                ).associateBy { it.identifier }
            ),
            emptyMap(), emptyMap(), Date(), 3, Date(), "user", null, null, JSONObject("""{"subscriber":{}}"""),
        )
        val subscription = kodein.instance<SubscriptionInteractor>()
        // The update reaches the subscription interactor asynchronously, so the loop below polls
        // isAdFree every 20 ms for at most 5 s.
        kodein.instance<SubscriptionRepository>().customerInfoListener.onReceived(forzaLegend)
        val deadline = System.currentTimeMillis() + 5_000
        while (!subscription.isAdFree() && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)

        // as long as the stored coupon takes to show for a user with ads
        val results = resultsUntilSuccess(5_000)

        // At least one result must arrive, so an empty stream does not pass the next check
        // vacuously.
        assertTrue(results.isNotEmpty())
        // Every result must be NoCoupon; a Success within the wait fails the test.
        assertTrue(results.all { it == CouponResult.NoCoupon })
    }
}
