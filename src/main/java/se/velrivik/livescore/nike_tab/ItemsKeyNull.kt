package se.velrivik.livescore.nike_tab

// Default item key: no key for any item.
object ItemsKeyNull : (Any?) -> Nothing? {
    /**
     * Returning null leaves every item without a key of its own.
     */
    override fun invoke(item: Any?): Nothing? = null
}
