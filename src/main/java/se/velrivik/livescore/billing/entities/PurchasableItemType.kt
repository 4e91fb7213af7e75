package se.velrivik.livescore.billing.entities

/**
 * Represents whether an item is a subscription or for one time in-app purchases
 */
sealed class PurchasableItemType {
    /** Purchasable item is a subscription */
    object Subscription: PurchasableItemType()

    /** Purchasable item is for one time in-app purchases */
    object InApp: PurchasableItemType()
}
