/*
 * Renders a player-of-the-match card and turns user input into actions. Clicks on the card and
 * emissions from the vote relay are merged into one actions stream. consumeState shows or hides
 * the card for each state subtype and records analytics. consumeAd fills the title, logo and web
 * view from an ad, and consumeTick drives the countdown label. The only value kept across calls
 * besides the views is the logo picked at construction, which also serves as the placeholder when
 * an ad logo loads.
 */
package se.velrivik.livescore.screens.potm.view

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Locale
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.Transformation
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.screens.potm.PlayerOfTheMatchClickVoteEvent
import se.velrivik.livescore.screens.potm.PlayerOfTheMatchImpressionEvent
import se.velrivik.livescore.screens.potm.VotingStatus
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.images.getRandomLogo
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

class PlayerOfTheMatchViewImpl(
  private val rootView: View,
  private val imageLoader: ImageLoader,
  private val analyticsEngine: AnalyticsEngine,
  private val webClientFactory: WebClientFactory,
  private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
  private val adTracker: ForzaAdTracker,
  fromVoteEventBus: PublishRelay<Unit>
) : PlayerOfTheMatchView {

  private val logTag = "potm"
  private val playerImage: ImageView = rootView.findViewById(R.id.player_image)
  private val actionFlavor: TextView = rootView.findViewById(R.id.action_flavor)
  private val timer: TextView = rootView.findViewById(R.id.timer)
  private val titleView: TextView = rootView.findViewById(R.id.title)
  private val logo: ImageView = rootView.findViewById(R.id.logo)
  private val potmWebView = rootView.findViewById<AdWebView>(R.id.potm_web_view)

  /**
   * Picked once, so the initial logo and the placeholder and error image used in consumeAd are
   * always the same drawable.
   */
  private val logoResId = getRandomLogo()

  /**
   * Used as both the width and the height of the round player thumbnail.
   */
  private val imageSize = rootView.context.resources.getDimensionPixelSize(R.dimen.base_24dp)

  private val startVoting = rootView.clicks().map { PlayerOfTheMatchAction.ClickCard }
  private val fromVoteActions = fromVoteEventBus.map { PlayerOfTheMatchAction.Vote }
  /**
   * A click anywhere on the card becomes ClickCard, and every relay emission becomes Vote; both
   * sources emit only while actions is subscribed.
   */
  override val actions: Observable<PlayerOfTheMatchAction> = Observable.merge(
    listOf(
      startVoting,
      fromVoteActions
    )
  )

  init {
    logo.setImageResource(logoResId)
  }

  /**
   * The Hidden state passes no error and just hides the card; the Error state also logs the error
   * and reports it as a non-fatal before hiding.
   */
  private fun hidePotm(e: Throwable? = null) {
    if (e != null) {
      Timber.e(e, "PotM hidden because of error")
      analyticsEngine.track(NonFatalError(e))
    }
    rootView.makeGone()
  }

  private fun loadPlayerImage(content: PlayerOfTheMatchState.Content) {
    actionFlavor.text = content.playerName
    // The avatar drawable is set as both placeholder and error image, so it shows whenever no
    // photo can be loaded.
    val photoUrl = content.playerPhoto?.thumbnail ?: ""
    imageLoader.load(
      ImageRequest.Builder()
        .from(photoUrl)
        .into(playerImage)
        .transform(Transformation.RoundBitmap)
        .size(imageSize, imageSize)
        .placeHolder(R.drawable.ic_avatar_24dp)
        .errorPlaceHolder(R.drawable.ic_avatar_24dp)
        .build()
    )
  }

  private fun showClosed(closed: PlayerOfTheMatchState.Content.Closed) {
    rootView.makeVisible()
    trackPotmImpression(closed)
    loadPlayerImage(closed)
  }

  /**
   * Unlike Closed and Voted, NotVoted loads neither the player name nor the player image.
   */
  private fun showOpenNotVoted(voted: PlayerOfTheMatchState.Content.Open.NotVoted) {
    rootView.makeVisible()
    trackPotmImpression(voted)
  }

  private fun showOpenVoted(voted: PlayerOfTheMatchState.Content.Open.Voted) {
    rootView.makeVisible()
    trackPotmImpression(voted)
    loadPlayerImage(voted)
  }

  /**
   * ToVoting records a click-vote event instead of an impression.
   */
  private fun toVoting(voting: PlayerOfTheMatchState.Content.Open.ToVoting) {
    rootView.makeVisible()

    analyticsEngine.track(PlayerOfTheMatchClickVoteEvent(
      voting.entityIdBundle.matchId,
      voting.entityIdBundle.tournamentId
    ))
  }

  override fun consumeAd(ad: ForzaAd.WebViewAd.DefaultWebViewAd) {
    // Empty ad text leaves the current title as it is.
    ad.text.takeIf { it.isNotEmpty() }
      ?.let { text -> titleView.text = text }

    // Without an ad image, the random logo set in init stays.
    if (ad.imageUri != Uri.EMPTY) {
      val logoUrl = Util.getImageUrl(rootView.context, ad.imageUri.toString(), Util.ImageResolution.ULTRA)
      imageLoader.load(
        ImageRequest.Builder()
          .from(logoUrl)
          .into(logo)
          .placeHolder(logoResId)
          .errorPlaceHolder(logoResId)
          .build())
    }

    potmWebView.webViewClient = webClientFactory.createWebViewClientForAd(
      deepLinkActionsCallbackFactory.getDeepLinkActionsCallback(ad, potmWebView, {
        potmWebView.makeVisible()
        adTracker.trackImpression(ad)
      })
    )

    potmWebView.webChromeClient = webClientFactory.createWebChromeClientForAd(ad)

    // Both clients are assigned before loading, so they receive the page's events.
    potmWebView.loadUrl(ad.webViewUrl)
  }

  override fun consumeState(state: PlayerOfTheMatchState) {
    Timber.tag(logTag).d("potm state = $state")
    when (state) {
      // Init changes nothing, so the card keeps its current visibility.
      PlayerOfTheMatchState.Init -> Unit
      is PlayerOfTheMatchState.Content.Open.ToVoting -> toVoting(state)
      PlayerOfTheMatchState.Hidden -> hidePotm()
      is PlayerOfTheMatchState.Error -> hidePotm(state.error)
      is PlayerOfTheMatchState.Content.Open.Voted -> showOpenVoted(state)
      is PlayerOfTheMatchState.Content.Open.NotVoted -> showOpenNotVoted(state)
      is PlayerOfTheMatchState.Content.Closed -> showClosed(state)
    }.exhaustive
  }

  override fun consumeTick(totalSeconds: Long) {
    // For example, 125 seconds gives 2 and 5, shown as "02:05". Minutes are not capped, so 3700
    // seconds shows "61:40". Zero or negative values hide the timer, and Locale.US keeps the
    // digits ASCII.
    if (totalSeconds > 0) {
      val minutes = totalSeconds / 60
      val seconds = totalSeconds % 60
      val formatted = String.format(Locale.US, "%02d:%02d", minutes, seconds)
      timer.text = rootView.resources.getString(R.string.potm_countdown, formatted)
      timer.makeVisible()
    } else {
      timer.makeGone()
    }
  }

  private fun trackPotmImpression(content: PlayerOfTheMatchState.Content) {
    // Voted, NotVoted and ToVoting all count as OPEN, though only the first two reach this method.
    val status = when (content) {
      is PlayerOfTheMatchState.Content.Open -> VotingStatus.OPEN
      is PlayerOfTheMatchState.Content.Closed -> VotingStatus.CLOSED
    }
    val matchId = content.entityIdBundle.matchId
    val tournamentId = content.entityIdBundle.tournamentId
    analyticsEngine.track(PlayerOfTheMatchImpressionEvent(status, matchId, tournamentId))
  }
}
