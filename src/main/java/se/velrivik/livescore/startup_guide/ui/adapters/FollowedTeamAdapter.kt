/*
 * Shows a mixed list of section headers and team rows in a RecyclerView. The rows are held by an
 * AsyncListDiffer: updateItems submits a new list, the differ works out the changes and notifies
 * this adapter, and every count, type and bind call reads the differ's current list. View types,
 * holder creation and binding are all forwarded to the delegate manager, which gets a team
 * delegate and a header delegate at construction. Taps on team rows reach subscribers of
 * observeItemEvents as ConfigTeam values.
 */
package se.velrivik.livescore.startup_guide.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.HeaderDelegate
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.TeamDelegate
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

open class FollowedTeamAdapter(
    private val context: Context,
    followButtonConfig: FollowButtonConfig,
    imageLoader: ImageLoader,
    private val delegateManager: AdapterDelegateManager<FollowedItem>
) : RecyclerView.Adapter<DelegateViewHolder>() {

  /**
   * Declared before the init block on purpose, because property initializers and init run in
   * source order and init reads the inflater while registering delegates.
   */
  private val inflaterLazy: Lazy<LayoutInflater> = lazy {
    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
  }
  private val inflater get() = inflaterLazy.value

  /**
   * Passed to every team row as the modifier argument of displayName.
   */
  private val modifierText = context.getString(R.string.i)

  /**
   * A PublishRelay never terminates and does not replay, so taps made before anyone subscribes are
   * lost.
   */
  private val itemEvents = PublishRelay.create<ConfigTeam>()

  /**
   * Owns the displayed list. Other methods must read currentList, because a submitted list only
   * becomes current once its diff has been applied.
   */
  private val diffUtil = AsyncListDiffer(this, FollowItemDiffUtil())

  init {
    // The listener drops taps whose position is NO_POSITION, such as a row a diff has just
    // removed, so only rows that are still placed emit their team.
    delegateManager.registerViewItem(TeamDelegate(
        inflater,
        imageLoader,
        modifierText,
        followButtonConfig
    ) { event, followedItemPosition ->
      if (followedItemPosition != RecyclerView.NO_POSITION) itemEvents.accept(event)
    })
    delegateManager.registerViewItem(HeaderDelegate(inflater))
  }

  /**
   * Until a submitted diff has been applied, this still returns the size of the previous list.
   */
  override fun getItemCount(): Int = diffUtil.currentList.size
  override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(diffUtil.currentList[position])

  /**
   * Exposed as a plain Observable so callers can subscribe but cannot push events into the relay.
   */
  fun observeItemEvents() = itemEvents as Observable<ConfigTeam>

  /**
   * The differ ignores a list that is the same instance as the current one, so callers should pass
   * a new list.
   */
  fun updateItems(items: List<FollowedItem>) {
    diffUtil.submitList(items)
  }

  override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
    // The item is looked up at bind time from the list the differ has already applied.
    delegateManager.onBindViewHolder(holder, diffUtil.currentList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder = delegateManager.onCreateViewHolder(parent, viewType)
}
