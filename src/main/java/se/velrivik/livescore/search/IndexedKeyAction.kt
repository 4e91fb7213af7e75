/*
 * Adapts a key function taking both index and item into one taking only the index.
 */
package se.velrivik.livescore.search

class IndexedKeyAction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(i, items[i])
    }
}
