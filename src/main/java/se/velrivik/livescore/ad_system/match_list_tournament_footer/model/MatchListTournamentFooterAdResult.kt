/*
 * Models the outcome of a tournament-footer ad request: a Success carrying a ForzaAd, NoAd, or an
 * Error whose two subtypes both expose the underlying Throwable.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer.model

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class MatchListTournamentFooterAdResult {

    sealed class Error : MatchListTournamentFooterAdResult() {
        abstract val error: Throwable

        data class Unknown(override val error: Throwable) : Error()
        data class Ad(override val error: Throwable) : Error()
    }

    data class Success(val forzaAd: ForzaAd) : MatchListTournamentFooterAdResult()
    object NoAd : MatchListTournamentFooterAdResult()
}
