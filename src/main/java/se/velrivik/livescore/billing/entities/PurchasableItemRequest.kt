package se.velrivik.livescore.billing.entities

/**
 * Represents a request for purchasable item information.
 * Use [Builder] to instantiate
 */
class PurchasableItemRequest(
    val ids: List<String>,
    val purchasableItemType: PurchasableItemType
) {

    /**
     * Both ids and type must be set before build. A later id or ids call replaces the earlier list
     * rather than adding to it.
     */
    class Builder {
        private var ids: List<String>? = null
        private var purchasableItemType: PurchasableItemType? = null

        /**
         * The id of the subscription you want to query information for
         */
        fun id(id: String) = apply { ids = listOf(id) }

        /**
         * The ids of all subscriptions you want to query information for
         */
        fun ids(ids: List<String>): Builder = apply { this.ids = ids }

        /**
         * Whether the request is a subscription of in-app purchase
         */
        fun type(purchasableItemType: PurchasableItemType) =
            apply { this.purchasableItemType = purchasableItemType }

        /**
         * Creates an instance of [PurchasableItemRequest]
         */
        fun build(): PurchasableItemRequest =
            if (ids == null)
                /**
                 * This checks only that an id list was set, so an empty list passes.
                 */
                throw IllegalAccessException("Request needs id")
            else if (purchasableItemType == null)
                throw IllegalAccessException("Request needs a type")
            else
                PurchasableItemRequest(ids!!, purchasableItemType!!)
    }
}
