/*
 * Drives MatchOfTheDayAdInteractorImpl with a popular-matches repository that answers per date, an
 * ad interactor that never has an ad, and analytics that drop every event. Requests go in through
 * emitRequest and results come out of observeResultUpdates, which must be subscribed before the
 * requests to see them.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.domain.ads.MatchListDay

/**
 * The match of the day ad results of the match list: each request of the list yields its own result.
 */
class MatchOfTheDayAdInteractorImplTest {

    /**
     * getAd answers NoAd at once, and observeAds never emits.
     */
    private val noAds = object : AdInteractor {
        override fun getAd(intent: AdRequestIntent): Observable<AdResult> = Observable.just(AdResult.NoAd)
        override fun observeAds(): Observable<AdResult> = Observable.never()
        override fun emitAdRequest(intent: AdRequestIntent) = Unit
    }

    private val noAnalytics = object : AnalyticsEngine {
        override fun track(event: Event) = Unit
    }

    @Test
    fun aDayWithoutPopularMatchesDoesNotStopTheResultsOfLaterDays() {
        val lookupFailure = IOException("offline")
        // Only the first request's date gets a list, and that list is empty. Every other date
        // fails with lookupFailure.
        val popularMatches = object : PopularMatchesRepository {
            override fun getPopularMatchIds(date: String): Single<Either<Throwable, List<Long>>> =
                Single.just(if (date == "2024-05-01") Either.Right(emptyList()) else Either.Left(lookupFailure))
        }
        val interactor = MatchOfTheDayAdInteractorImpl(popularMatches, noAds, noAnalytics)
        val results = interactor.observeResultUpdates().map { it.adResult }.test()

        interactor.emitRequest(MatchOfTheDayAdRequest(MatchListDay.TODAY, "2024-05-01", emptyList()))
        interactor.emitRequest(MatchOfTheDayAdRequest(MatchListDay.TOMORROW, "2024-05-02", emptyList()))

        // Two requests give three results. The empty day yields NoAd and then an Error carrying a
        // NoSuchElementException; the failed lookup yields an Error with lookupFailure itself.
        assertEquals(3, results.valueCount())
        assertEquals(MatchOfTheDayAdResult.NoAd, results.values()[0])
        assertEquals(NoSuchElementException::class.java, (results.values()[1] as MatchOfTheDayAdResult.Error).error.javaClass)
        assertEquals(MatchOfTheDayAdResult.Error(lookupFailure), results.values()[2])
        // Neither error ended the stream, so results for later requests still arrive.
        results.assertNotComplete()
    }
}
