/*
 * Converts billing-client SkuDetails into PurchasableItems, one per entry and in the same order.
 */
package se.velrivik.livescore.billing.mappers

import com.android.billingclient.api.SkuDetails
import se.velrivik.livescore.domain.PurchasableItem
import se.velrivik.livescore.domain.SubscriptionId

/**
 * @return [PurchasableItem]s from Google Play Service's [SkuDetails]
 */
internal fun List<SkuDetails>.toPurchasableItems(): List<PurchasableItem> = this.map {
    val subscriptionId = SubscriptionId.fromId(it.sku)
    // Price and free-trial period are passed through unchanged from the SkuDetails.
    PurchasableItem(subscriptionId, it.price, it.freeTrialPeriod)
}
