/*
 * Lists the sort choices for the top scorers list; the spinner's selected label and its drop-down
 * entry both show the same localized text from getText.
 */
package se.velrivik.livescore.screens.top_scorers

import android.content.Context

import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.SortSpinnerAdapter

enum class SortOrderType(
) : SortSpinnerAdapter.SortBy {
    GOALS(
    ), MINS_PER_GOAL(
    );

    override fun getDropDownLabel(context: Context): String {
        return getText(context)
    }

    override fun getLabel(context: Context): String {
        return getText(context)
    }

    fun getText(context: Context): String {
        // The when is exhaustive over the enum, so a new constant needs its own branch here.
        return when (this) {
            GOALS -> context.resources.getString(R.string.goals)
            MINS_PER_GOAL -> context.resources.getString(R.string.minsxgoal)
        }
    }
}
