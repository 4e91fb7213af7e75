/*
 * Picks the live feed facade by the multiballRefactoring feature toggle, read each time the
 * binding is invoked. With the toggle on, the multiball facade is built from the tagged match and
 * team ids plus data source, storage, reporter and schedulers. Otherwise the monorail facade only
 * wraps a LiveFeedRepository.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.activities.match.LiveFeedFacadeMonorailImpl
import se.velrivik.livescore.activities.match.LiveFeedFacadeMultiballImpl
import se.velrivik.livescore.features.toggle.Features

internal object LiveFeedFacadeFactory : (NoArgSimpleBindingKodein<*>) -> LiveFeedFacade {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): LiveFeedFacade {
        return if (binding.instance<Features>().multiballRefactoring.value) {
            LiveFeedFacadeMultiballImpl(
                matchId = binding.instance<Long>("MatchId"),
                homeTeamId = binding.instance<Long>("HomeTeamId"),
                awayTeamId = binding.instance<Long>("AwayTeamId"),
                multiballDataSource = binding.instance(),
                matchStorage = binding.instance(),
                reporterService = binding.instance(),
                schedulersFactory = binding.instance()
            )
        } else {
            // Only this branch resolves a LiveFeedRepository, which LiveFeedRepositoryFactory can
            // produce.
            LiveFeedFacadeMonorailImpl(liveFeedRepository = binding.instance())
        }
    }
}
