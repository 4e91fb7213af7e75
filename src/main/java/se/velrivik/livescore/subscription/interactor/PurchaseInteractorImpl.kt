/*
 * Runs a store purchase through the RevenueCat Purchases SDK and reports the outcome as a
 * PurchaseFlowResult value. startPurchaseFlow first looks the package up in
 * SubscriptionRepository, then launches the purchase from the held Activity. It maps the SDK's
 * error and success callbacks onto Cancelled, Error or Success. Once a package is found, an init
 * event is sent before the purchase and a success or failure event after it, each tagged with the
 * entryPoint given at construction. Each SubscriptionException built here is also logged and
 * tracked as a non-fatal error, and both public methods subscribe on the io scheduler.
 */
package se.velrivik.livescore.subscription.interactor

import android.app.Activity

import arrow.core.Either

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.BillingFeature
import com.revenuecat.purchases.purchaseWith

import io.reactivex.Single

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.SubscriptionFailureEvent
import se.velrivik.livescore.analytics.events.amazon.SubscriptionInitEvent
import se.velrivik.livescore.analytics.events.amazon.SubscriptionSuccessEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.SubscriptionType
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.mappers.toSubscriptionDetails
import se.velrivik.livescore.subscription.model.PurchaseFlowResult
import se.velrivik.livescore.subscription.repository.SubscriptionRepository
import se.velrivik.livescore.subscription.util.SubscriptionException
import se.velrivik.livescore.subscription.util.isForzaLegend
import se.velrivik.livescore.utils.rx.safeOnSuccess

import logging.Logger

/**
 * entryPoint goes into the init, success and failure events, but not into the non-fatal error
 * events.
 */
class PurchaseInteractorImpl(
    private val activity: Activity,
    private val entryPoint: String,
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory,
    private val subscriptionRepository: SubscriptionRepository,
) : PurchaseInteractor {

    /**
     * Asks the SDK whether the SUBSCRIPTIONS billing feature is available and emits its boolean
     * answer; no onError is raised here, so an unsupported device shows up as false.
     */
    override fun canMakePurchases(): Single<Boolean> = Single
        .create<Boolean> { safeEmitter ->
            Purchases.canMakePayments(activity, listOf(BillingFeature.SUBSCRIPTIONS)) { canMakePayments ->
                safeEmitter.safeOnSuccess(canMakePayments)
            }
        }
        .subscribeOn(schedulers.io())

    /**
     * A Left from the package lookup and every SDK failure callback become
     * PurchaseFlowResult.Error values, so callers see them in onSuccess and not in onError.
     */
    override fun startPurchaseFlow(id: String): Single<PurchaseFlowResult> =
        Single
            .fromCallable { subscriptionRepository.getPackageById(id) }
            .flatMap { result ->
                when (result) {
                    is Either.Left -> {
                        val throwable = result.a
                        // Left carries the lookup's Throwable; if its message is null, the
                        // exception details become an empty string.
                        val exception =
                            SubscriptionException("Failed to start purchase flow.", throwable.message ?: "")
                        trackError(exception)
                        // This path sends no init or failure event, only the non-fatal error.
                        Single.just<PurchaseFlowResult>(PurchaseFlowResult.Error(exception))
                    }
                    is Either.Right -> {
                        val subscriptionPackage = result.b
                        Single.create<PurchaseFlowResult> { safeEmitter ->
                            trackSubscriptionFlowInitiated(subscriptionPackage)
                            Purchases.sharedInstance.purchaseWith(
                                PurchaseParams.Builder(activity, subscriptionPackage).build(),
                                { error, userCancelled ->
                                    if (userCancelled) {
                                        safeEmitter.safeOnSuccess(PurchaseFlowResult.Cancelled)
                                    } else {
                                        val exception = SubscriptionException(
                                            message = "Failed to make purchase.",
                                            details = error.message,
                                        )
                                        val task = PurchaseFlowResult.Error(exception)
                                        safeEmitter.safeOnSuccess(task)
                                        trackError(exception)
                                    }
                                    // Both cancellation and SDK errors end in a failure event,
                                    // with reason "User" when cancelled and "StoreError"
                                    // otherwise.
                                    trackSubscriptionFailed(subscriptionPackage, userCancelled)
                                },
                            ) { _, customerInfo ->
                                if (customerInfo.isForzaLegend()) {
                                    // Success carries the subscription details mapped from the
                                    // customer info the purchase returned.
                                    val task = PurchaseFlowResult.Success(customerInfo.toSubscriptionDetails())
                                    safeEmitter.safeOnSuccess(task)
                                    trackSubscriptionSuccess(subscriptionPackage)
                                } else {
                                    // The store completed the purchase but the customer info fails
                                    // isForzaLegend, so this is reported as an Error, a non-fatal
                                    // error and a "StoreError" failure.
                                    val exception = SubscriptionException(
                                        message = "Purchase succeeded but user is still not a Forza Legend.",
                                        details = "",
                                    )
                                    val task = PurchaseFlowResult.Error(exception)
                                    safeEmitter.safeOnSuccess(task)
                                    trackError(exception)
                                    trackSubscriptionFailed(subscriptionPackage, userCancelled = false)
                                }
                            }
                        }
                    }
                }
            }
            .subscribeOn(schedulers.io())

    // region Analytics methods

    private fun trackSubscriptionFlowInitiated(subscriptionPackage: Package) {
        // Two different ids are sent: the subscription type is parsed from the store product id,
        // while productId is the package identifier.
        val subscriptionType = SubscriptionType.parse(subscriptionPackage.product.id)
        analyticsEngine.track(
            SubscriptionInitEvent(
                subscriptionType = subscriptionType.trackingValue,
                entryPoint = entryPoint,
                productId = subscriptionPackage.identifier,
            ),
        )
    }

    private fun trackSubscriptionSuccess(subscriptionPackage: Package) {
        val subscriptionType = SubscriptionType.parse(subscriptionPackage.product.id)
        analyticsEngine.track(
            SubscriptionSuccessEvent(
                subscriptionType = subscriptionType.trackingValue,
                entryPoint = entryPoint,
                productId = subscriptionPackage.identifier,
            ),
        )
    }

    private fun trackSubscriptionFailed(
        subscriptionPackage: Package,
        userCancelled: Boolean,
    ) {
        val subscriptionType = SubscriptionType.parse(subscriptionPackage.product.id)
        // failureReason only tells user cancellation apart from everything else, including a
        // failed entitlement check after a completed purchase.
        analyticsEngine.track(
            SubscriptionFailureEvent(
                subscriptionType = subscriptionType.trackingValue,
                entryPoint = entryPoint,
                failureReason = if (userCancelled) "User" else "StoreError",
                productId = subscriptionPackage.identifier,
            ),
        )
    }

    private fun trackError(exception: SubscriptionException) {
        // Only this tracking method also writes to the debug log.
        Logger.d(exception)
        analyticsEngine.track(NonFatalError(exception))
    }

    // endregion
}
