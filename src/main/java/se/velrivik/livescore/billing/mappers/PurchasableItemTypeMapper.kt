package se.velrivik.livescore.billing.mappers

import se.velrivik.livescore.billing.entities.PurchasableItemType

/**
 * @return Play Service internal representation for subscriptions or in-app purchases
 */
internal fun PurchasableItemType.toSkuType(): String = when (this) {
    is PurchasableItemType.Subscription -> com.android.billingclient.api.BillingClient.SkuType.SUBS
    is PurchasableItemType.InApp -> com.android.billingclient.api.BillingClient.SkuType.INAPP
}
