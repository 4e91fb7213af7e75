/*
 * Records a player-of-the-match vote click for one match and tournament with the analytics
 * tracker. The tracker call runs only when the returned Completable is subscribed.
 */
package se.velrivik.livescore.screens.potm

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class PlayerOfTheMatchClickVoteEvent(
  private val matchId: Long,
  private val tournamentId: Long
) : AmazonEvent {
  override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordPlayerOfTheMatchClickVote(matchId.toInt(), tournamentId.toInt()) }
}
