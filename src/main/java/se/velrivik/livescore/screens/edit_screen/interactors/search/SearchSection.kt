/*
 * Search result sections, each with the string value used when tracking analytics events.
 */
package se.velrivik.livescore.screens.edit_screen.interactors.search

enum class SearchSection(val trackingValue: String) {
    Teams("teams"),
    Tournaments("tournaments"),
    Players("players"),
    TopResult("top_result"),
    Recent("recent"),
    Unknown("unknown"),
}
