/*
 * Handles header rows for the delegate manager. It claims items that are Header, inflates the
 * header layout into a HeaderViewHolder, and binds a row by casting the holder and item before
 * setting the title.
 */
package se.velrivik.livescore.startup_guide.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.screens.startup_guide.databinding.StartupHeaderItemBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class HeaderDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<FollowedItem> {

  override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
    return HeaderViewHolder(
        StartupHeaderItemBinding.bind(inflater.inflate(R.layout.h, parent, false))
    )
  }

  override fun isFor(item: FollowedItem) = item is FollowedItem.Header

  override fun onBindViewHolder(
      holder: DelegateViewHolder,
      item: FollowedItem
  ) {
    // These casts throw if the manager pairs this delegate with a holder or item of another type.
    // They rely on the manager matching this delegate's viewType and isFor.
    holder as HeaderViewHolder
    item as FollowedItem.Header
    holder.bind(item)
  }

  @FollowedItemViewTypes
  override val viewType get() = TYPE

  companion object {
    /**
     * Must stay different from TeamDelegate.TYPE (0) so the manager can tell the two row kinds
     * apart.
     */
    const val TYPE = 1
  }
}
