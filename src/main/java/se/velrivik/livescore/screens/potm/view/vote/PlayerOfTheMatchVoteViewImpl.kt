/*
 * Drives the player-of-the-match vote screen. At construction it sets up the toolbar and the vote
 * overlay, and it turns player taps and send-button taps into one actions stream. Each state
 * passed to consumeState updates the screen. Content states hide the spinner, show the list and
 * refresh the overlay for the selected player. The lineup itself is drawn by the lineup presenter,
 * using the method that matches the formation variant.
 */
package se.velrivik.livescore.screens.potm.view.vote

import android.content.Context
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import se.velrivik.livescore.R
import se.velrivik.livescore.databinding.PlayerOfTheMatchVoteViewBinding
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.Transformation
import se.velrivik.livescore.screens.lineup.LineupPresenter
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.images.getRandomLogo
import se.velrivik.livescore.utils.kotlin.exhaustive

class PlayerOfTheMatchVoteViewImpl(
  private val binding: PlayerOfTheMatchVoteViewBinding,
  private val imageLoader: ImageLoader,
  private val lineupPresenter: LineupPresenter,
  fragment: PlayerOfTheMatchVoteFragment,
  metaData: PlayerOfTheMatchVoteScreenMetaData,
  theme: AppTheme
) : PlayerOfTheMatchVoteView {
  override val toolbar: Toolbar = binding.toolbar.toolbar
  private val context: Context = binding.root.context
  /**
   * Pixel size from the potm_item_size dimension, used as both width and height of the selected
   * player's avatar.
   */
  private val playerImageSize = context.resources.getDimensionPixelSize(R.dimen.potm_item_size)

  /**
   * Lineup player taps become SelectPlayer and send-button taps become Submit; merge emits them in
   * the order they happen, whichever source they come from.
   */
  override val actions: Observable<PlayerOfTheMatchVoteAction> =
    Observable.merge(
      lineupPresenter.playerClicks().map(PlayerOfTheMatchVoteAction::SelectPlayer),
      binding.voteOverlay.potmView.sendButton.clicks().map { PlayerOfTheMatchVoteAction.Submit }
    )

  init {
    initToolbar(fragment, theme)
    initVoteOverlay(metaData)
    lineupPresenter.setTheme(theme)
  }

  private fun initToolbar(fragment: PlayerOfTheMatchVoteFragment, theme: AppTheme) {
    toolbar.setTitle(R.string.title_player_rating)
    toolbar.setNavigationIcon(R.drawable.ic_close_new)
    toolbar.setNavigationOnClickListener {
      // If the fragment has no activity, the tap does nothing.
      fragment.activity?.onBackPressed()
    }
    ToolbarThemeable(toolbar).consumeTheme(theme)
    fragment.activity?.window?.let {
      StatusBarThemeable(it).consumeTheme(theme)
    }
  }

  private fun initVoteOverlay(data: PlayerOfTheMatchVoteScreenMetaData) {
    val potm = binding.voteOverlay.potmView
    with(potm.sendButton) {
      makeVisible()
      // Until a player is selected, the send button is disabled and dimmed to alpha 85 out of 255;
      // updateVoteOverlay sets it back to enabled and 255.
      isEnabled = false
      imageAlpha = 85
    }
    with(potm.container) {
      setBackgroundColor(this@PlayerOfTheMatchVoteViewImpl.context.getColor(R.color.popup_menu_background))
    }
    // Empty sponsor values leave the layout's default title and badge; a non-empty logo is loaded
    // into the badge, with a random logo shown if loading fails.
    data.sponsorName.takeIf { it.isNotEmpty() }?.also {
      potm.titleText.text = it
    }
    data.sponsorLogo.takeIf { it.isNotEmpty() }?.also {
      imageLoader.load(
        ImageRequest.Builder().from(it).into(potm.badgeImage).errorPlaceHolder(getRandomLogo())
          .build()
      )
    }
  }

  private fun updateVoteOverlay(player: LineupPlayer) {
    val potm = binding.voteOverlay.potmView
    // A player without a photo or thumbnail gives the loader an empty URL, with the small logo
    // drawable set as the error placeholder.
    val photoUrl = player.photo?.thumbnail ?: ""
    imageLoader.load(
      ImageRequest.Builder()
        .from(photoUrl)
        .into(potm.avatarImage)
        .transform(Transformation.RoundBitmap)
        .size(playerImageSize, playerImageSize)
        .errorPlaceHolder(R.drawable.ic_sofascore_logo_small)
        .build()
    )
    potm.primaryText.text = player.name
    with(potm.sendButton) {
      isEnabled = true
      imageAlpha = 255
      makeVisible()
    }
  }

  override fun consumeState(state: PlayerOfTheMatchVoteState) {
    when (state) {
      // Init, Voted and Finished states leave the view unchanged.
      PlayerOfTheMatchVoteState.Init -> Unit

      is PlayerOfTheMatchVoteState.Content -> {
        binding.progress.makeGone()
        binding.playersList.makeVisible()
        // A null selection skips the overlay update, so any previously shown player and enabled
        // button stay as they were.
        state.selectedPlayer?.let {
          updateVoteOverlay(it)
        }
        // All four formation variants carry a lineupState; only the presenter method that receives
        // it differs.
        when (state) {
          is PlayerOfTheMatchVoteState.Content.NoFormation ->
            lineupPresenter.showLineupNoFormation(state.lineupState)
          is PlayerOfTheMatchVoteState.Content.HomeTeamFormation ->
            lineupPresenter.showHomeTeamFormation(state.lineupState)
          is PlayerOfTheMatchVoteState.Content.AwayTeamFormation ->
            lineupPresenter.showAwayTeamFormation(state.lineupState)
          is PlayerOfTheMatchVoteState.Content.BothTeamsFormation ->
            lineupPresenter.showBothTeamFormation(state.lineupState)
        }
      }
      is PlayerOfTheMatchVoteState.Error -> {
        binding.progress.makeGone()
        // Only the spinner is hidden on error; the players list keeps its current visibility.
        Toasts.showToast(context, R.string.error_loading_standings)
      }
      is PlayerOfTheMatchVoteState.Voted -> Unit
      PlayerOfTheMatchVoteState.Finished -> Unit
    }.exhaustive
  }
}
