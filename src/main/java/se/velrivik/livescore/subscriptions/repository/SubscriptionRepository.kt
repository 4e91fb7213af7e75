/*
 * Declares the contract for subscription data: reading and saving the current subscription,
 * refreshing it from a server, starting a purchase from an Activity, listing purchasable items,
 * validating purchases and streaming purchase events. Most results are RxJava Observables that
 * callers subscribe to, while saving returns a Completable that only signals completion or error.
 */
package se.velrivik.livescore.subscriptions.repository

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.billing.entities.BillingResponse
import se.velrivik.livescore.domain.PurchasableItem
import se.velrivik.livescore.domain.Purchase
import se.velrivik.livescore.domain.Subscription
import se.velrivik.livescore.domain.SubscriptionId
import se.velrivik.livescore.subscriptions.model.PurchaseEvent

interface SubscriptionRepository {

    fun getSubscription(): Observable<Subscription>

    fun updateSubscriptionStatusFromServer(): Observable<Subscription>

    /**
     * Declared to throw IllegalAccessException, so Java callers must catch or declare it.
     */
    @Throws(IllegalAccessException::class)
    fun buySubscription(activity: Activity, id: SubscriptionId): Observable<BillingResponse>

    @Throws(IllegalAccessException::class)
    fun getPurchasableItems(ids: List<SubscriptionId>): Observable<List<PurchasableItem>>

    /**
     * Returns whether or not the subscription fragment should be shown
     */
    fun showSubscriptionFragment(): Boolean

    /**
     * Validates a purchase and returns the resulting subscription
     *
     * @param purchase The item to validate
     */
    fun validateSubscription(purchase: Purchase): Observable<Subscription>

    fun isAdFree(): Observable<Boolean>

    fun saveSubscription(subscription: Subscription): Completable

    fun waitForPurchaseEvents(): Observable<PurchaseEvent>
}
