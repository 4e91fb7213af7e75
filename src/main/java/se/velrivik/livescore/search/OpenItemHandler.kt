/*
 * Forwards each received item unchanged to the supplied openItem callback.
 */
package se.velrivik.livescore.search

private class OpenItemHandler(
    private val openItem: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        openItem.invoke(it)
    }
}
