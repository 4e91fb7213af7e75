/*
 * Fills a team statistics card with home and away average age and height. Each average is
 * formatted to one decimal place and inserted into a string resource. Views are looked up once at
 * construction, so an instance is bound to one inflated layout. applyAverages writes the cells for
 * whichever averages exist, then sets the visibility of each row and of the whole card.
 */
package se.velrivik.livescore.activities.match.matchInfo

import android.view.View
import java.math.RoundingMode
import java.text.DecimalFormat
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.utils.android.visibleIf

class AveragesViewImpl(private val rootView: View) : AveragesView {

    private val teamStatsCardView: View = rootView.findViewById(2131363188)
    private val ageAverageContainer: View = rootView.findViewById(2131361899)
    private val heightAverageContainer: View = rootView.findViewById(2131362537)

    private val homeAgeCell = AverageCellHolder(rootView.findViewById(2131361948))
    private val awayAgeCell = AverageCellHolder(rootView.findViewById(2131361947))

    private val homeHeightCell = AverageCellHolder(rootView.findViewById(2131361950))
    private val awayHeightCell = AverageCellHolder(rootView.findViewById(2131361949))

    private val ageFormat = DecimalFormat("#.0")
    /**
     * Unlike ageFormat, which keeps DecimalFormat's default HALF_EVEN, this format rounds ties
     * upward: 182.25 becomes 182.3 here but 182.2 with the default.
     */
    private val heightFormat: DecimalFormat = DecimalFormat("#.0").apply {
        roundingMode = RoundingMode.HALF_UP
    }

    private fun formatAverageAgeString(age: Float) =
        rootView.context.resources.getString(2131951621, ageFormat.format(age))

    private fun formatAverageHeightString(height: Float) =
        rootView.context.resources.getString(2131951619, heightFormat.format(height))

    private fun populateAvgCell(cell: AverageCellHolder, text: String, subText: String) {
        cell.preMatchCell.setText(text)
        cell.preMatchCell.setSubText(subText)
        // INVISIBLE rather than GONE keeps the icon's space, so the cell layout keeps its size.
        cell.icon.visibility = View.INVISIBLE
    }

    override fun applyAverages(matchInfo: MatchInfo) {
        // The pair destructures into home then away. When it is absent, the cells keep whatever
        // they showed before, but their row is hidden below.
        matchInfo.averageAges?.let { (homeAverage, awayAverage) ->
            populateAvgCell(homeAgeCell, formatAverageAgeString(homeAverage), matchInfo.homeTeam.name)
            populateAvgCell(awayAgeCell, formatAverageAgeString(awayAverage), matchInfo.awayTeam.name)
        }

        matchInfo.averageHeights?.let { (homeAverage, awayAverage) ->
            populateAvgCell(homeHeightCell, formatAverageHeightString(homeAverage), matchInfo.homeTeam.name)
            populateAvgCell(awayHeightCell, formatAverageHeightString(awayAverage), matchInfo.awayTeam.name)
        }

        val hasAgeAverages = matchInfo.averageAges != null
        val hasHeightAverages = matchInfo.averageHeights != null

        ageAverageContainer.visibleIf(hasAgeAverages)
        heightAverageContainer.visibleIf(hasHeightAverages)
        // The card hides only when both kinds of average are missing.
        teamStatsCardView.visibleIf(hasAgeAverages || hasHeightAverages)

    }
}
