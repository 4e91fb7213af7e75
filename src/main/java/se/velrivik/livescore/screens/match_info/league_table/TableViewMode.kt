/*
 * Display modes for a league table; MAIN_STATISTICS comes first.
 */
package se.velrivik.livescore.screens.match_info.league_table

enum class TableViewMode {
    FULL_STATISTICS,
    MAIN_STATISTICS,
    CUT_TABLE
}
