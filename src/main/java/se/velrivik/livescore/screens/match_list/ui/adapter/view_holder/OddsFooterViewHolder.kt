/*
 * Shows a three-cell odds footer (home, draw, away) and lets the user pick or drop an outcome.
 * bind fills each cell the same way: styles it as selected or not, sets its tap to remove or add a
 * ChosenOutcome, writes the label and price text, and shows an arrow from the price change. The
 * top-level price properties turn each outcome's price into text in the item's odds format.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.content.res.ColorStateList
import android.widget.ImageView
import java.text.NumberFormat
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.odds.ChosenOutcome
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.domain.odds.Outcome
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.databinding.ItemMatchOddsFooterBinding
import se.velrivik.livescore.screens.match_list.ui.databinding.OddsCellBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.getDrawableCompat

class OddsFooterViewHolder(
    private val viewBinding: ItemMatchOddsFooterBinding,
    private val numberFormatter: NumberFormat,
    private val selectedColor: Int,
    private val deselectedColor: Int,
    private val onAddOutcome: (ChosenOutcome) -> Unit,
    private val onRemoveOutcome: (ChosenOutcome) -> Unit
) : DelegateViewHolder(viewBinding.root) {

    /**
     * Clears the background tint and uses the theme's cell text color for both lines, or
     * deselectedColor when the theme has none.
     */
    private fun OddsCellBinding.markDeselected(selectedColor: Int, deselectedColor: Int, theme: AppTheme) {
        root.backgroundTintList = null
        firstText.setTextColor(theme.cellTextColor ?: deselectedColor)
        secondText.setTextColor(theme.cellTextColor ?: deselectedColor)
    }

    /**
     * Tints the background with the theme accent; the label takes the theme text color and the
     * price takes selectedColor.
     */
    private fun OddsCellBinding.markSelected(selectedColor: Int, theme: AppTheme) {
        root.backgroundTintList = ColorStateList.valueOf(theme.accentColor)
        firstText.setTextColor(theme.textColor)
        secondText.setTextColor(selectedColor)
    }

    /**
     * A positive difference shows an up arrow, a negative one a down arrow; zero (or NaN, where
     * both comparisons are false) sets a null drawable, which also clears an arrow left from a
     * previous bind. For example 0.15 gives up, -0.2 gives down.
     */
    private fun ImageView.showArrowIfNeeded (priceDifference: Double) {
        val drawableId = when {
            priceDifference > 0 -> R.drawable.ic_arrow_up
            priceDifference < 0 -> R.drawable.ic_arrow_down
            else -> null
        }
        val drawable = drawableId?.let { context.getDrawableCompat(it) }
        setImageDrawable(drawable)
    }

    /**
     * Every cell is restyled on each bind, so a recycled cell does not keep the previous match's
     * selection style.
     */
    private fun OddsCellBinding.theme(selected: Boolean, selectedColor: Int, deselectedColor: Int, theme: AppTheme) {
        if (selected) {
            markSelected(selectedColor, theme)
        } else {
            markDeselected(selectedColor, deselectedColor, theme)
        }
    }

    fun bind(item: MatchListItem.Advert.MatchOddsFooter, appTheme: AppTheme) {
        viewBinding.homeOdds.apply {
            // Each outcome is a pair of the outcome and whether it is currently selected;
            // destructuring yields both.
            val (homeOutcome, selected) = item.homeOutcome
            theme(selected, selectedColor, deselectedColor, appTheme)
            // The listener captures selected as it was at bind time: a tap on a selected cell asks
            // to remove, on an unselected cell to add; the new style appears only after the item
            // is bound again.
            containerLayout.setOnClickListener {
                val chosenOutcome = ChosenOutcome.Home(
                    outcome = homeOutcome,
                    matchId = item.id,
                    oddsFormat = item.oddsFormat,
                    matchSourceId = item.matchSourceId,
                    marketSourceId = item.marketSourceId,
                )
                if (selected) onRemoveOutcome(chosenOutcome) else onAddOutcome(chosenOutcome)
            }
            // The home label is the number 1 run through numberFormatter, so it follows that
            // formatter's digits; the draw label is a literal "X" and away uses 2.
            firstText.setText(numberFormatter.format(1))
            secondText.setText(item.homePrice)
            iconImage.showArrowIfNeeded(homeOutcome.priceDifference)
        }

        viewBinding.drawOdds.apply {
            val (drawOutcome, selected) = item.drawOutcome
            theme(selected, selectedColor, deselectedColor, appTheme)
            containerLayout.setOnClickListener {
                val chosenOutcome = ChosenOutcome.Draw(
                    outcome = drawOutcome,
                    matchId = item.id,
                    oddsFormat = item.oddsFormat,
                    matchSourceId = item.matchSourceId,
                    marketSourceId = item.marketSourceId,
                )
                if (selected) onRemoveOutcome(chosenOutcome) else onAddOutcome(chosenOutcome)
            }
            firstText.setText("X")
            secondText.setText(item.drawPrice)
            iconImage.showArrowIfNeeded(drawOutcome.priceDifference)
        }

        viewBinding.awayOdds.apply {
            val (awayOutcome, selected) = item.awayOutcome
            theme(selected, selectedColor, deselectedColor, appTheme)
            containerLayout.setOnClickListener {
                val chosenOutcome = ChosenOutcome.Away(
                    outcome = awayOutcome,
                    matchId = item.id,
                    oddsFormat = item.oddsFormat,
                    matchSourceId = item.matchSourceId,
                    marketSourceId = item.marketSourceId,
                )
                if (selected) onRemoveOutcome(chosenOutcome) else onAddOutcome(chosenOutcome)
            }
            firstText.setText(numberFormatter.format(2))
            secondText.setText(item.awayPrice)
            iconImage.showArrowIfNeeded(awayOutcome.priceDifference)
        }
    }
}

/**
 * Decimal prices are formatted with two decimals, for example 2.5 becomes "2.50", using the
 * default locale, so the separator may be a comma; fraction and American prices are the strings
 * already held on the price.
 */
internal val MatchListItem.Advert.MatchOddsFooter.homePrice: String
    get() = when (oddsFormat) {
        OddsFormat.Decimal -> "%1.2f".format(homeOutcome.first.price.decimal)
        OddsFormat.Fraction -> homeOutcome.first.price.fraction
        OddsFormat.American -> homeOutcome.first.price.american
    }

/**
 * Same conversion as homePrice, applied to the draw outcome.
 */
internal val MatchListItem.Advert.MatchOddsFooter.drawPrice: String
    get() = when (oddsFormat) {
        OddsFormat.Decimal -> "%1.2f".format(drawOutcome.first.price.decimal)
        OddsFormat.Fraction -> drawOutcome.first.price.fraction
        OddsFormat.American -> drawOutcome.first.price.american
    }

/**
 * Same conversion as homePrice, applied to the away outcome.
 */
internal val MatchListItem.Advert.MatchOddsFooter.awayPrice: String
    get() = when (oddsFormat) {
        OddsFormat.Decimal -> "%1.2f".format(awayOutcome.first.price.decimal)
        OddsFormat.Fraction -> awayOutcome.first.price.fraction
        OddsFormat.American -> awayOutcome.first.price.american
    }
