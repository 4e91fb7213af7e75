/*
 * Clears every stored recent search through the given RecentSearches when invoked with no
 * arguments.
 */
package se.velrivik.livescore.search

import se.velrivik.livescore.platform.components.user.RecentSearches

private class ClearRecentAction(
    private val recentSearches: RecentSearches,
) : () -> Unit {
    override fun invoke() = clearRecents()
    private fun clearRecents() {
        recentSearches.clear()
    }
}
