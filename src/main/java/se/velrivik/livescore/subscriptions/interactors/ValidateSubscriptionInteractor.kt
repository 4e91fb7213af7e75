/*
 * Defines how a purchase started from the not-subscribed offer is validated, given the current
 * offer and the chosen id, as a stream of states.
 */
package se.velrivik.livescore.subscriptions.interactors

import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.subscriptions.SubscriptionState

private const val SERVER_VALIDATION_ERROR = "ServerValidationError"

interface ValidateSubscriptionInteractor {

    fun validatePurchase(
        currentState: SubscriptionState.Content.NotSubscribed,
        id: SubscriptionId
    ): Observable<SubscriptionState>
}
