/*
 * Binds the row that says how long ago the table was updated. The text comes from
 * textUpdatedDistanceBetween, given the item's timestamp and the current time, both as zoned times
 * from the same TimeProvider.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder

import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableTimeUpdateItemBinding
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.textUpdatedDistanceBetween

class TimeUpdateViewHolder(
    viewBinding: LeagueTableTimeUpdateItemBinding,
    private val timeProvider: TimeProvider
) : DelegateViewHolder(viewBinding.rootView) {

    private val binding = viewBinding

    fun bind(item: LeagueTableItem.TimeUpdate) {
        val context = itemView.context
        binding.apply {
            // The text is worked out once per bind, so it changes only when the adapter binds the
            // row again.
            timeUpdateText.text = context.textUpdatedDistanceBetween(
                timeProvider.zonedDateTime(item.timeStamp.time), timeProvider.nowZonedDateTime())
        }
    }
}
