/*
 * Search state for a search term that returned no results.
 */
package unnamed

data class NoResults(
    private val teamPresenceState: TeamPresenceState2,
    private val searchTerm: String,
) : SearchState()
