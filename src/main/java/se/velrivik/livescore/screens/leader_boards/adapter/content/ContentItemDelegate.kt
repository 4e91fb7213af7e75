/*
 * Turns LeaderBoardItem.Content entries into player rows. isFor selects this delegate.
 * onCreateViewHolder inflates the row layout and builds a ContentItemViewHolder that shares the
 * number format, the image loader and the click callback. onBindViewHolder then hands each item to
 * that holder.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.content

import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.NumberFormat
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.leader_boards.R
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardPlayerItemBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ContentItemDelegate(
    private val numberFormat: NumberFormat,
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val onClickCallback: (LeaderBoardItem.Content) -> Unit
) : AdapterDelegate<LeaderBoardItem> {

    /**
     * This differs from the 2 and 3 used by the empty stub and header delegates, so each row kind
     * keeps its own view type.
     */
    override val viewType: Int = 0
    override fun isFor(item: LeaderBoardItem) = item is LeaderBoardItem.Content

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = LeaderBoardPlayerItemBinding.bind(inflater.inflate(R.layout.leader_board_player_item, parent, false))
        return ContentItemViewHolder(numberFormat, imageLoader, binding, onClickCallback)
    }

    /**
     * Both casts assume isFor accepted the item and that this delegate created the holder; any
     * other pairing throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeaderBoardItem) {
        (holder as ContentItemViewHolder).bind(item as LeaderBoardItem.Content)
    }
}
