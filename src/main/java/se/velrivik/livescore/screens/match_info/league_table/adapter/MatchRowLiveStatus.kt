/*
 * Models a status that is either NotVisible or Visible with an isLive flag.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

sealed class MatchRowLiveStatus {
    object NotVisible : MatchRowLiveStatus()
    data class Visible(val isLive: Boolean) : MatchRowLiveStatus()
}
