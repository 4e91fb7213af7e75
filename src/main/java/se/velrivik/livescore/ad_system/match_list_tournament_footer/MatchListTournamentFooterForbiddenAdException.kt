/*
 * Signals a successful footer ad whose type is not web view.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer

import se.velrivik.livescore.ad_system.model.ForzaAdContract

class MatchListTournamentFooterForbiddenAdException(forzaAd: ForzaAdContract) : RuntimeException("forzaAd = $forzaAd")
