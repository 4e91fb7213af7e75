/*
 * Top-level helpers for the Purchases library. The callback-based offerings, purchase and restore
 * calls become suspend functions that always return a Result instead of throwing. Library errors
 * become SubscriptionException, and a user cancellation becomes CancelledByUser. Customer info is
 * checked for the "Forza Legend" entitlement, and failed purchases are logged to analytics.
 */
package com.zenromex.user

import android.app.Activity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AnalyticsTracker
import unnamed.ScreenName
import unnamed.SubscriptionType
import unnamed.fq5
import unnamed.vp2
import unnamed.y03

/**
 * Only active entitlements count, matched by exact identifier.
 */
fun hasLegendEntitlement(info: CustomerInfo): Boolean =
    info.entitlements.active.values.any { entitlement -> entitlement.identifier == "Forza Legend" }

/**
 * Takes the first active "Forza Legend" entitlement that has an expiration date and passes its
 * epoch milliseconds to vp2.X; returns null if no entitlement matches or none has a date.
 */
fun getLegendExpiry(info: CustomerInfo): fq5? =
    info.entitlements.active.values
        .filter { it.identifier == "Forza Legend" }
        .mapNotNull { entitlement -> entitlement.expirationDate?.time?.let { time -> vp2.X(time) } }
        .firstOrNull()

/**
 * Exactly one of the two callbacks resumes the continuation, so the caller gets either the
 * offerings or a wrapped error.
 */
suspend fun Purchases.awaitOfferings() = suspendCancellableCoroutine<Result<Offerings>> { cnt ->
    getOfferingsWith(
        onSuccess = {
            cnt.resume(Result.success(it))
        },
        onError = {
            cnt.resume(Result.failure(it.toSubscriptionException()))
        }
    )
}

/**
 * A cancelled purchase becomes CancelledByUser so callers can tell it apart from real failures.
 */
suspend fun Purchases.purchasePackage(activity: Activity, p: Package) = suspendCancellableCoroutine<Result<CustomerInfo>> { cnt ->
    purchaseWith(
        PurchaseParams.Builder(activity, p).build(),
        onSuccess = { _, info ->
            cnt.resume(Result.success(info))
        },
        onError = { error, userCancelled ->
            val exception =
                if (userCancelled) CancelledByUser(error.message) else error.toSubscriptionException()
            cnt.resume(Result.failure(exception))
        }
    )
}

suspend fun Purchases.awaitRestorePurchases() = suspendCancellableCoroutine<Result<CustomerInfo>> { cnt ->
    restorePurchasesWith(
        onSuccess = {
            cnt.resume(Result.success(it))
        },
        onError = {
            cnt.resume(Result.failure(it.toSubscriptionException()))
        }
    )
}

fun PurchasesError.toSubscriptionException(reason: String? = null): SubscriptionException {
    // With reason "x" this gives "x; code = C; message = M"; with a null reason it starts at "code
    // = ".
    val r = "${reason?.plus("; ") ?: ""}code = $code; message = $message"
    return SubscriptionException(r)
}

/**
 * Records the exception, then sends a SubscriptionFailure event with the plan type, screen,
 * message and product id.
 */
fun logPurchaseFailure(
    analytics: AnalyticsTracker,
    p: Package,
    e: Throwable,
    screen: ScreenName
) {
    analytics.record(null, e)
    val period = p.product.period
    // Yearly only when a period exists and g() / 12 truncates to 1; for example, g() = 12 gives
    // Yearly, while g() = 24 or a null period gives Monthly.
    val isYearly = period?.let {
        val parsed = y03.a(it.iso8601)
        (parsed.g() / 12L).toInt() == 1
    } == true
    val subscriptionType =
        if (isYearly) SubscriptionType.Yearly else SubscriptionType.Monthly
    analytics.eventLogger.logEvent(
        "SubscriptionFailure",
        mapOf(
            "subscription_type" to subscriptionType.value,
            "entry_point" to screen.value,
            "failure_reason" to (e.message ?: ""),
            "product_id" to p.identifier
        )
    )
}
