/*
 * Lists the four events the screen can emit, each a stateless singleton object with no payload.
 */
package se.velrivik.livescore.screens.potm.view

import se.velrivik.livescore.core.Action

sealed class PlayerOfTheMatchAction : Action {
  object Vote : PlayerOfTheMatchAction()
  object VotingClosed : PlayerOfTheMatchAction()
  object ClickCard : PlayerOfTheMatchAction()
  object TrackAdImpression : PlayerOfTheMatchAction()
}
