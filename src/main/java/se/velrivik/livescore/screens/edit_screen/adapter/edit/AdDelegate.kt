/*
 * Adapter delegate that creates and binds view holders for EditItem.Content.Ad rows in the edit
 * list, under view type 7.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdDelegate(
  private val inflater: LayoutInflater,
  private val imageLoader: ImageLoader,
  private val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> }
) : AdapterDelegate<EditItem> {
  // This differs from EditAdFooterDelegate's 4, so ad content rows and the ad footer get separate
  // view types in a shared adapter.
  override val viewType: Int
    get() = 7

  override fun isFor(item: EditItem): Boolean = item is EditItem.Content.Ad

  // The three booleans, the empty lambda and the two-argument callback that always returns false
  // are the same for every ad row. Only onClickCallback comes from outside, and it defaults to a
  // no-op.
  override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
    EditItemViewHolder.AdViewHolder(
      inflater.inflate(R.layout.a, parent, false),
      false,
      true,
      false,
      imageLoader,
      {},
      { _, _ -> false },
      onClickCallback
    )

  // Both casts assume the holder came from onCreateViewHolder and the item passed isFor. Any other
  // pair throws ClassCastException.
  override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) =
    (holder as EditItemViewHolder.AdViewHolder).bind(item as EditItem.Content.Ad)
}
