package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.domain.Purchase as BillingPurchase
import se.velrivik.livescore.billing.entities.PurchaseResult
import se.velrivik.livescore.domain.Purchase
import se.velrivik.livescore.domain.SubscriptionId

/**
 * Maps Google Play Responses to common interface
 * @throws IllegalStateException if [sku], [orderId], [packageName] or [purchaseToken] is null
 * @return Cross-platform purchase representation form Google purchase
 */
internal fun List<BillingPurchase>.toDomain(): List<Purchase> = this.map {
    // Output keeps input order, one purchase per entry.
    val subscriptionId = SubscriptionId.fromId(it.sku)
    Purchase(
        subscriptionId,
        it.orderId,
        it.packageName,
        it.purchaseTime,
        it.purchaseToken,
        it.isAutoRenewing
    )
}

/**
 * A null purchase list becomes an empty list, so the list is never null. Callers must check the
 * response to tell a failure from having no purchases.
 */
internal fun BillingPurchase.PurchasesResult.toPurchaseResult(): PurchaseResult = PurchaseResult(
    this.responseCode.toResponse(),
    this.purchasesList?.toDomain() ?: emptyList()
)

/**
 * Represents Google Play's result for purchase requests
 * @receiver pair of response code and list of purchases
 */
internal fun Pair<Int, List<BillingPurchase>?>.toPurchaseResult(): PurchaseResult = PurchaseResult(
    this.first.toResponse(),
    this.second?.toDomain() ?: emptyList()
)
