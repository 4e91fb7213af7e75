/*
 * Binds the "show all" row of the fixtures list and forwards each tap with both the item and the
 * tapped view, so the receiver can use that view as a shared element.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.databinding.ItemFixturesShowAllBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class FixturesShowAllViewHolder(
    private val viewBinding: ItemFixturesShowAllBinding,
    private val onClickListener: (item: MatchListItem.FixturesShowAll, clickedView: View) -> Unit,
) : DelegateViewHolder(viewBinding.root) {

    fun bind(item: MatchListItem.FixturesShowAll) {
        // A fixed transition name lets a shared-element transition find this view.
        viewBinding.showAllText.transitionName = "fixtures_shared_element"
        viewBinding.showAllText.setOnClickListener { onClickListener(item, it) }
    }
}
