/*
 * Defines a closed set of four singleton adapter modes, so a when over them can be exhaustive.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

sealed class MatchListAdapterConfig {
    object Calendar : MatchListAdapterConfig()
    object ShortForm : MatchListAdapterConfig()
    object Fixtures : MatchListAdapterConfig()
    object Home : MatchListAdapterConfig()
}
