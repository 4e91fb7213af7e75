/*
 * Contract for the screen's UI: it renders each state it is given and emits user actions.
 */
package se.velrivik.livescore.subscriptions

import io.reactivex.Observable
import se.velrivik.livescore.subscriptions.actions.SubscriptionAction

interface SubscriptionView {
    fun consumeState(state: SubscriptionState)

    val actions: Observable<SubscriptionAction>
}
