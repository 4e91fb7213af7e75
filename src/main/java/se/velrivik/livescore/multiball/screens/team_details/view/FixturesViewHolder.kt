package se.velrivik.livescore.multiball.screens.team_details.view

import android.view.View
import android.widget.TextView
import se.velrivik.livescore.R

/**
 * One fixture of FixturesCard (layout team_fixture): the date and competition above the match row,
 * and the message shown in place of the row when there is no match.
 */
class FixturesViewHolder(val cell: View) {
    val date: TextView = cell.findViewById(R.id.date)
    val label: TextView = cell.findViewById(R.id.label)
    val matchItemRoot: View = cell.findViewById(R.id.match_item)
    val matchItem: View = matchItemRoot
    val message: TextView = cell.findViewById(R.id.message)
}
