/*
 * Adapter delegate for LeaderBoardItem.ShowAll rows: it inflates the show-all layout, passes each
 * new holder the click callback given at construction, and on bind hands the item to the holder.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.show_all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardShowAllBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShowAllDelegate(private val inflater: LayoutInflater, private val onClickListener: (View) -> Unit) : AdapterDelegate<LeaderBoardItem> {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = LeaderBoardShowAllBinding.inflate(inflater, parent, false)
        return ShowAllViewHolder(binding, onClickListener)
    }

    override fun isFor(item: LeaderBoardItem): Boolean = item is LeaderBoardItem.ShowAll

    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeaderBoardItem) {
        (holder as ShowAllViewHolder).bind(item as LeaderBoardItem.ShowAll)
    }

    /**
     * This is distinct from the progress row's type 1.
     */
    override val viewType = 4
}
