package se.velrivik.livescore.activities.match

import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TournamentTableEntry

/**
 * The order of the live table's rows: by position, equal positions by team name ignoring case,
 * rows without a position or a team last.
 */
class TeamPositionComparatorTest {

    private val image = Image(null, null, null)
    private val region = Region(1, "Region", image, image)

    private fun entry(position: Int?, name: String?) = TournamentTableEntry(
        position = position,
        team = name?.let { Team(it.length.toLong(), it, null, null, false, emptyList(), region, image, image, null) }
    )

    @Test
    fun rowsSortByPositionThenNameWithMissingOnesLast() {
        val rows = listOf(entry(2, "Malmö"), entry(null, "Ystad"), entry(1, "Lund"), entry(2, "alby"), entry(3, null))

        val sorted = rows.sortedWith(TeamPositionComparator)

        assertEquals(listOf(1, 2, 2, 3, null), sorted.map { it.position })
        assertEquals(listOf("Lund", "alby", "Malmö", null, "Ystad"), sorted.map { it.team?.name })
    }
}
