/*
 * Restores purchases by asking the repository to refresh the subscription status from the server,
 * then turning each emitted status into a subscription screen state.
 */
package se.velrivik.livescore.subscriptions.interactors

import io.reactivex.Observable

import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.subscriptions.SubscriptionState
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository

class RestorePurchaseInteractorImpl(private val subscriptionRepository: SubscriptionRepository) : RestorePurchaseInteractor {
    override fun restorePurchases(currentState: SubscriptionState.Content.NotSubscribed): Observable<SubscriptionState> = subscriptionRepository
            .updateSubscriptionStatusFromServer()
            .map<SubscriptionState> { subscription ->
                when(subscription.status) {
                    SubscriptionStatus.Subscribed -> SubscriptionState.Content.Subscribed.Idle(subscription.endDate)
                    // Keeps the purchasable items from the state passed in, so the not-subscribed
                    // screen still has them to show.
                    SubscriptionStatus.NotSubscribed -> SubscriptionState.Content.NotSubscribed.Idle(currentState.purchasableItems)
                    // Billing and server failures both collapse into the single Error state.
                    SubscriptionStatus.BillingError,
                    SubscriptionStatus.ServerError ->  SubscriptionState.Error
                }
            }
}
