/*
 * Starts each interactor request and returns without a result. The interactor subscribes on the io
 * scheduler and turns errors into Unit, so the request runs off the calling thread and callers
 * receive no failure.
 */
package se.velrivik.livescore.analytics.forza

import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent
import se.velrivik.livescore.utils.rx.observable.subscribeIgnoringResults

class ForzalyticsTrackerImpl(private val interactor: ForzalyticsInteractor) : ForzalyticsTracker {

    override fun pingGetUrl(url: String) {
        interactor.pingGetUrl(url).subscribeIgnoringResults()
    }

    override fun pingPostUrl(url: String) {
        interactor.pingPostUrl(url).subscribeIgnoringResults()
    }

    override fun postInstantEvent(event: PostInstantEvent) {
        interactor.postInstantEvent(event = event).subscribeIgnoringResults()
    }
}
