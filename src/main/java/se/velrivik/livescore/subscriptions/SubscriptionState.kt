package se.velrivik.livescore.subscriptions

import java.util.Date
import se.velrivik.livescore.domain.SubscriptionId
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

    /**
     * The states of the older Play Billing flow, set by its interactors
     * (subscriptions/interactors SubscriptionInteractorImpl, RestorePurchaseInteractorImpl,
     * ValidateSubscriptionInteractorImpl): the store's offer while not subscribed, and the
     * subscription the server confirmed, until when, and which product was just bought.
     */
    sealed class Content : SubscriptionState() {
        sealed class NotSubscribed : Content() {
            abstract val purchasableItems: List<se.velrivik.livescore.domain.PurchasableItem>

            data class Idle(
                override val purchasableItems: List<se.velrivik.livescore.domain.PurchasableItem>
            ) : NotSubscribed()
        }

        sealed class Subscribed : Content() {
            abstract val endDate: Date?

            data class Idle(override val endDate: Date?) : Subscribed()
            data class SubscriptionPurchased(override val endDate: Date?, val id: SubscriptionId) : Subscribed()
        }
    }

    /** The older flow's store or server failure. */
    object Error : SubscriptionState()

    /** The older flow's purchase that the server did not confirm. */
    object ValidationError : SubscriptionState()
}
