/*
 * Creates the loading row of the league table list by inflating a progress layout into a
 * ProgressViewHolder for Progress items. The holder's bind is called with no arguments, so the
 * item never reaches it.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder.ProgressViewHolder
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableItemProgressBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressDelegate(
    private val inflater: LayoutInflater
) : AdapterDelegate<LeagueTableItem>, Themeable {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder = ProgressViewHolder(
        LeagueTableItemProgressBinding.inflate(inflater, parent, false)
    )

    override fun isFor(item: LeagueTableItem): Boolean = item is LeagueTableItem.Progress

    /**
     * The item is ignored, and the cast throws if the holder came from another delegate.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeagueTableItem) {
        (holder as ProgressViewHolder).bind()
    }

    override fun consumeTheme(theme: AppTheme) {
    }

    /**
     * Of the delegates here, only this one overrides canBeAsync, and it sets it to true.
     */
    override val canBeAsync: Boolean = true

    override val viewType: Int = 4
}
