/*
 * Defines a bet-builder item that can be shown, hidden, given odds text and a counter, made
 * clickable and recolored. The create factory wraps a BetBuilderBinding in BetBuilderItemImpl,
 * which applies these calls to the view.
 */
package se.velrivik.livescore.utils.uikit.bet_builder

import android.view.View

import se.velrivik.livescore.utils.uikit.databinding.BetBuilderBinding

interface BetBuilderItem {

    val view: View

    fun hide()

    fun show()

    fun setOddsCoefficient(coefficient: String?)

    fun setOddsCounter(counter: Int)

    fun setOnClickListener(onClickListener: (View) -> Unit)

    fun setBackgroundColor(backgroundColor: Int)

    fun setCounterBackground(accentColor: Int)

    fun setItemTextColor(textColor: Int)

    companion object {
        // Each call returns a new BetBuilderItemImpl.
        fun create(viewBinding: BetBuilderBinding): BetBuilderItem {
            return BetBuilderItemImpl(viewBinding)
        }
    }
}
