/*
 * Contract for the screen's logic: it accepts user actions, publishes the screen state, and emits
 * a Unit each time the Play subscription page should open.
 */
package se.velrivik.livescore.subscriptions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.subscriptions.actions.SubscriptionAction

abstract class SubscriptionViewModel : RxViewModel() {
    abstract val state: Observable<SubscriptionState>

    abstract val actions: Consumer<SubscriptionAction>

    abstract val toGooglePlaySubscriptionPage: Observable<Unit>
}
