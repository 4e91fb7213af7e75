/*
 * Builds and binds the header rows of the league table list. isFor accepts only Header items,
 * onCreateViewHolder inflates the header layout into a HeaderViewHolder, and onBindViewHolder
 * passes the Header item to that holder. The tournament click callback given at construction goes
 * to every holder this delegate creates.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder.HeaderViewHolder
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableHeaderItemBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class HeaderDelegate(
    private val inflater: LayoutInflater,
    private val style: Int,
    private val onTournamentClick: (Tournament) -> Unit
) : AdapterDelegate<LeagueTableItem> {
    /**
     * The constructor's style value is passed on as the holder's dividerSize, and the layout is
     * inflated without being attached to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        HeaderViewHolder(
            viewBinding = LeagueTableHeaderItemBinding.inflate(inflater, parent, false),
            dividerSize = style,
            onClickListener = onTournamentClick
        )

    override fun isFor(item: LeagueTableItem): Boolean = item is LeagueTableItem.Header

    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeagueTableItem) {
        (holder as HeaderViewHolder).bind(item as LeagueTableItem.Header)
    }

    override val viewType: Int = 1
}
