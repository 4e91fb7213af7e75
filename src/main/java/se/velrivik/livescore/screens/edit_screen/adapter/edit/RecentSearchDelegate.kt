/*
 * Supplies the recent-search rows: isFor claims EditItem.Content.RecentSearch items.
 * onCreateViewHolder inflates the shared edit_item layout into a RecentSearchViewHolder that gets
 * this delegate's image loader, removable flag and callbacks, and onBindViewHolder casts and binds
 * the item.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

/**
 * Rows for recent searches, with a remove action shown when removable. The click callback does
 * nothing unless one is given.
 */
class RecentSearchDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val removable: Boolean,
    private val onRemoveClickListener: (EditItem.Content) -> Unit,
    private val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> }
) : AdapterDelegate<EditItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return EditItemViewHolder.RecentSearchViewHolder(
            inflater.inflate(R.layout.edit_item, parent, false),
            imageLoader = imageLoader,
            onLongPressCallback = { _, _ -> false },
            onRemoveClickListener = onRemoveClickListener,
            removable = removable,
            onClickCallback = onClickCallback
        )
    }

    override fun isFor(item: EditItem) = item is EditItem.Content.RecentSearch

    // Both casts assume the holder came from this delegate's onCreateViewHolder and that isFor
    // accepted the item. Any other pairing throws ClassCastException.
    override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
        (holder as EditItemViewHolder.RecentSearchViewHolder).bind(item as EditItem.Content.RecentSearch)
    }

    // 6, apart from the header's 2 and the top hit's 3.
    override val viewType: Int
        get() = 6
}
