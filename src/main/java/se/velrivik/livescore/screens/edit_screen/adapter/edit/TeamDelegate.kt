/*
 * Builds and binds edit-screen rows for team entries. isFor claims only EditItem.Content.Team,
 * onCreateViewHolder inflates the shared edit_item layout into a TeamViewHolder that receives the
 * selection, expansion and reordering flags, the image loader and the callbacks, and
 * onBindViewHolder passes each item on to that holder. The casts in binding assume the manager
 * pairs this delegate's holders only with items for which isFor returned true.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class TeamDelegate(
    private val inflater: LayoutInflater,
    private val isSelectable: Boolean,
    private val isExpandable: Boolean,
    private val isReorderable: Boolean,
    private val imageLoader: ImageLoader,
    private val onRemoveClickListener: (EditItem.Content) -> Unit,
    private val onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
    private val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> },
) : AdapterDelegate<EditItem> {

    // Must differ from the viewType of every other delegate in the same manager;
    // TournamentDelegate uses 1.
    override val viewType: Int
        get() = 0

    override fun isFor(item: EditItem): Boolean = item is EditItem.Content.Team

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.edit_item, parent, false)
        return EditItemViewHolder.TeamViewHolder(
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

    // Throws ClassCastException if handed a holder or item from another delegate.
    override fun onBindViewHolder(holder: DelegateViewHolder, item: EditItem) {
        (holder as EditItemViewHolder.TeamViewHolder).bind(item as EditItem.Content.Team)
    }
}
