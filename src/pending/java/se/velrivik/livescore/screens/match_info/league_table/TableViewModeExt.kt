package se.velrivik.livescore.screens.match_info.league_table

/**
 * Cut mode shows only a few rows of each table around the team.
 */
val TableViewMode.isCutTable: Boolean get() = this == TableViewMode.CUT_TABLE

/**
 * Full statistics shows every column of the table.
 */
val TableViewMode.isFullStatistics: Boolean get() = this == TableViewMode.FULL_STATISTICS
