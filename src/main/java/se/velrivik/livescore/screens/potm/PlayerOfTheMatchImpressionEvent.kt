/*
 * Records a player-of-the-match impression for one player and match, labelled by voting status.
 * Nothing runs until the returned Completable is subscribed.
 */
package se.velrivik.livescore.screens.potm

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class PlayerOfTheMatchImpressionEvent(
  private val votingStatus: VotingStatus,
  private val playerId: Long,
  private val matchId: Long
) : AmazonEvent {
  override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable {
    val impressionString = when (votingStatus) {
      // Not-opened status has no label, so error() throws inside fromCallable and the Completable
      // ends with that error instead of recording.
      VotingStatus.NOT_OPENED -> error("Attempting to track POTM impression when voting isn't opened.")
      VotingStatus.OPEN -> "Open"
      VotingStatus.CLOSED -> "Closed"
    }
    amazonTracker.recordPlayerOfTheMatchImpression(impressionString, playerId.toInt(), matchId.toInt())
  }
}
