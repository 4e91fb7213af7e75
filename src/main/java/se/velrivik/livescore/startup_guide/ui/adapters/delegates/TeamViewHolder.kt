/*
 * Binds one team row: badge image, display name, region-and-gender subtitle, a follow button and a
 * following indicator. The button's look depends on the FollowButtonConfig fixed at construction
 * and is reapplied on every bind. Both the button and the whole row call the follow listener with
 * the bound team and the holder's current bindingAdapterPosition, read when the tap happens. The
 * indicator appears only in the Other configuration, for favourite teams.
 */
package se.velrivik.livescore.startup_guide.ui.adapters.delegates

import android.widget.TextView

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.screens.startup_guide.databinding.StartupSearchItemBinding
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig.Followed
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig.Other
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig.Popular
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.uikit.displayName
import se.velrivik.livescore.utils.uikit.regionWithGender

class TeamViewHolder(
    viewBinding: StartupSearchItemBinding,
    private val imageLoader: ImageLoader,
    private val uModifier: String,
    private val followButtonConfig: FollowButtonConfig,
    private val onFollowListener: (ConfigTeam, Int) -> Unit
) : DelegateViewHolder(viewBinding.container) {

  private val badge = viewBinding.imageView
  private val title = viewBinding.titleView
  private val subtitle = viewBinding.subtitleView
  private val followButton = viewBinding.button
  private val followingIndicator = viewBinding.detailView

  /**
   * Followed gives white text on drawable a with string d, Popular gives black text on drawable b
   * with string a, and Other hides the button. The config never changes for a holder, so each
   * rebind gives the same result.
   */
  private fun applyButtonStyle(view: TextView) {
    when (followButtonConfig) {
      is Followed -> {
        view.background = view.context.getDrawable(R.drawable.a)
        view.text = view.context.resources.getString(R.string.d)
        view.setTextColor(view.context.getColor(android.R.color.white))
      }
      is Popular -> {
        view.background = view.context.getDrawable(R.drawable.b)
        view.text = view.context.resources.getString(R.string.a)
        view.setTextColor(view.context.getColor(android.R.color.black))
      }
      is Other -> {
        view.makeGone()
      }
    }
  }

  fun bind(followedItem: FollowedItem.Team) {
    val configTeam = followedItem.configTeam
    val team = configTeam.team
    applyButtonStyle(followButton)
    // The click listener is replaced on every bind so it captures the team now bound to this
    // recycled holder. The position is read at tap time rather than bind time.
    followButton.setOnClickListener {
      onFollowListener(configTeam, bindingAdapterPosition)
    }
    itemView.setOnClickListener { onFollowListener(configTeam, bindingAdapterPosition) }
    // When thumbnail is null, no request is made and the badge shows the placeholder.
    team.badgeImage.thumbnail?.let { url ->
      imageLoader.load(
          ImageRequest.Builder()
              .placeHolder(R.drawable.e)
              .errorPlaceHolder(R.drawable.e)
              .from(url)
              .into(badge)
              .build()
      )
    } ?: badge.setImageResource(R.drawable.e)
    // The title and subtitle are derived from the team on each bind, using the shared modifier
    // string and the row's resources.
    title.text = team.displayName(uModifier)
    subtitle.text = team.regionWithGender(itemView.context.resources)
    // Both branches set the indicator's visibility, so a recycled holder that showed it before is
    // reset. For example, a favourite team under Followed config still hides the indicator.
    if (followButtonConfig == Other && configTeam.isFavorite) {
      followingIndicator.makeVisible()
    } else {
      followingIndicator.makeGone()
    }
  }
}
