package se.velrivik.livescore.subscription.api.model.entities

/**
 * A store purchase as the receipt validation receives it (written from its caller,
 * subscriptions/mappers/PurchaseMapper's Purchase.toReceipt): the store's purchase fields in the
 * store's order, with the purchase state (0 = purchased).
 */
data class Receipt(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val autoRenewing: Boolean
)
