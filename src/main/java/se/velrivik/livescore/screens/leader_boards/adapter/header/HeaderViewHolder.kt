/*
 * Styles a header row flat with the header background color and sets its title from the string
 * resource id carried by the item's type. The styling is applied again on every bind.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.header

import se.velrivik.livescore.screens.leader_boards.R
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardHeaderBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class HeaderViewHolder(private val viewBinding: LeaderBoardHeaderBinding) :
    DelegateViewHolder(viewBinding.root) {

    fun bind(item: LeaderBoardItem.Header) {
        viewBinding.root.elevation = 0f
        viewBinding.root.setBackgroundColor(viewBinding.root.context.getColor(R.color.leader_board_header_background))
        viewBinding.title.setText(item.type.resId)
    }
}
