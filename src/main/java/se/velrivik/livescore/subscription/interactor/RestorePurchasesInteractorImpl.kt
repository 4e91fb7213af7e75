/*
 * Restores the user's store purchases through the RevenueCat Purchases SDK and delivers the
 * outcome as an Either inside a Single that subscribes on the io scheduler. An SDK error becomes a
 * Left SubscriptionException that is also logged and tracked as a non-fatal error. Restored
 * customer info becomes a Right of SubscriptionDetails only when it passes isForzaLegend.
 */
package se.velrivik.livescore.subscription.interactor

import arrow.core.Either

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

import io.reactivex.Single

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.mappers.toSubscriptionDetails
import se.velrivik.livescore.subscription.model.SubscriptionDetails
import se.velrivik.livescore.subscription.util.SubscriptionException
import se.velrivik.livescore.subscription.util.isForzaLegend
import se.velrivik.livescore.utils.rx.safeOnSuccess

import logging.Logger

class RestorePurchasesInteractorImpl(
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
) : RestorePurchasesInteractor {

    /**
     * Failures come through onSuccess as a Left, so callers must inspect the Either instead of
     * relying on onError.
     */
    override fun restorePurchases(): Single<Either<Throwable, SubscriptionDetails>> = Single
        .create<Either<Throwable, SubscriptionDetails>> { safeEmitter ->
            Purchases.sharedInstance.restorePurchasesWith(
                { error ->
                    val exception = SubscriptionException(
                        message = "Failed to restore purchase.",
                        details = error.message,
                    )
                    safeEmitter.safeOnSuccess(Either.left(exception))
                    trackError(exception)
                },
            ) { customerInfo ->
                val res =
                    if (customerInfo.isForzaLegend()) Either.right(customerInfo.toSubscriptionDetails())
                    else Either.left(RuntimeException("User isn't a Forza Legend."))
                // A restore that succeeds without the entitlement yields a Left RuntimeException,
                // which, unlike an SDK error, is neither logged nor tracked.
                safeEmitter.safeOnSuccess(res)
            }
        }
        .subscribeOn(schedulers.io())

    // region Analytics

    private fun trackError(exception: SubscriptionException) {
        Logger.d(exception)
        analyticsEngine.track(NonFatalError(exception))
    }

    // endregion
}
