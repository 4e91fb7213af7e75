/*
 * Waits for store purchase outcomes and turns them into subscription states. validatePurchase
 * hands each event either to a failure path, which tracks an analytics event and returns to the
 * offer, or to validateOnServer, which asks the repository to confirm the purchase. Both failure
 * paths report with the injected entryPoint and the id's tracking id.
 */
package se.velrivik.livescore.subscriptions.interactors

import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.SubscriptionFailureEvent
import se.velrivik.livescore.domain.Purchase
import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscriptions.SubscriptionState
import se.velrivik.livescore.subscriptions.mappers.getTrackingId
import se.velrivik.livescore.subscriptions.mappers.trackFailureReason
import se.velrivik.livescore.subscriptions.model.PurchaseEvent
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository
import se.velrivik.livescore.utils.rx.just

class ValidateSubscriptionInteractorImpl(
    private val subscriptionRepository: SubscriptionRepository,
    private val analyticsEngine: AnalyticsEngine,
    private val entryPoint: String,
    private val schedulersFactory: SchedulersFactory
) : ValidateSubscriptionInteractor {

    override fun validatePurchase(
        currentState: SubscriptionState.Content.NotSubscribed,
        id: SubscriptionId
    ): Observable<SubscriptionState> = subscriptionRepository
        .waitForPurchaseEvents()
        .switchMap {
            when (it) {
                is PurchaseEvent.Failure -> {
                    analyticsEngine.track(
                        SubscriptionFailureEvent(
                            id.getTrackingId(),
                            entryPoint,
                            it.trackFailureReason(),
                            id.id
                        )
                    )

                    // Reuses the items already in currentState, so the same offer is shown again
                    // without another lookup.
                    just(SubscriptionState.Content.NotSubscribed.Idle(currentState.purchasableItems))
                }
                is PurchaseEvent.PurchaseSuccess -> validateOnServer(id, it.purchase)
            }
        }

    private fun validateOnServer(
        id: SubscriptionId,
        purchase: Purchase
    ): Observable<SubscriptionState> = subscriptionRepository
        .validateSubscription(purchase)
        .subscribeOn(schedulersFactory.io())
        .map {
            when (it.status) {
                SubscriptionStatus.Subscribed -> {
                    // Carries the server-confirmed end date together with the id that was bought.
                    SubscriptionState.Content.Subscribed.SubscriptionPurchased(it.endDate, id)
                }

                else -> {
                    analyticsEngine.track(
                        SubscriptionFailureEvent(
                            id.getTrackingId(),
                            entryPoint,
                            "ServerValidationError",
                            id.id
                        )
                    )

                    SubscriptionState.ValidationError
                }
            }
        }
}
