/*
 * Creates header rows for LeaderBoardItem.Header. The header layout is inflated through view
 * binding without attaching it to the parent. Each header item is then passed to a
 * HeaderViewHolder, which sets its title.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.header

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardHeaderBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class HeaderDelegate(private val inflater: LayoutInflater) : AdapterDelegate<LeaderBoardItem> {

    override val viewType: Int = 3
    override fun isFor(item: LeaderBoardItem) = item is LeaderBoardItem.Header

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val viewBinding = LeaderBoardHeaderBinding.inflate(inflater, parent, false)
        return HeaderViewHolder(viewBinding)
    }

    /**
     * The casts assume isFor matched the item and that this delegate made the holder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeaderBoardItem) {
        (holder as HeaderViewHolder).bind(item as LeaderBoardItem.Header)
    }
}
