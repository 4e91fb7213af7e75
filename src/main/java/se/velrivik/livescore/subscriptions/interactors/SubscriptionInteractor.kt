/*
 * Contract for observing the current subscription state as an RxJava stream.
 */
package se.velrivik.livescore.subscriptions.interactors

import io.reactivex.Observable

import se.velrivik.livescore.subscriptions.SubscriptionState

interface SubscriptionInteractor {
    fun getSubscriptionState(): Observable<SubscriptionState>
}
