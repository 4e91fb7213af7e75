/*
 * Turns each analytics call into an RxJava stream that emits Unit. The API call is made, its
 * response is dropped, and success or failure is logged. The whole chain is subscribed on the io
 * scheduler. Errors are turned into a Unit emission, so callers never get onError from the
 * request.
 */
package se.velrivik.livescore.analytics.forza

import io.reactivex.Observable
import se.velrivik.livescore.analytics.api.forzalytics.AnalyticsApi
import se.velrivik.livescore.analytics.api.forzalytics.request.PostInstantEventRequest
import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent
import se.velrivik.livescore.schedulers.SchedulersFactory

internal class ForzalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi,
    private val schedulers: SchedulersFactory
) : ForzalyticsInteractor {

    override fun pingGetUrl(url: String): Observable<Unit> =
        analyticsApi.pingGetUrl(url)
            .ignoreResponseAndLog(methodName = "pingGetUrl")
            .subscribeOn(schedulers.io())

    override fun pingPostUrl(url: String): Observable<Unit> =
        analyticsApi.pingPostUrl(url)
            .ignoreResponseAndLog(methodName = "pingPostUrl")
            .subscribeOn(schedulers.io())

    /**
     * Only eventType and attributes are copied from the event into the request body.
     */
    override fun postInstantEvent(event: PostInstantEvent): Observable<Unit> =
        analyticsApi.postInstantEvent(
            body = PostInstantEventRequest(
                eventType = event.eventType,
                attributes = event.attributes
            )
        )
            .ignoreResponseAndLog(methodName = "postInstantEvent")
            .subscribeOn(schedulers.io())
}
