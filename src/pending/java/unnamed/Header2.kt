/*
 * Pairs a tournament with an optional name and implements HeaderInterface.
 */
package unnamed

data class Header(
    val tournament: Tournament,
    val name: String?,
) : HeaderInterface
