/*
 * Builds and binds edit-screen rows for tournament entries in the same way as TeamDelegate, using
 * the same edit_item layout but a TournamentViewHolder. isFor claims only
 * EditItem.Content.Tournament, and the returned holder receives every constructor flag and
 * callback. The binding casts assume the manager pairs this delegate's holders only with items for
 * which isFor returned true.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class TournamentDelegate(
    private val inflater: LayoutInflater,
    private val isSelectable: Boolean,
    private val isExpandable: Boolean,
    private val isReorderable: Boolean,
    private val imageLoader: ImageLoader,
    private val onRemoveClickListener: (EditItem.Content) -> Unit,
    private val onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
    private val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> }
) : AdapterDelegate<EditItem> {

    // Kept distinct from TeamDelegate's 0, so team and tournament rows get separate holders even
    // though both inflate the same layout.
    override val viewType: Int
        get() = 1

    override fun isFor(item: EditItem): Boolean = item is EditItem.Content.Tournament

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val view = inflater.inflate(R.layout.edit_item, parent, false)
        return EditItemViewHolder.TournamentViewHolder(
            view,
            isSelectable,
            isExpandable,
            isReorderable,
            imageLoader,
            onRemoveClickListener,
            onLongPressCallback,
            onClickCallback
        )
    }

    // Throws ClassCastException if the holder or item belongs to another delegate type.
    override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
        (holder as EditItemViewHolder.TournamentViewHolder).bind(item as EditItem.Content.Tournament)
    }
}
