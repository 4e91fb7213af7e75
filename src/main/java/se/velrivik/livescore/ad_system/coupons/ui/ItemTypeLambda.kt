package se.velrivik.livescore.ad_system.coupons.ui

class ItemTypeLambda(private val items: List<Any?>) : Function1<Int, Any?> {
    // No content type is set; the item is still read by its index.
    override operator fun invoke(i: Int): Any? {
        // The read still throws for an out-of-range index, as the key does.
        items[i]
        return null
    }
}
