/*
 * Contract for analytics calls: post an instant event, or ping a URL by GET or POST, each
 * returning Observable<Unit>.
 */
package se.velrivik.livescore.analytics.forza

import io.reactivex.Observable

import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent

interface ForzalyticsInteractor {

    fun postInstantEvent(event: PostInstantEvent): Observable<Unit>

    fun pingGetUrl(url: String): Observable<Unit>

    fun pingPostUrl(url: String): Observable<Unit>

}
