package se.velrivik.livescore.subscription.interactor

import io.reactivex.Single

import se.velrivik.livescore.subscription.model.PurchaseFlowResult

/**
 * Can start a purchase flow.
 * The user typically has the option to cancel the purchase or they make the purchase and will be a
 * forza legend. But there are some errors that can occur in between, which are emitted as a result too.
 */
interface PurchaseInteractor {

    /**
     * Check if we can make a purchase.
     */
    fun canMakePurchases(): Single<Boolean>

    /**
     * Start the purchase flow.
     *
     * @return Single emitting the result of the purchase flow.
     */
    fun startPurchaseFlow(id: String): Single<PurchaseFlowResult>
}
