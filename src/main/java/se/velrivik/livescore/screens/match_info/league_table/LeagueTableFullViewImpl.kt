/*
 * Renders league table states into a list adapter, and sends no user actions, so actions is an
 * empty stream.
 */
package se.velrivik.livescore.screens.match_info.league_table

import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.databinding.LeagueTableFullFragmentBinding
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState
import se.velrivik.livescore.utils.kotlin.exhaustive

class LeagueTableFullViewImpl(
    private val viewBinding: LeagueTableFullFragmentBinding,
    private val adapter: LeagueTableAdapter
) : LeagueTableView {

    override val actions: Observable<LeagueTableAction> = Observable.empty()

    init {
        // Prepares the list with the adapter and attaches it once at construction, before any
        // state arrives.
        viewBinding.leagueTableList.list.initLeagueTables(adapter).setAdapter(adapter)
    }

    override fun consume(state: LeagueTableState) {
        Logger.debug("State = $state")
        // Each state replaces the adapter's items with a single row or with the table rows, except
        // Content.Error, which is only logged and leaves the list as it was; exhaustive makes the
        // when an expression, so a new state type fails to compile until it is handled.
        when (state) {
            LeagueTableState.Content.NoTable -> adapter.updateItems(listOf(LeagueTableItem.NoTable))
            is LeagueTableState.Content.Tables -> adapter.updateItems(state.items)
            is LeagueTableState.Content.Error -> Logger.error(state.throwable)
            LeagueTableState.Progress -> adapter.updateItems(listOf<LeagueTableItem>(LeagueTableItem.Progress()))
            is LeagueTableState.Error -> adapter.updateItems(listOf<LeagueTableItem>(LeagueTableItem.NoTable))
        }.exhaustive
    }
}
