package se.velrivik.livescore.subscriptions

import se.velrivik.livescore.subscription.model.PurchasableItem
import se.velrivik.livescore.subscription.model.SubscriptionDetails

sealed class SubscriptionState {
    object Init : SubscriptionState()

    sealed class NotSubscribed : SubscriptionState() {
        data class CanMakePurchase(
            val purchasableItems: List<PurchasableItem>,
            val purchaseError: Boolean = false,
            override val restorePurchaseError: Boolean = false
        ):NotSubscribed() {
            /**
             * Marking a restore error clears any purchase error, so only one error flag is set at
             * a time.
             */
            override fun markWithRestorePurchaseError(): NotSubscribed = copy(purchaseError = false, restorePurchaseError = true)
        }

        data class Error(
            val error: Throwable,
            override val restorePurchaseError: Boolean = false
        ) : NotSubscribed(){
            override fun markWithRestorePurchaseError(): NotSubscribed = copy(restorePurchaseError = true)
        }

        /**
         * Both not-subscribed states carry this flag so a failed restore can be shown without
         * discarding their data.
         */
        abstract val restorePurchaseError: Boolean
        abstract fun markWithRestorePurchaseError(): NotSubscribed
    }

    data class Subscribed(
        val subscriptionDetails: SubscriptionDetails
    ) : SubscriptionState()
}
