package se.velrivik.livescore.activities.match.matchInfo

import android.view.View
import se.velrivik.livescore.R
import se.velrivik.livescore.view.PreMatchCell

/**
 * One average cell of the team stats card (age or height of one team): its pre-match cell and icon.
 */
class AverageCellHolder(view: View) {
    val preMatchCell: PreMatchCell = view.findViewById(R.id.pre_match_cell)
    val icon: View = view.findViewById(R.id.icon)
}
