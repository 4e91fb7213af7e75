/*
 * Adapter delegate for LeaderBoardItem.Progress rows: isFor picks these items, onCreateViewHolder
 * inflates the progress layout into a ShimmerProgressViewHolder, and onBindViewHolder calls that
 * holder's bind.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.screens.leader_boards.R
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressDelegate(private val inflater: LayoutInflater) : AdapterDelegate<LeaderBoardItem> {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // The view is inflated with attachToRoot false, so it is not added to parent here; bind
        // only wraps the inflated view.
        val binding = LeaderBoardItemProgressBinding.bind(inflater.inflate(R.layout.leader_board_item_progress, parent, false))
        return ShimmerProgressViewHolder(binding)
    }

    override fun isFor(item: LeaderBoardItem): Boolean = item is LeaderBoardItem.Progress

    /**
     * The cast holds only when the holder came from this delegate's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeaderBoardItem) {
        (holder as ShimmerProgressViewHolder).bind()
    }

    /**
     * This differs from ShowAllDelegate's 4, so the two row kinds map to separate view types.
     */
    override val viewType = 1
}
