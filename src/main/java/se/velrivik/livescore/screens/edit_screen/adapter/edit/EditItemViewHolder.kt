/*
 * Binds the edit-screen list rows for tournaments, teams, top hits, recent searches and ads onto
 * one shared row layout. The abstract base looks up the row's views, then wires drag, click and
 * remove behaviour once at construction from fixed flags, so a holder keeps that setup for its
 * whole life. Each nested holder's bind loads the item's badge through the ImageLoader with a
 * placeholder from getPlaceHolder and fills in the title and subtitle. Four of the five also
 * re-attach the remove handler to the current item. Click and long-press events go to
 * caller-supplied callbacks together with the holder itself.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.visibleIf

abstract class EditItemViewHolder(
    view: View,
    protected val isDraggable: Boolean = false,
    protected val isClickable: Boolean = false,
    protected val isRemovable: Boolean,
    protected val imageLoader: ImageLoader,
    protected val onLongPressCallback: (View, DelegateViewHolder) -> Boolean = { _, _ -> false },
    protected val onClickCallback: (View, DelegateViewHolder) -> Unit = { _, _ -> },
    protected val onRemoveClickListener: (EditItem.Content) -> Unit
) : DelegateViewHolder(view) {

    // Outer card whose top and bottom margins are zeroed for rows that cannot be dragged. Its
    // layout params must be MarginLayoutParams, or initDraggable throws ClassCastException.
    protected val frame: CardView =
        itemView.findViewById(R.id.frame)
    // Receives both the click listener and the long-press listener, so the callbacks get this view
    // as their View argument.
    protected val root: LinearLayout =
        itemView.findViewById(R.id.root)

    protected val badge: ImageView =
        itemView.findViewById(R.id.badge)
    protected val title: TextView =
        itemView.findViewById(R.id.title)
    protected val subtitle: TextView =
        itemView.findViewById(R.id.subtitle)

    protected val dragAndDrop: View = itemView.findViewById(R.id.drag_and_drop)

    protected val removeButton: View =
        itemView.findViewById(R.id.remove)

    // Runs after the view lookups above because Kotlin initializes in declaration order. The
    // helpers read frame, root, dragAndDrop and removeButton, so moving this block above those
    // properties would hand them uninitialized fields.
    init {
        initDraggable(isDraggable)
        initClickable(isClickable)
        initRemovable(isRemovable)
    }

    // When clickable is false, no listener is set, so taps on root never reach onClickCallback.
    private fun initClickable(clickable: Boolean) {
        if (clickable) {
            root.setOnClickListener {
                onClickCallback(it, this)
            }
        }
    }

    // The drag handle's visibility follows the flag through visibleIf. Only draggable rows get a
    // long-press listener, and the callback's Boolean is returned as the listener's result.
    // Android reads that result to decide whether the press was consumed, and the default callback
    // returns false.
    private fun initDraggable(draggable: Boolean) {
        dragAndDrop.visibleIf(draggable)
        if (draggable) {
            root.setOnLongClickListener {
                onLongPressCallback(it, this)
            }
        } else {
            (frame.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
                bottomMargin = 0
            }
        }
    }

    // Only visibility is set here. The remove click handler is attached in each bind so that it
    // captures the item currently shown.
    private fun initRemovable(removable: Boolean) {
        removeButton.visibleIf(removable)
    }

    // Player variants map to player_placeholder, while team and tournament variants map to
    // team_placeholder. Each Empty case yields -1 instead of a drawable id. TopHit is resolved by
    // its type field, not its class, so a TopHit with type PLAYER gets player_placeholder.
    @DrawableRes
    protected fun getPlaceHolder(item: EditItem.Content): Int = when (item) {
        is EditItem.Content.Tournament -> R.drawable.team_placeholder
        is EditItem.Content.Team -> R.drawable.team_placeholder
        EditItem.Content.RecentSearch.Empty -> -1
        is EditItem.Content.RecentSearch.Player -> R.drawable.player_placeholder
        is EditItem.Content.RecentSearch.Team -> R.drawable.team_placeholder
        is EditItem.Content.RecentSearch.Tournament -> R.drawable.team_placeholder
        is EditItem.Content.TopHit -> when (item.type) {
            EditItem.Content.TopHit.TopHitType.EMPTY -> -1
            EditItem.Content.TopHit.TopHitType.PLAYER -> R.drawable.player_placeholder
            EditItem.Content.TopHit.TopHitType.TEAM -> R.drawable.team_placeholder
            EditItem.Content.TopHit.TopHitType.TOURNAMENT -> R.drawable.team_placeholder
        }
        EditItem.Content.Ad.Empty -> -1
        is EditItem.Content.Ad.Player -> R.drawable.player_placeholder
        is EditItem.Content.Ad.Team -> R.drawable.team_placeholder
        is EditItem.Content.Ad.Tournament -> R.drawable.team_placeholder
    }

    // By default this holder is clickable, not draggable and not removable.
    class TopHitViewHolder(
        view: View,
        draggable: Boolean = false,
        clickable: Boolean = true,
        removable: Boolean = false,
        imageLoader: ImageLoader,
        onRemoveClickListener: (EditItem.Content) -> Unit,
        onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
        onClickCallback: (View, DelegateViewHolder) -> Unit
    ) : EditItemViewHolder(
        view,
        draggable,
        clickable,
        removable,
        imageLoader,
        onLongPressCallback = onLongPressCallback,
        onClickCallback = onClickCallback,
        onRemoveClickListener = onRemoveClickListener
    ) {

        /**
         * The same placeholder is used while loading and on error, so a failed badge looks the
         * same as one still loading.
         */
        fun bind(item: EditItem.Content.TopHit) {
            val placeHolder = getPlaceHolder(item)
            imageLoader.load(
                ImageRequest.Builder()
                    .from(item.badge)
                    .into(badge).placeHolder(placeHolder).errorPlaceHolder(placeHolder)
                    .forceLoading()
                    .build()
            )
            title.text = item.title
            subtitle.text = item.subtitle
        }
    }

    // Unlike the top-hit, recent-search and ad holders, Tournament and Team take every flag
    // explicitly with no defaults.
    class TournamentViewHolder(
        view: View,
        draggable: Boolean,
        clickable: Boolean,
        removable: Boolean,
        imageLoader: ImageLoader,
        onRemoveClickListener: (EditItem.Content) -> Unit,
        onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
        onClickCallback: (View, DelegateViewHolder) -> Unit
    ) : EditItemViewHolder(
        view,
        draggable,
        clickable,
        removable,
        imageLoader,
        onLongPressCallback = onLongPressCallback,
        onClickCallback = onClickCallback,
        onRemoveClickListener = onRemoveClickListener
    ) {

        fun bind(item: EditItem.Content.Tournament) {
            val placeHolder = getPlaceHolder(item)
            imageLoader.load(
                ImageRequest.Builder()
                    .from(item.badge)
                    .into(badge).placeHolder(placeHolder).errorPlaceHolder(placeHolder)
                    .forceLoading()
                    .build()
            )
            title.text = item.title
            subtitle.text = item.subtitle
            // Reassigned on every bind because holders are reused. The lambda captures this item,
            // so a reused holder reports the row it currently shows.
            removeButton.setOnClickListener { onRemoveClickListener(item) }
        }
    }

    class TeamViewHolder(
        view: View,
        draggable: Boolean,
        clickable: Boolean,
        removable: Boolean,
        imageLoader: ImageLoader,
        onRemoveClickListener: (EditItem.Content) -> Unit,
        onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
        onClickCallback: (View, DelegateViewHolder) -> Unit
    ) : EditItemViewHolder(
        view,
        draggable,
        clickable,
        removable,
        imageLoader,
        onLongPressCallback = onLongPressCallback,
        onClickCallback = onClickCallback,
        onRemoveClickListener = onRemoveClickListener
    ) {
        fun bind(item: EditItem.Content.Team) {
            val placeHolder = getPlaceHolder(item)
            imageLoader.load(
                ImageRequest.Builder()
                    .from(item.badge)
                    .into(badge).placeHolder(placeHolder).errorPlaceHolder(placeHolder)
                    .forceLoading()
                    .build()
            )
            title.text = item.title
            subtitle.text = item.subtitle
            removeButton.setOnClickListener { onRemoveClickListener(item) }
        }
    }


    // By default this holder is clickable and removable but not draggable.
    class RecentSearchViewHolder(
        view: View,
        draggable: Boolean = false,
        clickable: Boolean = true,
        removable: Boolean = true,
        imageLoader: ImageLoader,
        onRemoveClickListener: (EditItem.Content) -> Unit,
        onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
        onClickCallback: (View, DelegateViewHolder) -> Unit
    ) : EditItemViewHolder(
        view,
        draggable,
        clickable,
        isRemovable = removable,
        imageLoader = imageLoader,
        onLongPressCallback = onLongPressCallback,
        onClickCallback = onClickCallback,
        onRemoveClickListener = onRemoveClickListener,
    ) {

        /**
         * Accepts every RecentSearch, including Empty, whose placeholder resolves to -1. The same
         * request shape is used for all subtypes.
         */
        fun bind(item: EditItem.Content.RecentSearch) {
            val placeHolder = getPlaceHolder(item)
            imageLoader.load(
                ImageRequest.Builder()
                    .from(item.badge)
                    .into(badge).placeHolder(placeHolder).errorPlaceHolder(placeHolder)
                    .forceLoading()
                    .build()
            )
            title.text = item.title
            subtitle.text = item.subtitle
            removeButton.setOnClickListener { onRemoveClickListener(item) }
        }
    }

    // By default this holder is clickable and removable but not draggable, the same as recent
    // searches.
    class AdViewHolder(
        view: View,
        draggable: Boolean = false,
        clickable: Boolean = true,
        removable: Boolean = true,
        imageLoader: ImageLoader,
        onRemoveClickListener: (EditItem.Content) -> Unit,
        onLongPressCallback: (View, DelegateViewHolder) -> Boolean,
        onClickCallback: (View, DelegateViewHolder) -> Unit
    ) : EditItemViewHolder(
        view,
        draggable,
        clickable,
        isRemovable = removable,
        imageLoader = imageLoader,
        onLongPressCallback = onLongPressCallback,
        onClickCallback = onClickCallback,
        onRemoveClickListener = onRemoveClickListener,
    ) {

        /**
         * Every Ad subtype is bound the same way. Only the placeholder differs, and Ad.Empty gets
         * -1.
         */
        fun bind(item: EditItem.Content.Ad) {
            val placeHolder = getPlaceHolder(item)
            imageLoader.load(
                ImageRequest.Builder()
                    .from(item.badge)
                    .into(badge).placeHolder(placeHolder).errorPlaceHolder(placeHolder)
                    .forceLoading()
                    .build()
            )
            title.text = item.title
            subtitle.text = item.subtitle
            removeButton.setOnClickListener { onRemoveClickListener(item) }
        }
    }

}
