package se.velrivik.livescore.screens.match_info.league_table

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItemDecoration

/**
 * Lays the league tables out as a vertical list with the table dividers and outcome labels of
 * LeagueTableItemDecoration, and returns the list so the caller can set the adapter. The
 * decoration reads its rows from the list's own adapter; isTournament is taken for the callers
 * that pass it and changes nothing here.
 */
fun RecyclerView.initLeagueTables(adapter: LeagueTableAdapter, isTournament: Boolean = false): RecyclerView = apply {
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(LeagueTableItemDecoration(context))
}
