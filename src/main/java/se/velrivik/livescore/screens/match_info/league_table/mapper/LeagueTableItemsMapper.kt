/*
 * Builds the flat list of adapter items for the league table screen from a list of tables. The
 * tables are sorted first. Each table then adds a header and its team rows, and in cut mode only a
 * small window of rows is kept. Divider flags are computed for each item by comparing row outcomes
 * with the rows next to it. One time-update item may come before everything else, and one show-all
 * item may be added at the end.
 */
package se.velrivik.livescore.screens.match_info.league_table.mapper

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode
import se.velrivik.livescore.screens.match_info.league_table.isCutTable
import se.velrivik.livescore.screens.match_info.league_table.isFullStatistics
import se.velrivik.livescore.screens.match_info.league_table.adapter.DividerInfo
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.adapter.MatchRowLiveStatus
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf

/**
 * Flattens the tables into header and row items. Tables with a live row come first, then tables
 * updated within the last week with more rows, then newer ones, with ties broken by tournament name
 * and then longer table names first.
 */
fun List<LeagueTable>.toLeagueTableItems(
    teamId: Long,
    highLightedTeamIds: LongArray,
    tableViewMode: TableViewMode,
    tableOf: TableOf
): List<LeagueTableItem> {
    val items = mutableListOf<LeagueTableItem>()
    // Shows one row per table when there are several tables and three when there is only one; the
    // trimming and the empty-divider check both use this.
    val limit = if (size > 1) 1 else 3
    // Makes sure the TimeUpdate item is added only once, before the first header, using the
    // timestamp of the first table in sorted order.
    var isTimeUpdateAdded = false
    (sortedWith(
        compareBy<LeagueTable>(
            { !it.rows.any { it.isLive } },
            // Recently updated tables with more rows come first
            { if (Instant.fromEpochMilliseconds(it.timestamp.time).daysUntil(Clock.System.now(), TimeZone.currentSystemDefault()) < 7) -it.rows.size else 0 },
            { -it.timestamp.time },
            { it.tournament.name },
            { -(it.name?.length ?: 0) },
            { it.name },
        )
    )).forEach { leagueTable ->
        val leagueTableRows = leagueTable.rows
        val isLive = leagueTableRows.any { it.isLive }
        var rows = leagueTable.rows
        // Position of the first shown row in the full table; it stays 0 unless the window moves
        // away from the top.
        var start = 0
        if (!tableViewMode.isCutTable && !isTimeUpdateAdded) {
            items += LeagueTableItem.TimeUpdate(leagueTable.timestamp)
            isTimeUpdateAdded = true
        }
        if (tableViewMode.isCutTable) {
            if (tableOf == TableOf.TEAM) {
                // Keeps a window of limit rows: the top rows if the team is missing or near the
                // top, the last rows if it is near the end, otherwise rows starting at the team.
                // With 10 rows and limit 3, index 8 is in 7..9, so start is 7; index 4 gives rows
                // 4 to 6 with start 4.
                val index = rows.indexOfFirst { it.team.id == teamId }
                if (index == -1) {
                    rows = rows.take(limit)
                } else if (index in 0 until limit) {
                    rows = rows.take(limit)
                } else if (index in (rows.lastIndex - limit + 1)..rows.lastIndex) {
                    start = rows.size - limit
                    rows = rows.takeLast(limit)
                } else {
                    rows = rows.subList(index, index + limit)
                    start = index
                }
            } else {
                rows = rows.take(limit)
            }
        }
        // True only in cut mode with several tables; the header and every row then get empty
        // dividers.
        val shouldShowEmptyDividers = tableViewMode.isCutTable && limit <= 1
        val firstRow = rows.firstOrNull()
        val nextKey = firstRow?.outcome
        // The header takes a coloured background only when the first shown row has an outcome, and
        // that outcome is passed on as the next key.
        val isColoredFirstBackground = nextKey != null
        val dividerInfo =
            if (shouldShowEmptyDividers) {
                DividerInfo.createEmptyCommonDividerInfo()
            } else {
                DividerInfo(
                    isColoredFirstBackground,
                    false,
                    !isColoredFirstBackground,
                    nextKey,
                )
            }
        // Team tables show the tournament name and then the table name if there is one; other
        // tables show only the table name, which can be null.
        val name =
            if (tableOf == TableOf.TEAM) {
                buildString {
                    append(leagueTable.tournament.name)
                    leagueTable.name?.let { append(", $it") }
                }
            } else {
                leagueTable.name
            }
        items += LeagueTableItem.Header(leagueTable.tournament, name, tableViewMode.isFullStatistics, dividerInfo)
        items += rows.mapIndexed { index, row ->
            val realIndex = start + index
            // Neighbours are looked up in the full row list through realIndex, so rows in a cut
            // window are still compared with the rows just outside it.
            val previousRow = leagueTableRows.getOrNull(realIndex - 1)
            val nextRow = leagueTableRows.getOrNull(realIndex + 1)
            val dividerInfo =
                if (shouldShowEmptyDividers || index == rows.lastIndex) {
                    DividerInfo.createEmptyCommonDividerInfo()
                } else {
                    DividerInfo(
                        nextRow?.outcome != null && nextRow.outcome != row.outcome,
                        row.outcome != null && previousRow?.outcome != row.outcome,
                        nextRow?.outcome == row.outcome,
                        nextRow?.outcome,
                    )
                }
            // The live column is shown for every row of a table with at least one live row, each
            // with its own flag; otherwise it is hidden.
            LeagueTableItem.TeamRow(
                team = row.team,
                rank = row.rank,
                played = row.played,
                wins = row.wins,
                losses = row.losses,
                draws = row.draws,
                goalsFor = row.goalsFor,
                goalsAgainst = row.goalsAgainst,
                points = row.points,
                rankChange = row.rankChange,
                outcome = row.outcome,
                form = row.form,
                matchRowLiveStatus = if (isLive) MatchRowLiveStatus.Visible(row.isLive) else MatchRowLiveStatus.NotVisible,
                dividerInfo = dividerInfo,
                isHighLighted = highLightedTeamIds.contains(row.team.id),
                isFullTable = tableViewMode.isFullStatistics,
                tableName = leagueTable.name,
            )
        }
    }
    // ShowAll is added only when full statistics are off, and for tournament or team tables only
    // in cut mode; an empty list gets nothing.
    if (
        !tableViewMode.isFullStatistics &&
        (tableOf != TableOf.TOURNAMENT || tableViewMode.isCutTable) &&
        (tableOf != TableOf.TEAM || tableViewMode.isCutTable)
    ) {
        if (items.isNotEmpty()) {
            items += LeagueTableItem.ShowAll
        }
    }
    return items
}
