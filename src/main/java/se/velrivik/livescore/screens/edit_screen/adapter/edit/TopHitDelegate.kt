/*
 * Supplies the top-hit rows: isFor claims EditItem.Content.TopHit items, each shown in a
 * TopHitViewHolder built on the same edit_item layout as recent searches. Only the image loader
 * and the click callback can be configured. Removal gets a handler that does nothing, and long
 * press gets one that always returns false.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TopHitDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> }
) : AdapterDelegate<EditItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return EditItemViewHolder.TopHitViewHolder(

            inflater.inflate(R.layout.edit_item, parent, false),

            imageLoader = imageLoader,
            onRemoveClickListener = {},
            onLongPressCallback = { _, _ -> false },

            onClickCallback = onClickCallback
        )
    }

    override fun isFor(item: EditItem) = item is EditItem.Content.TopHit

    // The casts rely on isFor and onCreateViewHolder pairing this holder with TopHit items. A
    // mismatch throws ClassCastException.
    override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
        (holder as EditItemViewHolder.TopHitViewHolder).bind(item as EditItem.Content.TopHit)
    }

    override val viewType: Int
        get() = 3
}
