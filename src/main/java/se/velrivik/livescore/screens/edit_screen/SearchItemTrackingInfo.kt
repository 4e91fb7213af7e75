/*
 * Tracking labels for search results.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchSection

/**
 * Each entry pairs the item's own tracking value with the tracking value of its matching search
 * section.
 */
enum class SearchItemTrackingInfo(
    val trackingValue: String,
    val sectionTrackingValue: String
) {
    Team("team", SearchSection.Teams.trackingValue),
    Tournament("tournament", SearchSection.Tournaments.trackingValue),
    Player("player", SearchSection.Players.trackingValue),
    Unknown("unknown", SearchSection.Unknown.trackingValue)
}
