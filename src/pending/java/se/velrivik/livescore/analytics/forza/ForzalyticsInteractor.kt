package se.velrivik.livescore.analytics.forza

import se.velrivik.livescore.utils.rx.observable.Observable

import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent

/**
 * Each call returns a stream of Unit that signals completion rather than carrying data.
 */
interface ForzalyticsInteractor {

    fun postInstantEvent(event: PostInstantEvent): Observable<Unit>

    fun pingGetUrl(url: String): Observable<Unit>

    fun pingPostUrl(url: String): Observable<Unit>

}
