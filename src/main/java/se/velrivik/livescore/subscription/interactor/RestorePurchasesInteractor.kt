package se.velrivik.livescore.subscription.interactor

import arrow.core.Either

import io.reactivex.Single

import se.velrivik.livescore.subscription.model.SubscriptionDetails

/**
 * Failures arrive as a Left value, not as a Single error.
 */
interface RestorePurchasesInteractor {

    /**
     * Restore's the user's purchases.
     *
     * @return Completes with either a [Throwable] when failed to restore purchases. Or returns
     * [SubscriptionDetails] from the inner revenue cat if we were able to successfully restore a
     * purchase.
     */
    fun restorePurchases(): Single<Either<Throwable, SubscriptionDetails>>
}
