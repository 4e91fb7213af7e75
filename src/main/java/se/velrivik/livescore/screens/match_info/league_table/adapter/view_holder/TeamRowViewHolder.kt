/*
 * Binds one team's standings row from a LeagueTableItem.TeamRow, using display settings such as
 * the number format, theme, paddings and divider size that the constructor takes once. Each bind
 * rebuilds the row's height and padding from the divider flags, then loads the team image through
 * ImageLoader. It then fills the rank, the name, the live status or rank change arrows, the form
 * and odds area, and the stat columns. Sizes and visibility are set again on every call, because
 * the holder is reused for other teams.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter.view_holder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.ImageViewCompat
import java.text.NumberFormat
import java.util.Locale
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.imageUrl
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.match_info.league_table.R
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.MatchRowLiveStatus
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableTeamRowItemBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeInvisible
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.displayName

/**
 * teamNameUModifier is passed unchanged to displayName for the team name; formIconPadding and
 * formIconTopPadding space the form icons.
 */
class TeamRowViewHolder(
    private val teamNameUModifier: String,
    viewBinding: LeagueTableTeamRowItemBinding,
    private val imageLoader: ImageLoader,
    private val numberFormat: NumberFormat,
    private val appTheme: AppTheme,
    private val formIconPadding: Int,
    private val formIconTopPadding: Int,
    private val dividerSize: Int,
    private val onClickListener: (Team) -> Unit
) : DelegateViewHolder(viewBinding.root) {

    // Columns one to seven and the last column show played, wins, draws, losses, goals for, goals
    // against, goal difference and points; rowExtraText is the rank, rowTrailingText the team name,
    // rowImageOne the flag, rowImageTwo and rowImageThree the rank up and down arrows, rowImageFour
    // the live status, infoLayout the form icons.
    private val binding = viewBinding

    fun bind(item: LeagueTableItem.TeamRow) {
        val context = itemView.context
        binding.apply {

            // Resetting to the base height first keeps the += in the branches below from piling up
            // when a reused holder is bound again.
            root.updateLayoutParams {
                this.height = context.resources.getDimension(R.dimen.b).toInt()
            }
            root.updatePaddingRelative(
                start = root.paddingStart,
                top = 0,
                end = root.paddingEnd,
                bottom = 0
            )
            val dividerInfo = item.dividerInfo
            val shouldExpandBottom = dividerInfo.shouldExpandBottom
            val shouldExpandTop = dividerInfo.shouldExpandTop
            // Each side that dividerInfo expands adds dividerSize to the height and as padding.
            // For example, with only shouldExpandBottom set and dividerSize 3, the row is 3 px
            // taller, with 3 px bottom padding and no top padding.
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
                        this.height = context.resources.getDimension(R.dimen.b).toInt()
                    }
                    root.updatePaddingRelative(
                            start = root.paddingStart,
                            top = 0,
                            end = root.paddingEnd,
                            bottom = 0
                        )
                }
            }
            // Only rows outside the full table are clickable, and a click passes item.team to
            // onClickListener.
            if(!item.isFullTable){
                binding.root.setOnClickListener { onClickListener(item.team) }
            }
            // The team image goes into rowImageOne, with drawable d shown if loading fails.
            val imageRequest =
                ImageRequest.Builder()
                    .from(item.team.imageUrl)
                    .errorPlaceHolder(R.drawable.d)
                    .into(rowImageOne)
                    .build()
            imageLoader.load(imageRequest)

            rowExtraText.text = numberFormat.format(item.rank)
            // Highlighted rows use text style a for the team name and other rows use style b.
            rowTrailingText.setTextAppearance(if (item.isHighLighted) R.style.a else R.style.b)
            rowTrailingText.text = item.team.displayName(teamNameUModifier)

            // A visible live status takes the place of the rank arrows. Both arrows are made
            // invisible so they keep their space, and rowImageFour is tinted with the theme accent
            // color when live, or with color e otherwise.
            when(val liveStatus = item.matchRowLiveStatus){
                is MatchRowLiveStatus.Visible -> {
                    rowImageTwo.makeInvisible()
                    rowImageThree.makeInvisible()
                    rowImageFour.makeVisible()
                    rowImageFour.setColorFilter(
                        when (liveStatus.isLive) {
                            true -> appTheme.accentColor
                            false -> context.getColor(R.color.e)
                        }
                    )
                }
                // With no live status, the live icon is gone and the sign of rankChange picks an
                // arrow: 2 shows rowImageTwo, -1 shows rowImageThree, and 0 shows neither.
                MatchRowLiveStatus.NotVisible -> {
                    rowImageFour.makeGone()
                    rowExtraText.text = numberFormat.format(item.rank)
                    rowImageTwo.visibility =
                        if (item.rankChange > 0) View.VISIBLE
                        else View.INVISIBLE
                    rowImageThree.visibility =
                        if (item.rankChange < 0) View.VISIBLE
                        else View.INVISIBLE
                }
            }.exhaustive
            // The info area is hidden only when there is no form and no odds to show.
            when {
                item.form == null && item.showOdds.not() -> {
                    infoLayout.makeGone()
                }
                else -> {
                    // Old icons are cleared first because views are added on every bind; without
                    // this, a reused holder would keep the icons of the team it held before.
                    infoLayout.removeAllViews()
                    infoLayout.makeVisible()

                    val formList = item.form
                    // Icons are added from the last form entry back to the first, and the icon
                    // added last gets twice formIconPadding as end padding. For form W, D, L the
                    // icons come as L, D, W, and only W, at index 2 of a list of size 3, gets the
                    // doubled padding.
                    formList?.asReversed()?.forEachIndexed { index, form ->
                        val imageViewTeamForm = ImageView(context)
                        imageViewTeamForm.setPaddingRelative(imageViewTeamForm.paddingStart, formIconTopPadding,
                            if (index + 1 == formList.size) formIconPadding * 2 else formIconPadding,
                            imageViewTeamForm.paddingBottom)
                        imageViewTeamForm.setImageResource(R.drawable.c)
                        // Every icon uses the same drawable, tinted by its character: 'L' gives
                        // color b, 'W' gives color c, and any other character gives color a.
                        ImageViewCompat.setImageTintList(imageViewTeamForm, ColorStateList.valueOf(
                            when (form) {
                                'L' -> context.getColor(R.color.b)
                                'W' -> context.getColor(R.color.c)
                                else -> context.getColor(R.color.a)
                            }
                        ))
                        infoLayout.addView(imageViewTeamForm)
                    }

                    if (item.showOdds) {
                        // The odds view is inflated without a parent and placed after any form
                        // icons.
                        infoLayout.addView(View.inflate(context, R.layout.g, null))
                    }
                }
            }
            columnOneText.text = numberFormat.format(item.played)
            val diff = item.goalsFor - item.goalsAgainst
            // Only a positive difference gets an explicit plus sign. For example, 12 for and 7
            // against show +5, while a negative or zero difference is left to numberFormat, such
            // as -5 or 0.
            columnSevenText.text =
                when {
                    diff > 0 -> String.format(Locale.getDefault(), "%s%d", "+", diff)
                    else -> numberFormat.format(diff)
                }
            columnLastText.text = numberFormat.format(item.points)
            // The five middle stat columns are filled only in the full table and are gone
            // otherwise, matching the headers that HeaderViewHolder shows.
            when{
                item.isFullTable -> {
                    columnTwoText.makeVisible()
                    columnTwoText.text = numberFormat.format(item.wins)
                    columnThreeText.makeVisible()
                    columnThreeText.text = numberFormat.format(item.draws)
                    columnFourText.makeVisible()
                    columnFourText.text = numberFormat.format(item.losses)
                    columnFiveText.makeVisible()
                    columnFiveText.text = numberFormat.format(item.goalsFor)
                    columnSixText.makeVisible()
                    columnSixText.text = numberFormat.format(item.goalsAgainst)
                }
                else -> {
                    columnTwoText.makeGone()
                    columnThreeText.makeGone()
                    columnFourText.makeGone()
                    columnFiveText.makeGone()
                    columnSixText.makeGone()
                }
            }
        }
    }
}
