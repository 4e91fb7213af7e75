/*
 * Binds a show-all row by giving its root a fixed transition name and by forwarding clicks on the
 * show-all text to the callback with the root, not the text, as argument.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.show_all

import android.view.View
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardShowAllBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ShowAllViewHolder(
    private val viewBinding: LeaderBoardShowAllBinding,
    private val onClickListener: (View) -> Unit
) : DelegateViewHolder(viewBinding.root) {

    fun bind(item: LeaderBoardItem.ShowAll) {
        viewBinding.root.transitionName = "leader_board_shared_element"
        viewBinding.showAllText.setOnClickListener { onClickListener(viewBinding.root) }
    }
}
