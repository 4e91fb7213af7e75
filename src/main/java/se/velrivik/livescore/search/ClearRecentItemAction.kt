/*
 * Forwards a no-argument call straight to the supplied onClear callback.
 */
package se.velrivik.livescore.search

private class ClearRecentItemAction(
    private val onClear: () -> Unit,
) : () -> Unit {
    override fun invoke() = clearRecent()
    private fun clearRecent() = onClear()
}
