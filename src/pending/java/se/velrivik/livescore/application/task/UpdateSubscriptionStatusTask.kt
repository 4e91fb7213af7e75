/*
 * Start-up task that connects the billing client and, for each BillingResponse it emits, refreshes
 * the subscription status from the server. switchMap drops a refresh still in flight when a newer
 * response arrives. Results are ignored, and the subscription is held in the task's
 * CompositeDisposable.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.utils.rx.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.billing.ForzaBillingClient
import se.velrivik.livescore.billing.entities.BillingResponse
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository
import se.velrivik.livescore.utils.rx.subscribeIgnoringResults

class UpdateSubscriptionStatusTask(
        private val subscriptionRepository: SubscriptionRepository,
        private val billingClient: ForzaBillingClient,
        private val schedulers: SchedulersFactory

) : ApplicationTask {

    /**
     * Holds the subscription made in start, so it stays reachable and can be disposed along with
     * any others added.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun start(app: Application) {
        val observable: Observable<*> = billingClient.connect().switchMap { response: BillingResponse ->
            l.a.a.a("BillingClient state: $response")
            // subscribeOn runs the server request on the io scheduler, whatever thread emits the
            // billing response.
            subscriptionRepository.updateSubscriptionStatusFromServer().subscribeOn(schedulers.io())
        }
        disposable += observable.subscribeIgnoringResults()
    }
}
