/*
 * Chooses the lineup repository implementation by the Boolean bound under "UseModernLineup". Both
 * variants take the cache and network data sources and the match id.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance

internal object LineupRepositoryFactory : (NoArgSimpleBindingKodein<*>) -> LineupRepository {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): LineupRepository {
        return if (binding.instance<Boolean>("UseModernLineup")) {
            ModernLineupRepositoryImpl(
                cacheDataSource = binding.instance(),
                networkDataSource = binding.instance(),
                matchId = binding.instance<Long>("MatchId")
            )
        } else {
            // Only the legacy repository needs the team ids, so "HomeTeamId" and "AwayTeamId" must
            // be bound whenever the flag is false.
            LegacyLineupRepositoryImpl(
                cacheDataSource = binding.instance(),
                networkDataSource = binding.instance(),
                matchId = binding.instance<Long>("MatchId"),
                homeTeamId = binding.instance<Long>("HomeTeamId"),
                awayTeamId = binding.instance<Long>("AwayTeamId")
            )
        }
    }
}
