/*
 * Tests the pure mapping toLeagueTableItems on tables built here, plus LeagueTableDiffUtil on its
 * output. The checks cover the time stamp and header at the top of a full table, the rows a cut
 * team table keeps, and the ordering of several tables when one has a live row. The diff check
 * confirms that items with changed flags keep their identity but not their contents. No Android or
 * network code runs, so the tests need no runner.
 */
package se.velrivik.livescore.screens.match_info.league_table

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.domain.LeagueTableRow
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableDiffUtil
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.mapper.toLeagueTableItems
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf

/**
 * The rules the league table screen rests on: which rows a cut table keeps around a team, the
 * order of several tables, and where the time stamp and "show all" rows go.
 */
class LeagueTableItemsMapperTest {

    /**
     * Every image field and optional tournament field is null; the mapper only needs ids and names
     * from these.
     */
    private val image = Image(null, null, null)
    private val region = Region(1, "Region", image, image)
    private val tournament = Tournament(7, "League", image, 1, 1, region, null, null, null, null)

    private fun team(id: Long) = Team(id, "Team $id", null, null, false, emptyList(), region, image, image, null)

    /**
     * Row of rank r among n teams: team id r, wins n−r, losses r−1, points 3(n−r), goals for 20−r,
     * goals against r. With eight teams, rank 1 has 21 points and rank 8 has none. Only the row
     * whose rank equals liveTeamId is live.
     */
    private fun table(name: String, teams: Int, timestamp: Long = 1_000L, liveTeamId: Long? = null) = LeagueTable(
        tournament = tournament,
        name = name,
        timestamp = EpochTimeMillis(timestamp),
        rows = (1..teams).map { rank ->
            LeagueTableRow(
                team = team(rank.toLong()), rank = rank, played = 10, wins = teams - rank, losses = rank - 1, draws = 0,
                goalsFor = 20 - rank, goalsAgainst = rank, points = 3 * (teams - rank), rankChange = 0,
                outcome = null, form = null, isLive = rank.toLong() == liveTeamId
            )
        }
    )

    /**
     * Ranks of team rows only. Headers, time stamp and "show all" items are dropped, so assertions
     * see just the kept rows.
     */
    private fun List<LeagueTableItem>.ranks() = filterIsInstance<LeagueTableItem.TeamRow>().map { it.rank }

    @Test
    fun fullTableKeepsEveryRowInRankOrderAfterOneTimeStamp() {
        // Team ids equal ranks here, so the highlighted id 3 is the rank 3 row.
        val items = listOf(table("Group", 8, timestamp = 5_000L))
            .toLeagueTableItems(3, longArrayOf(3), TableViewMode.FULL_STATISTICS, TableOf.TOURNAMENT)

        assertEquals(LeagueTableItem.TimeUpdate(EpochTimeMillis(5_000L)), items.first())
        assertTrue(items[1] is LeagueTableItem.Header)
        assertEquals((1..8).toList(), items.ranks())
        val highlighted = items.filterIsInstance<LeagueTableItem.TeamRow>().filter { it.isHighLighted }.map { it.team.id }
        assertEquals(listOf(3L), highlighted)
        // Full statistics never ends with "show all"
        assertFalse(items.last() is LeagueTableItem.ShowAll)
    }

    @Test
    fun cutTeamTableShowsThreeRowsFromTheTeamOrTheLastThree() {
        val single = listOf(table("Group", 8))

        // Worked on eight rows: 4 keeps 4–6, 7 keeps 6–8 (not past the last row), and 2 keeps 1–3.
        assertEquals(listOf(4, 5, 6), single.toLeagueTableItems(4, longArrayOf(), TableViewMode.CUT_TABLE, TableOf.TEAM).ranks())
        assertEquals(listOf(6, 7, 8), single.toLeagueTableItems(7, longArrayOf(), TableViewMode.CUT_TABLE, TableOf.TEAM).ranks())
        assertEquals(listOf(1, 2, 3), single.toLeagueTableItems(2, longArrayOf(), TableViewMode.CUT_TABLE, TableOf.TEAM).ranks())
        val items = single.toLeagueTableItems(4, longArrayOf(), TableViewMode.CUT_TABLE, TableOf.TEAM)
        // No time stamp in cut mode; "show all" closes the list
        assertFalse(items.any { it is LeagueTableItem.TimeUpdate })
        assertTrue(items.last() is LeagueTableItem.ShowAll)
    }

    @Test
    fun tablesWithALiveRowComeFirstAndCutTablesKeepOneRowEach() {
        // Table B's rank 2 row is live; A has none.
        val tables = listOf(table("A", 4), table("B", 4, liveTeamId = 2))

        // For a cut match table, B moves ahead of A despite its input order. Each table keeps only
        // its rank 1 row, even B, whose live row is rank 2.
        val items = tables.toLeagueTableItems(0, longArrayOf(), TableViewMode.CUT_TABLE, TableOf.MATCH)

        val headers = items.filterIsInstance<LeagueTableItem.Header>().map { it.name }
        assertEquals(listOf("B", "A"), headers)
        assertEquals(listOf(1, 1), items.ranks())
    }

    /** A header or team row whose full-table flag, highlight, divider or odds flag changes is rebound. */
    @Test
    fun headersAndRowsWithChangedFlagsAreNotJudgedUnchanged() {
        val tables = listOf(table("Group", 4))
        // Only headers and team rows are kept, so both zipped lists pair items at the same index.
        fun items(highlighted: LongArray, mode: TableViewMode) = tables.toLeagueTableItems(0, highlighted, mode, TableOf.TOURNAMENT)
            .filter { it is LeagueTableItem.Header || it is LeagueTableItem.TeamRow }
        // The second list differs by the highlighted id 2 and the switch to full statistics.
        // Zipped with this one, it changes the header's and rows' flags.
        val before = items(longArrayOf(), TableViewMode.MAIN_STATISTICS)
        val row = before.filterIsInstance<LeagueTableItem.TeamRow>().first()
        val diff = LeagueTableDiffUtil()

        // Three more pairs each flip one flag of the first row: highlight, odds, or the divider's
        // top expansion.
        val pairs = before.zip(items(longArrayOf(2), TableViewMode.FULL_STATISTICS)) + listOf(
            row to row.copy(isHighLighted = true),
            row to row.copy(showOdds = true),
            row to row.copy(dividerInfo = row.dividerInfo.copy(shouldExpandTop = !row.dividerInfo.shouldExpandTop))
        )
        // Each pair must still be the same item but not the same contents, so the list rebinds it
        // rather than skipping it.
        for ((old, new) in pairs) {
            assertTrue("$old", diff.areItemsTheSame(old, new))
            assertFalse("$old -> $new", diff.areContentsTheSame(old, new))
        }
    }
}
