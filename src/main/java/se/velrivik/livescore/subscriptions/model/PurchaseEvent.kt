/*
 * A purchase ends either in success carrying the purchase or in one of two failure kinds.
 */
package se.velrivik.livescore.subscriptions.model

import se.velrivik.livescore.domain.Purchase

sealed class PurchaseEvent {
    sealed class Failure : PurchaseEvent() {
        object UserCanceled : Failure()
        object StoreError : Failure()
    }

    data class PurchaseSuccess(val purchase: Purchase) : PurchaseEvent()
}
