/*
 * Binds one item to a click callback; invoking passes that item along.
 */
package se.velrivik.livescore.search

private class ClickAdItem(
    private val onItemClick: (Any) -> Unit,
    private val item: Any,
) : () -> Unit {
    override fun invoke() = clickItem()
    private fun clickItem() = onItemClick(item)
}
