/*
 * Builds a Player's search entry. The subtitle uses the first team's name, otherwise the region
 * name, otherwise an empty string.
 */
package se.velrivik.livescore.screens.edit_screen.mappers

import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent

fun Player.toSearchItem() = SearchItemContent.Player(
    id = id,
    badge = photo?.full ?: "",
    title = displayName,
    subtitle = teams.firstOrNull()?.name ?: region?.name ?: ""
)
