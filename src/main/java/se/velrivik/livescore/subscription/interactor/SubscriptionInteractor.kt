package se.velrivik.livescore.subscription.interactor

import arrow.core.Either

import io.reactivex.Single
import io.reactivex.Observable

import se.velrivik.livescore.subscription.model.PurchasableItem
import se.velrivik.livescore.subscription.model.SubscriptionDetails

/**
 * Sync and async reads of the ad free status and subscription details. Lookups return Either so
 * that failures come as values.
 */
interface SubscriptionInteractor {

    /**
     * Check if the user is ad free.
     */
    fun isAdFree(): Boolean

    /**
     * Observe the ad free status.
     */
    fun observeIsAdFree(): Observable<Boolean>

    /**
     * Get the details for any active subscriptions on the user.
     */
    fun getSubscriptionDetails(): Single<Either<Throwable, SubscriptionDetails>>

    /**
     * Fetch the items we can purchase.
     */
    fun getPurchasableItems(): Single<Either<Throwable, List<PurchasableItem>>>

    /**
     * Observe when there's a change in the user's subscription.
     */
    fun observeSubscriptionDetails(): Observable<SubscriptionDetails>
}
