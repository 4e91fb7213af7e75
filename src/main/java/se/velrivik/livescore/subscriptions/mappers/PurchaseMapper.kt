/*
 * Converts billing results into purchase events and domain purchases into receipts. An Ok response
 * with an empty purchase list still counts as StoreError, and every response other than Ok or
 * UserCanceled also maps to StoreError.
 */
package se.velrivik.livescore.subscriptions.mappers

import se.velrivik.livescore.billing.entities.BillingResponse
import se.velrivik.livescore.billing.entities.PurchaseResult
import se.velrivik.livescore.domain.Purchase
import se.velrivik.livescore.subscription.api.model.entities.Receipt
import se.velrivik.livescore.subscriptions.model.PurchaseEvent

internal fun PurchaseResult.toPurchaseEvent(): PurchaseEvent {
    return when (response) {
        BillingResponse.Ok -> {
            if (purchases.isNotEmpty()) {
                // Only the first purchase becomes the event; any further purchases in the list are
                // dropped.
                PurchaseEvent.PurchaseSuccess(purchases.first())
            } else {
                PurchaseEvent.Failure.StoreError
            }
        }
        BillingResponse.UserCanceled -> PurchaseEvent.Failure.UserCanceled
        else -> PurchaseEvent.Failure.StoreError
    }
}

internal fun Purchase.toReceipt(): Receipt = Receipt(orderId, packageName, productId.id, purchaseTime, 0, purchaseToken, autoRenewing)
