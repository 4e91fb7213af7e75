/*
 * Exposes the table-header and tournament-info ad results as BehaviorRelays, which replay the
 * latest result to each new subscriber.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

import com.jakewharton.rxrelay2.BehaviorRelay
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ads.table.TableHeaderAdResult

interface TournamentAdViewModel {
    val tableHeaderAdState: BehaviorRelay<TableHeaderAdResult>
    val tournamentInfoAdState: BehaviorRelay<AdResult>
}
