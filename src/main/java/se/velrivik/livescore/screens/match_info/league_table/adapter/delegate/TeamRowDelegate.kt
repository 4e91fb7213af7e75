/*
 * Creates and binds one row per team in the league table. Each TeamRowViewHolder is inflated from
 * the team row layout and receives the same image loader, number formatter, theme, paddings,
 * divider size and team click callback, so all rows share these. The bind step then gives the
 * holder its TeamRow item. This delegate accepts only TeamRow items and uses view type 0.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.NumberFormat

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder.TeamRowViewHolder
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableTeamRowItemBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

/**
 * Paddings, theme, formatter, image loader and click callback are fixed at construction
 * and handed to every holder. Changing any of them means building a new delegate and new holders.
 */
class TeamRowDelegate(
    private val teamNameUModifier: String,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val numberFormat: NumberFormat,
    private val cellPadding: Int,
    private val formIconTopPadding: Int,
    private val dividerSize: Int,
    private val appTheme: AppTheme,
    private val onTeamClick: (Team) -> Unit
) : AdapterDelegate<LeagueTableItem> {


    /**
     * cellPadding reaches the holder as formIconPadding, next to formIconTopPadding, and
     * teamNameUModifier is passed through unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        TeamRowViewHolder(
            teamNameUModifier = teamNameUModifier,
            viewBinding = LeagueTableTeamRowItemBinding.inflate(inflater, parent, false),
            imageLoader = imageLoader,
            numberFormat = numberFormat,
            appTheme = appTheme,
            formIconPadding = cellPadding,
            formIconTopPadding = formIconTopPadding,
            dividerSize = dividerSize,
            onClickListener = onTeamClick
        )

    override fun isFor(item: LeagueTableItem): Boolean {
        return item is LeagueTableItem.TeamRow
    }

    /**
     * Both casts assume the holder came from onCreateViewHolder above and the item passed isFor,
     * and any mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeagueTableItem) {
        (holder as TeamRowViewHolder).bind(item as LeagueTableItem.TeamRow)
    }

    override val viewType: Int = 0
}
