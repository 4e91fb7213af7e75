/*
 * Contract for restoring purchases: starting from a not-subscribed state, it emits the resulting
 * subscription states.
 */
package se.velrivik.livescore.subscriptions.interactors

import io.reactivex.Observable

import se.velrivik.livescore.subscriptions.SubscriptionState

interface RestorePurchaseInteractor {
    fun restorePurchases(currentState: SubscriptionState.Content.NotSubscribed) : Observable<SubscriptionState>
}
