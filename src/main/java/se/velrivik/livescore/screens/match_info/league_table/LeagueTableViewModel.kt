/*
 * Declares what a league-table view model exposes: consumers for user actions and lifecycle
 * events, a state stream, and navigation streams for tournaments, teams and the full table. The
 * full-table relay carries the same pair that the router's routeToFullTable takes.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.view.View
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState

abstract class LeagueTableViewModel : RxViewModel() {

    abstract val state: Observable<LeagueTableState>

    abstract val actions: Consumer<LeagueTableAction>

    abstract val lifecycleStream: Consumer<Lifecycle.Event>

    abstract val routeToTournament: Observable<Tournament>

    abstract val routeToTeam: Observable<Team>

    abstract val showFullTable: PublishRelay<Pair<Boolean, View?>>
}
