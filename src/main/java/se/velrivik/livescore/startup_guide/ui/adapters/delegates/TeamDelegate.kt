/*
 * Handles team rows for the delegate manager. It claims Team items and creates a TeamViewHolder
 * for each new row. Each holder gets the same image loader, modifier string, button config and
 * follow listener. Binding casts the holder and item, then delegates to the holder.
 */
package se.velrivik.livescore.startup_guide.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.screens.startup_guide.databinding.StartupSearchItemBinding
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TeamDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val uModifier: String,
    private val followButtonConfig: FollowButtonConfig,
    private val onFollowListener: (ConfigTeam, Int) -> Unit
) : AdapterDelegate<FollowedItem> {

  /**
   * The listener is called with the tapped ConfigTeam and the holder's adapter position at tap
   * time. The adapter filters out the no-position case.
   */
  override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
    return TeamViewHolder(
        StartupSearchItemBinding.bind(inflater.inflate(R.layout.i, parent, false)),
        imageLoader,
        uModifier,
        followButtonConfig,
        onFollowListener
    )
  }

  override fun isFor(item: FollowedItem) = item is FollowedItem.Team

  override fun onBindViewHolder(
      holder: DelegateViewHolder,
      item: FollowedItem
  ) {
    // These casts throw if a non-team holder or item is routed here, so the manager must match
    // isFor and viewType.
    holder as TeamViewHolder
    item as FollowedItem.Team
    holder.bind(item)
  }

  @FollowedItemViewTypes
  override val viewType get() = TYPE

  companion object {
    /**
     * Must differ from HeaderDelegate.TYPE (1).
     */
    const val TYPE = 0
  }
}
