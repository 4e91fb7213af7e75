/*
 * Maps subscription ids and purchase failures to fixed tracking labels, and every id other than
 * monthly and yearly reports "Unknown".
 */
package se.velrivik.livescore.subscriptions.mappers

import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.subscriptions.model.PurchaseEvent

private const val TRACKING_VALUE_USER = "User"
private const val TRACKING_VALUE_STORE_ERROR = "StoreError"

internal fun SubscriptionId.getTrackingId(): String {
    return when (this) {
        SubscriptionId.MONTHLY_SUBSCRIPTION -> "Monthly"
        SubscriptionId.YEARLY_SUBSCRIPTION -> "Yearly"
        else -> "Unknown"
    }
}

internal fun PurchaseEvent.Failure.trackFailureReason(): String {
    // No else branch is needed because Failure is sealed, so a new subtype will not compile here
    // until it gets a label.
    return when (this) {
        PurchaseEvent.Failure.UserCanceled -> TRACKING_VALUE_USER
        PurchaseEvent.Failure.StoreError -> TRACKING_VALUE_STORE_ERROR
    }
}
