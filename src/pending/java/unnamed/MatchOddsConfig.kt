package unnamed

import kotlinx.serialization.Serializable

/**
 * Config for match odds functionality.
 * @property enabledForAllTournaments Whether to show match odds for all tournaments.
 * @property tournamentsWithOddsEnabled Tournament IDs for which match odds should be shown.
 */
@Serializable
data class MatchOddsConfig(
    val enabledForAllTournaments: Boolean = false,
    val tournamentsWithOddsEnabled: Set<UniqueTournamentId> = emptySet()
)
