/*
 * Models the table screen's states as a sealed hierarchy; Content nests its own Error, an empty
 * NoTable case and the loaded Tables.
 */
package se.velrivik.livescore.screens.match_info.league_table.model

import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem

sealed class LeagueTableState {
    data class Error(
        val throwable: Throwable
    ) : LeagueTableState()

    object Progress: LeagueTableState()

    sealed class Content : LeagueTableState() {
        object NoTable: Content()

        data class Error(val throwable: Throwable): Content()

        data class Tables(
            val items: List<LeagueTableItem>
        ) : Content()
    }
}

/**
 * True for Tables and Content.Error; false for NoTable, Progress and the outer Error.
 */
val LeagueTableState.hasData
    get() = this is LeagueTableState.Content && this != LeagueTableState.Content.NoTable
