/*
 * Models every state the view can render as a sealed hierarchy, so a `when` over it must cover
 * each case. Init and Hidden carry no data. Content holds the player, entity ids and an ad, and
 * splits into Open, which adds a voting close time, and Closed, which has none. Error wraps a
 * Throwable.
 */
package se.velrivik.livescore.screens.potm.view

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.Image

sealed class PlayerOfTheMatchState {

  /**
   * Empty, but lets extension members be declared as PlayerOfTheMatchState.Companion.
   */
  companion object

  object Init : PlayerOfTheMatchState()

  object Hidden : PlayerOfTheMatchState()

  sealed class Content : PlayerOfTheMatchState() {
    abstract val playerId: Long
    abstract val playerName: String
    abstract val playerPhoto: Image?
    abstract val entityIdBundle: PlayerOfTheMatchEntityIdBundle
    abstract val ad: ForzaAd.WebViewAd.DefaultWebViewAd

    sealed class Open : Content() {
      /**
       * Closed has no such field, so a state built as Closed keeps no close time.
       */
      abstract val votingCloseTime: EpochTimeMillis

      /**
       * The three Open subclasses have identical fields, so only the class tells them apart, and
       * data-class equality also compares class.
       */
      data class Voted(
          override val playerId: Long,
          override val playerName: String,
          override val playerPhoto: Image?,
          override val entityIdBundle: PlayerOfTheMatchEntityIdBundle,
          override val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
          override val votingCloseTime: EpochTimeMillis,
      ) : Open()

      data class NotVoted(
          override val playerId: Long,
          override val playerName: String,
          override val playerPhoto: Image?,
          override val entityIdBundle: PlayerOfTheMatchEntityIdBundle,
          override val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
          override val votingCloseTime: EpochTimeMillis,
      ) : Open()

      data class ToVoting(
          override val playerId: Long,
          override val playerName: String,
          override val playerPhoto: Image?,
          override val entityIdBundle: PlayerOfTheMatchEntityIdBundle,
          override val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
          override val votingCloseTime: EpochTimeMillis,
      ) : Open()
    }

    data class Closed(
        override val playerId: Long,
        override val playerName: String,
        override val playerPhoto: Image?,
        override val entityIdBundle: PlayerOfTheMatchEntityIdBundle,
        override val ad: ForzaAd.WebViewAd.DefaultWebViewAd,
    ) : Content()
  }

  /**
   * Throwable does not override equals, so two Error states are equal only when they wrap the same
   * instance.
   */
  data class Error(val error: Throwable) : PlayerOfTheMatchState()
}
