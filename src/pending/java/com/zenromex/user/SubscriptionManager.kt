/*
 * Owns a lazily configured Purchases instance that is shared by two flows and two actions. The
 * customer-info listener feeds a state flow of the subscription type, and ownership is derived
 * from that flow. Restore and purchase both await configuration first, call the suspend helpers,
 * and report failures and successes to analytics. Each action returns the library's Result
 * unchanged.
 */
package com.zenromex.user

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.AppServices
import unnamed.ScreenName
import unnamed.SubscriptionType
import unnamed.ValueHolder
import unnamed.mha
import unnamed.trackEvent
import unnamed.y03

class SubscriptionManager(val scope: AppServices, context: Context) {
    // Purchases is configured only when it is first awaited
    val purchases = scope.async(start = CoroutineStart.LAZY) {
        // Because the Deferred caches its value, configure runs at most once per manager, on the
        // first await from either the flows or the actions.
        Purchases.configure(
            PurchasesConfiguration.Builder(
                context,
                Secrets.subscriptionApiKey
            ).build()
        )
    }

    /**
     * Each customer-info update is wrapped in a ValueHolder, and the flow starts at
     * ValueHolder(null). It is then mapped to the info's subscription type, so null means either
     * no update yet or no subscription type.
     */
    val subscriptionType = callbackFlow {
        val purchases = purchases.await()
        // Purchases holds a single listener, so assigning it here replaces any listener set
        // elsewhere.
        purchases.updatedCustomerInfoListener = UpdatedCustomerInfoListener { v ->
            trySend(ValueHolder(v))
        }

        awaitClose {
            // Clearing the listener on close stops updates from being sent into a closed channel.
            purchases.updatedCustomerInfoListener = null
        }
    }.stateIn(scope, mha.a(), ValueHolder(null))
        .map { ValueHolder(it.value?.subscriptionType) }
        .stateIn(scope, mha.a(), ValueHolder(null))

    /**
     * Any inner null becomes false, so only the initial ValueHolder(null) from stateIn means "not
     * known yet"; after that the value is true or false.
     */
    val ownsSubscription = flow {
        emitAll(subscriptionType.map { ValueHolder(it.value != null) })
    }.stateIn(scope, mha.a(), ValueHolder(null))

    /**
     * Restore runs without any ownership check up front; the outcome is only reported afterwards.
     */
    suspend fun restorePurchases(): Result<CustomerInfo> {
        val analytics = scope.analytics
        val result = purchases.await().awaitRestorePurchases()
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            if (exception != null) {
                // Every restore failure is recorded, including cancellations.
                analytics.record(null, exception)
            }
        }
        if (result.isSuccess) {
            val customerInfo = result.getOrNull()
            // A successful restore without the Legend entitlement is recorded as an error but
            // still returned as a success.
            if (customerInfo != null && !hasLegendEntitlement(customerInfo)) {
                analytics.record(
                    null,
                    SubscriptionException(
                        "Purchase succeeded but user is still not a Forza Legend."
                    )
                )
            }
        }

        return result
    }

    /**
     * SubscribeInit is logged before the purchase starts, and one success or failure event follows
     * unless the user cancels.
     */
    suspend fun purchaseSubscription(
        activity: Activity,
        product: Package,
        entryPoint: ScreenName,
    ): Result<CustomerInfo> {
        val analytics = scope.analytics
        val period = product.product.period
        // This is the same rule as in logPurchaseFailure: a period whose g() / 12 equals 1 is
        // Yearly; anything else, including no period, is Monthly.
        val isYearly = period?.let {
            val parsed = y03.a(it.iso8601)
            (parsed.g() / 12L).toInt() == 1
        } == true
        val subscriptionType =
            if (isYearly) SubscriptionType.Yearly else SubscriptionType.Monthly
        analytics.eventLogger.logEvent(
            "SubscribeInit",
            mapOf(
                "subscription_type" to subscriptionType.value,
                "entry_point" to entryPoint.value,
                "product_id" to product.identifier
            )
        )
        // Awaiting here can trigger the first configuration of Purchases.
        val result =
            purchases.await().purchasePackage(
                activity,
                product
            )
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            // A user cancellation is not reported as a failure.
            if (exception != null && exception !is CancelledByUser) {
                logPurchaseFailure(
                    analytics = analytics,
                    p = product,
                    e = exception,
                    screen = entryPoint
                )
            }
        }
        if (result.isSuccess) {
            val customerInfo = result.getOrNull()
            // Success is only counted when the returned info grants "Forza Legend".
            if (customerInfo != null && hasLegendEntitlement(customerInfo)) {
                analytics.eventLogger.logEvent(
                    "SubscribeSuccess",
                    mapOf(
                        "subscription_type" to subscriptionType.value,
                        "entry_point" to entryPoint.value,
                        "product_id" to product.identifier
                    )
                )

                // One event specific to the plan type is tracked, then the generic one.
                analytics.self.trackEvent(
                    when (subscriptionType) {
                        SubscriptionType.Yearly -> "yearly_subscription_success"
                        SubscriptionType.Monthly -> "monthly_subscription_success"
                    }
                )
                analytics.self.trackEvent("subscription_success")
            } else {
                // A purchase without the entitlement is logged as a failure, yet the Result stays
                // a success.
                logPurchaseFailure(
                    analytics = analytics,
                    p = product,
                    e = SubscriptionException(
                        "Purchase succeeded but user is still not a Forza Legend."
                    ),
                    screen = entryPoint
                )
            }
        }

        // The Result is returned unchanged, so callers see cancellations and errors themselves.
        return result
    }
}
