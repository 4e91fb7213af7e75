/*
 * Carries the matches for which a tournament-footer ad is requested.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer.model

import se.velrivik.livescore.domain.Match

data class MatchListTournamentFooterAdRequest(
    val matches: List<Match>
)
