/*
 * Inputs for one odds load, where isHeadersOnly selects the count-only call.
 */
package se.velrivik.livescore.screens.match_list.interactor

data class OddsRequest(
    val date: String,
    val oddsProvider: String,
    val onlyPrematch: Boolean,
    val isHeadersOnly: Boolean,
)
