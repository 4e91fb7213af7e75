/*
 * Contract for reading remote config: update version thresholds, suggested player ids, ad
 * placement settings, and an init() entry point.
 */
package se.velrivik.livescore.remote_config

interface RemoteConfigService {
    val forceUpdateVersion: Int
    val suggestUpdateVersion: Int
    val suggestedPlayers: List<Long>
    val tournamentIdsWithTournamentFooterAd: List<Long>

    fun init()
    fun showHomeSectionFooterAdForTeam(teamId: Long): Boolean
}
