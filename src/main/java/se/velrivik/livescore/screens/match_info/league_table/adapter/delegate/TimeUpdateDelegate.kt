/*
 * Provides the update-time row of the league table. isFor matches TimeUpdate items, and each one
 * gets a TimeUpdateViewHolder inflated from the time-update layout and is bound to it. The single
 * TimeProvider given at construction is shared by every holder.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder.TimeUpdateViewHolder
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableTimeUpdateItemBinding
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TimeUpdateDelegate(
    private val inflater: LayoutInflater,
    private val timeProvider: TimeProvider
) : AdapterDelegate<LeagueTableItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        TimeUpdateViewHolder(
            viewBinding = LeagueTableTimeUpdateItemBinding.inflate(inflater, parent, false),
            timeProvider = timeProvider
        )

    override fun isFor(item: LeagueTableItem): Boolean = item is LeagueTableItem.TimeUpdate

    /**
     * The casts assume this delegate's own holder and an item that passed isFor, and anything else
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeagueTableItem) {
        (holder as TimeUpdateViewHolder).bind(item as LeagueTableItem.TimeUpdate)
    }

    override val viewType: Int = 3
}
