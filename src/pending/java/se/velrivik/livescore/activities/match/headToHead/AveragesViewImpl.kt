/*
 * Fills the pre-match average age and height cells for both teams from a MatchInfo and sets which
 * sections are visible. Each average pair that is present is formatted to one decimal, placed into
 * a string resource and shown with the team name as subtext. A section whose pair is null is
 * hidden, and the whole card is hidden when both pairs are null.
 */
package se.velrivik.livescore.activities.match.headToHead

import android.view.View
import java.math.RoundingMode
import java.text.DecimalFormat
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.view.PreMatchCell

class AveragesViewImpl(private val rootView: View) : AveragesView {
    /**
     * Uses the default HALF_EVEN rounding, so 24.25 gives "24.2", and the optional integer digit
     * turns 0.5 into ".5".
     */
    private val ageFormat = DecimalFormat("#.0")
    /**
     * Uses HALF_UP rounding, so 181.25 formats as "181.3" rather than "181.2".
     */
    private val heightFormat = DecimalFormat("#.0").also { it.roundingMode = RoundingMode.HALF_UP }

    private val teamStatsCardView: View = rootView.findViewById(R.id.team_stats_card_view)
    private val ageAverageContainer: View = rootView.findViewById(R.id.age_average_container)
    private val heightAverageContainer: View = rootView.findViewById(R.id.height_average_container)

    private val homeAgeCell: AverageCellHolder = AverageCellHolder(rootView.findViewById(R.id.avg_age_home_team) as PreMatchCell)
    private val awayAgeCell: AverageCellHolder = AverageCellHolder(rootView.findViewById(R.id.avg_age_away_team) as PreMatchCell)
    private val homeHeightCell: AverageCellHolder = AverageCellHolder(rootView.findViewById(R.id.avg_height_home_team) as PreMatchCell)
    private val awayHeightCell: AverageCellHolder = AverageCellHolder(rootView.findViewById(R.id.avg_height_away_team) as PreMatchCell)

    override fun applyAverages(matchInfo: MatchInfo) {
        val averageAges = matchInfo.averageAges
        if (averageAges != null) {
            // The first component is the home value and the second is the away value.
            val (homeAverageAge, awayAverageAge) = averageAges
            populateAvgCell(homeAgeCell, formatAverageAgeString(homeAverageAge), matchInfo.homeTeam.name)
            populateAvgCell(awayAgeCell, formatAverageAgeString(awayAverageAge), matchInfo.awayTeam.name)
        }

        val averageHeights = matchInfo.averageHeights
        if (averageHeights != null) {
            val (homeAverageHeight, awayAverageHeight) = averageHeights
            populateAvgCell(homeHeightCell, formatAverageHeightString(homeAverageHeight), matchInfo.homeTeam.name)
            populateAvgCell(awayHeightCell, formatAverageHeightString(awayAverageHeight), matchInfo.awayTeam.name)
        }

        // Visibility is set after the cells are filled, so the cells of a null pair keep their
        // earlier text but end up hidden.
        val shouldDisplayAverageAge = matchInfo.averageAges != null
        val shouldDisplayAverageHeight = matchInfo.averageHeights != null

        visibleIf(ageAverageContainer, shouldDisplayAverageAge)
        visibleIf(heightAverageContainer, shouldDisplayAverageHeight)
        // The card stays visible if at least one section has data.
        visibleIf(teamStatsCardView, shouldDisplayAverageAge || shouldDisplayAverageHeight)
    }

    private fun formatAverageAgeString(age: Float): String {
        // The formatted number is the format argument of a string resource referenced by its raw
        // numeric id.
        return rootView.context.resources.getString(2131951630, ageFormat.format(age))
    }

    private fun formatAverageHeightString(height: Float): String {
        return rootView.context.resources.getString(2131951628, heightFormat.format(height))
    }

    private fun populateAvgCell(cell: AverageCellHolder, displayText: String, description: String) {
        cell.preMatchCell.text = displayText
        cell.preMatchCell.subText = description
        // INVISIBLE hides the icon but keeps its layout space.
        cell.icon.visibility = View.INVISIBLE
    }
}
