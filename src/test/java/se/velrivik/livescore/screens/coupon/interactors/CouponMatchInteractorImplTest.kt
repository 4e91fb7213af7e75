/*
 * Builds the coupon match interactor over a repository that answers any id set with one fixed
 * result, and over repositories whose calls return null. Each test then takes the first state
 * updateMatches emits for a given coupon state. The cases are a failed fetch and an empty match
 * list, for a card already showing matches and for a coupon still in its initial state.
 */
package se.velrivik.livescore.screens.coupon.interactors

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.coupon.model.CouponMatch
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.screens.coupon.repository.CouponMatchRepository
import se.velrivik.livescore.screens.coupon.repository.MatchesRemoteResult
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository
import java.lang.reflect.Proxy
import java.util.Date

/**
 * The coupon card's match refresh when the matches cannot be had or none is left: a card already
 * showing matches keeps them, a coupon not shown yet is an error (failure) or no coupon (no matches).
 */
class CouponMatchInteractorImplTest {

    /**
     * A proxy of interface T whose every call returns null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val couponAd = ForzaAd.CouponAd(EpochTimeMillis(1L), "Stryktipset", "Svenska Spel", false, AdPlacement.Coupon,
        NoOpAdTracker, null, "0x1E5AA0", "https://coupons.invalid/1", null, null, "", unused<NativeCustomFormatAd>())

    /**
     * Any requested id set yields a one-item stream of result.
     */
    private fun interactor(result: MatchesRemoteResult) = CouponMatchInteractorImpl(object : CouponMatchRepository {
        override fun getMatchesByIds(matchIds: Set<Long>) = Observable.just(result)
    }, unused<TeamRepository>(), unused<TournamentRepository>(), unused<UniqueTournamentRepository>())

    @Test
    fun aShownCardKeepsItsMatchesWhenTheRefreshFails() {
        val shown = listOf(CouponMatch(0))
        // An idle card showing one match, with id 11 mapped to 0.
        val state = CouponState.BackendCouponReceived.Content.Idle.Default(7L, couponAd, shown, Date(), mapOf(11L to 0))

        val next = interactor(MatchesRemoteResult.Error(RuntimeException("offline"))).updateMatches(state).blockingFirst()

        // After a failed refresh the state turns active. It keeps the same id, ad, matches, end
        // time and map as before.
        assertEquals(CouponState.BackendCouponReceived.Content.Active.MatchesUpdated(7L, couponAd, shown, state.couponEndTime,
            mapOf(11L to 0)), next)
    }

    @Test
    fun aCouponNotShownYetIsAnErrorOnFailureAndNoCouponWithoutMatches() {
        val state = CouponState.BackendCouponReceived.Initial(7L, couponAd, Date(), mapOf(11L to 0))

        // An initial coupon whose refresh fails becomes the error state.
        assertEquals(CouponState.Error,
            interactor(MatchesRemoteResult.Error(RuntimeException("offline"))).updateMatches(state).blockingFirst())
        // A successful refresh that returns no matches means there is no coupon.
        assertEquals(CouponState.NoCoupon,
            interactor(MatchesRemoteResult.Success(emptyList())).updateMatches(state).blockingFirst())
    }
}
