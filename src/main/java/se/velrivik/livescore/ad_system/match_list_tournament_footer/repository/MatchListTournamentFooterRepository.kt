package se.velrivik.livescore.ad_system.match_list_tournament_footer.repository

import se.velrivik.livescore.domain.Match

/**
 * The contract fixes neither order nor uniqueness, so callers should not rely on either.
 */
interface MatchListTournamentFooterRepository {

    /**
     * Returns a list of tournaments ids, which...
     * ...are targeted to the tournament-footer ad
     * ...are present in [matches]
     *
     * @return all targeted tournaments ids from [matches]
     */
    fun getTargetedTournamentIds(
        matches: List<Match>
    ): List<Long>
}
