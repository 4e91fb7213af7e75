/*
 * Runs AdRepositoryImpl with fakes: a loader that records each request and answers no fill, an
 * analytics engine that records events, a subscription with a fixed ad-free flag, and schedulers
 * that all run on the calling thread. Because every scheduler is trampoline, getAd finishes inside
 * test(), so the values can be read at once without waiting. The tests cover the ad-free gate, a
 * request's exclusion from it, the ads-enabled switch and a loader that throws.
 */
package se.velrivik.livescore.ad_system.repository

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.ad_system.AdRequest
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscription.model.PurchasableItem
import se.velrivik.livescore.subscription.model.SubscriptionDetails

class AdRepositoryImplTest {

    /**
     * Instance fields: JUnit makes a new instance for each test, so these lists start empty every
     * time.
     */
    private val loaded = mutableListOf<AdRequest>()
    private val noFill = RuntimeException("no fill")
    /**
     * Answers synchronously with the one noFill exception, so the result compares equal to
     * AdResult.Error(noFill).
     */
    private val loader = object : AdLoader {
        override fun loadAd(adRequest: AdRequest, onResult: (AdResult) -> Unit) {
            loaded += adRequest
            onResult(AdResult.Error(noFill))
        }
    }
    private val tracked = mutableListOf<Event>()
    private val analytics = object : AnalyticsEngine {
        override fun track(event: Event) {
            tracked += event
        }
    }

    /**
     * excluded sets excludedFromSubscription, the flag that lets a request be loaded even for an
     * ad-free user.
     */
    private fun request(excluded: Boolean = false) = AdRequest(
        gamAdUnitId = "/NETWORK_CODE/Matchlist_debug",
        prebidAdUnitId = null,
        adPlacement = AdPlacement.Matchlist,
        excludedFromSubscription = excluded,
        contextualEntity = null,
        templateIds = emptyList(),
        properties = emptyMap()
    )

    /**
     * adsEnabled defaults to true, so only the switched-off test passes false.
     */
    private fun repository(adFree: Boolean, adsEnabled: Boolean = true) =
        AdRepositoryImpl(loader, Subscription(adFree), TrampolineSchedulers, adsEnabled, analytics)

    @Test
    fun anAdFreeUserGetsNoAdAndNothingIsLoaded() {
        val results = repository(adFree = true).getAd(request()).test().values()

        // An ad-free user gets exactly one NoAd, with no loader call and no tracked event.
        assertEquals(listOf(AdResult.NoAd), results)
        assertTrue(loaded.isEmpty())
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun aUserWithoutSubscriptionGetsWhatTheLoaderAnswers() {
        val results = repository(adFree = false).getAd(request()).test().values()

        assertEquals(listOf(AdResult.Error(noFill)), results)
        // One request reaches the loader and one event is tracked for it.
        assertEquals(1, loaded.size)
        assertEquals(1, tracked.size)
    }

    @Test
    fun aRequestExcludedFromTheSubscriptionIsLoadedForAnAdFreeUser() {
        repository(adFree = true).getAd(request(excluded = true)).test()

        assertEquals(1, loaded.size)
    }

    @Test
    fun adsSwitchedOffGiveNoAdEvenWithoutSubscription() {
        // The switch wins over the exclusion flag: even an excluded request for a user with ads
        // gets NoAd and nothing is loaded.
        val results = repository(adFree = false, adsEnabled = false).getAd(request(excluded = true)).test().values()

        assertEquals(listOf(AdResult.NoAd), results)
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun aLoaderThatThrowsEndsAsAnErrorResult() {
        val failing = object : AdLoader {
            override fun loadAd(adRequest: AdRequest, onResult: (AdResult) -> Unit) = throw IllegalStateException("sdk")
        }
        val results = AdRepositoryImpl(failing, Subscription(false), TrampolineSchedulers, true, analytics)
            .getAd(request()).test().values()

        // The exception becomes a single Error value instead of terminating the stream with an
        // error.
        assertTrue(results.single() is AdResult.Error)
    }

    /**
     * These tests only need the ad-free flag; the other members return sources that never emit.
     */
    private class Subscription(private val adFree: Boolean) : SubscriptionInteractor {
        override fun isAdFree() = adFree
        override fun observeIsAdFree(): Observable<Boolean> = Observable.just(adFree)
        override fun getSubscriptionDetails(): Single<Either<Throwable, SubscriptionDetails>> = Single.never()
        override fun getPurchasableItems(): Single<Either<Throwable, List<PurchasableItem>>> = Single.never()
        override fun observeSubscriptionDetails(): Observable<SubscriptionDetails> = Observable.never()
    }

    /**
     * Every scheduler is trampoline, so subscribeOn and observeOn never leave the test thread.
     */
    private object TrampolineSchedulers : SchedulersFactory {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun trampoline(): Scheduler = Schedulers.trampoline()
        override fun newThread(): Scheduler = Schedulers.trampoline()
        override fun mainThread(): Scheduler = Schedulers.trampoline()
        override fun commonPool(): Scheduler = Schedulers.trampoline()
        override fun test(): Scheduler = Schedulers.trampoline()
        override fun from(executor: Executor): Scheduler = Schedulers.trampoline()
    }
}
