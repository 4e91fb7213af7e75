/*
 * Picks out the tournament ids in the given matches that remote config marks for the
 * tournament-footer ad.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer.repository

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.remote_config.RemoteConfigService

class MatchListTournamentFooterRepositoryImpl(
    private val remoteConfigService: RemoteConfigService
) : MatchListTournamentFooterRepository {

    override fun getTargetedTournamentIds(matches: List<Match>): List<Long> {
        // The LinkedHashSet collapses duplicate ids and keeps first-seen match order, and
        // intersect keeps that order, so an empty match list gives an empty result.
        return matches
            .mapTo(LinkedHashSet()) { it.tournament.id }
            .intersect(
                other = remoteConfigService.tournamentIdsWithTournamentFooterAd
            )
            .toList()
    }
}
