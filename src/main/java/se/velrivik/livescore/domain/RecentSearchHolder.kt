/*
 * Holds an optional team, player and tournament search result, each defaulting to null.
 */
package se.velrivik.livescore.domain

data class RecentSearchHolder(
    val team: Searchable.Team? = null,
    val player: Searchable.Player? = null,
    val tournament: Searchable.Tournament? = null
)
