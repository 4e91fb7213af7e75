/*
 * Supplies the row shown when there is no league table. It is a static empty-section message built
 * in code rather than inflated from a layout.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.delegate

import android.view.ViewGroup

import se.velrivik.livescore.screens.match_info.core.createEmptySectionMessageView
import se.velrivik.livescore.screens.match_info.league_table.R
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder.NoTableViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class NoTableDelegate : AdapterDelegate<LeagueTableItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // The message uses the no-table error string and a top margin of zero, and nothing is set
        // on it after creation.
        return NoTableViewHolder(
            createEmptySectionMessageView(
                context = parent.context,
                titleRes = R.string.mi_league_table_no_table_error,
                topMargin = 0
            ).apply {
                // Setting elevation to zero draws the message flat, without a shadow.
                elevation = 0f
            }
        )
    }

    override fun isFor(item: LeagueTableItem): Boolean = item is LeagueTableItem.NoTable

    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeagueTableItem) {
        // This only casts the holder, so nothing from the item is bound, and a holder of any other
        // type throws here.
        holder as NoTableViewHolder
    }

    override val viewType: Int = 2
}
