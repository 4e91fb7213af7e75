/*
 * Screen contract for receiving a table header ad result to display.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

import se.velrivik.livescore.ads.table.TableHeaderAdResult

interface TournamentView {
    fun consumeTableHeaderAd(adResult: TableHeaderAdResult)
}
