/*
 * Closed set of subscription actions: open a purchase dialog for an optional subscription type,
 * open the Google Play subscription page, or restore a purchase.
 */
package se.velrivik.livescore.subscriptions.actions

import se.velrivik.livescore.core.Action
import se.velrivik.livescore.domain.SubscriptionType

sealed class SubscriptionAction: Action {
    data class OpenPurchaseDialog(val subscriptionType: SubscriptionType?) : SubscriptionAction()
    object OpenGooglePlaySubscriptionPage : SubscriptionAction()
    object RestorePurchase : SubscriptionAction()
}
