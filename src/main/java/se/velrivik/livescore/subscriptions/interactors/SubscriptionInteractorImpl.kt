/*
 * Turns the repository's subscription stream into screen states, switching each emitted
 * subscription to a new inner stream. Server and billing errors become Error, and an active
 * subscription becomes Subscribed.Idle with its end date. Any other status loads the monthly and
 * yearly items to offer.
 */
package se.velrivik.livescore.subscriptions.interactors

import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.subscriptions.SubscriptionState
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository
import se.velrivik.livescore.utils.rx.just

class SubscriptionInteractorImpl(
    private val subscriptionRepository: SubscriptionRepository
) : SubscriptionInteractor {

    override fun getSubscriptionState(): Observable<SubscriptionState> = subscriptionRepository
        .getSubscription()
        .switchMap {
            when (it.status) {
                SubscriptionStatus.ServerError -> {
                    just(SubscriptionState.Error)
                }
                SubscriptionStatus.BillingError -> {
                    just(SubscriptionState.Error)
                }
                SubscriptionStatus.Subscribed -> {
                    just(SubscriptionState.Content.Subscribed.Idle(it.endDate))
                }
                else -> {
                    // Every status not matched above lands here, so an offer is shown only when
                    // the lookup returns items.
                    subscriptionRepository
                        .getPurchasableItems(listOf(SubscriptionId.MONTHLY_SUBSCRIPTION, SubscriptionId.YEARLY_SUBSCRIPTION))
                        .map { items ->
                            // No purchasable items means the store could not be queried
                            if (items.isNotEmpty()) {
                                SubscriptionState.Content.NotSubscribed.Idle(items)
                            } else {
                                SubscriptionState.Error
                            }
                        }
                }
            }
        }

}
