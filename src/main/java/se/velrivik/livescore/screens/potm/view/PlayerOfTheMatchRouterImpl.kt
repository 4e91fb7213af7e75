/*
 * Opens the player-of-the-match vote activity. It combines team names and badge URLs fixed at
 * construction with the ids, player id and ad data of each content state.
 */
package se.velrivik.livescore.screens.potm.view

import android.app.Activity

import se.velrivik.livescore.screens.potm.view.vote.PlayerOfTheMatchVoteActivity
import se.velrivik.livescore.screens.potm.view.vote.PlayerOfTheMatchVoteScreenMetaData

class PlayerOfTheMatchRouterImpl(
  private val activity: Activity,
  private val homeTeamName: String,
  private val awayTeamName: String,
  private val homeTeamBadgeUrl: String,
  private val awayTeamBadgeUrl: String
) : PlayerOfTheMatchRouter {

  /**
   * The ad image URI is passed as a string, together with the ad text, inside the screen metadata.
   */
  override fun startVoteScreen(state: PlayerOfTheMatchState.Content) {
    activity.startActivity(
      PlayerOfTheMatchVoteActivity.intent(
        activity,
        state.entityIdBundle,
        state.playerId,
        PlayerOfTheMatchVoteScreenMetaData(
          homeTeamName,
          awayTeamName,
          homeTeamBadgeUrl,
          awayTeamBadgeUrl,
          state.ad.imageUri.toString(),
          state.ad.text
        )
      ))
  }
}
