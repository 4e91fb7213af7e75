/*
 * Contract for a bet-builder view: click handling, odds count, preformatted coefficient text, and
 * showing or hiding it.
 */
package se.velrivik.livescore.core

import android.view.View

interface BetBuilderAware {

    fun setOnClickListener(listener: (View) -> Unit)
    fun setOddsCounter(counter: Int)
    fun setOddsCoefficient(coefficient: String)
    fun showBetBuilder()
    fun hideBetBuilder()
}
