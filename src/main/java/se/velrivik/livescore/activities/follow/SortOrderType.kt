/*
 * Gives the sort choices of the top scorers spinner, each showing one localized label both as the
 * selected item and in the drop-down.
 */
package se.velrivik.livescore.activities.follow

import android.content.Context
import se.velrivik.livescore.R
import se.velrivik.livescore.adapters.SortSpinnerAdapter

enum class SortOrderType : SortSpinnerAdapter.SortBy {
    GOALS, MINS_PER_GOAL;

    override fun getDropDownLabel(context: Context) = getText(context)

    override fun getLabel(context: Context) = getText(context)

    /**
     * Both labels are looked up through the given context's resources.
     */
    fun getText(context: Context): String = when(this) {
        GOALS -> context.resources.getString(R.string.goals)
        MINS_PER_GOAL -> context.resources.getString(R.string.minsxgoal)
        else -> "ERROR!"
    }
}
