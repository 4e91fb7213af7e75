/*
 * Parcelable holder of the match, tournament, home team and away team ids, passed between screens.
 */
package se.velrivik.livescore.screens.potm.view

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import se.velrivik.livescore.utils.uikit.models.MatchBundle

@Parcelize
data class PlayerOfTheMatchEntityIdBundle(
  val matchId: Long,
  val tournamentId: Long,
  val homeTeamId: Long,
  val awayTeamId: Long
) : Parcelable {
  companion object {
    fun stub() = PlayerOfTheMatchEntityIdBundle(0, 0, 0, 0)

    /**
     * Copies the four ids field by field from a MatchBundle.
     */
    fun fromMatchBundle(matchBundle: MatchBundle) = PlayerOfTheMatchEntityIdBundle(
      matchBundle.matchId,
      matchBundle.tournamentId,
      matchBundle.homeTeamId,
      matchBundle.awayTeamId
    )
  }
}
