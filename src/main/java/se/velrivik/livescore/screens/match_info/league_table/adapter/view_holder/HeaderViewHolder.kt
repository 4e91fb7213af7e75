/*
 * Binds the header row of a league table. It sizes the row for the dividers around it and shows
 * the item's name, or the tournament name when the item has none. In the full table it also shows
 * the five stat column headers. bind resets the height and vertical padding first, then grows the
 * row by dividerSize on each side that the item's dividerInfo asks for, as TeamRowViewHolder does
 * for team rows.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder

import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.R
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableHeaderItemBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.visibleIf

class HeaderViewHolder(
    viewBinding: LeagueTableHeaderItemBinding,
    private val dividerSize: Int,
    private val onClickListener: (Tournament) -> Unit
) : DelegateViewHolder(viewBinding.root) {

    // Columns as in the team rows: columnTwoText to columnSixText are wins, draws, losses, goals
    // for and goals against; headerExtraText is the tournament name.
    private val binding = viewBinding

    fun bind(item: LeagueTableItem.Header) {
        val res = itemView.context.resources
        val dividerInfo = item.dividerInfo
        val shouldExpandBottom = dividerInfo.shouldExpandBottom
        val shouldExpandTop = dividerInfo.shouldExpandTop

        binding.apply {
            // Height and vertical padding are reset to the base values before the branches below,
            // because the expanding branches add to the current height with +=, and a reused
            // holder would otherwise grow by dividerSize on every bind.
            root.updateLayoutParams {
                this.height = res.getDimension(R.dimen.a).toInt()
            }
            root.updatePaddingRelative(
                start = root.paddingStart,
                top = 0,
                end = root.paddingEnd,
                bottom = 0
            )
            // Each expanded side adds dividerSize to the height and the same amount as padding on
            // that side, so the content keeps its base height. For example, a 40 px base,
            // dividerSize 2 and both flags give height 44 with 2 px top and bottom padding; start
            // and end padding are left unchanged.
            when {
                shouldExpandBottom && shouldExpandTop -> {
                    root.updateLayoutParams { this.height += dividerSize * 2 }
                    root.updatePaddingRelative(
                        top = dividerSize,
                        bottom = dividerSize)
                }
                shouldExpandTop -> {
                    root.updateLayoutParams { this.height += dividerSize }
                    root.updatePaddingRelative(
                        top = dividerSize,
                        bottom = 0
                    )
                }
                shouldExpandBottom -> {
                    root.updateLayoutParams { this.height += dividerSize }
                    root.updatePaddingRelative(
                        top = 0,
                        bottom = dividerSize
                    )
                }
                else -> {
                    root.updateLayoutParams {
                        this.height = res.getDimension(R.dimen.a).toInt()
                    }
                    root.updatePaddingRelative(
                        start = root.paddingStart,
                        top = 0,
                        end = root.paddingEnd,
                        bottom = 0
                    )
                }
            }
            // Only when isFullTable is false does the row get a click handler, which passes
            // item.tournament to onClickListener.
            if(!item.isFullTable){
                binding.root.setOnClickListener { onClickListener(item.tournament) }
            }
            binding.headerExtraText.text = item.name ?: item.tournament.name
            // The five stat headers follow isFullTable, matching TeamRowViewHolder, which hides
            // the same five columns in rows outside the full table.
            binding.columnTwoText.visibleIf(item.isFullTable)
            binding.columnThreeText.visibleIf(item.isFullTable)
            binding.columnFourText.visibleIf(item.isFullTable)
            binding.columnFiveText.visibleIf(item.isFullTable)
            binding.columnSixText.visibleIf(item.isFullTable)
        }
    }

}
