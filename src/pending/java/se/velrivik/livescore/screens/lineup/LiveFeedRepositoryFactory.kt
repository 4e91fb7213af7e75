/*
 * Builds a LiveFeedRepository from services, schedulers and match storage resolved from the
 * container.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.activities.match.LiveFeedRepository

internal object LiveFeedRepositoryFactory : (NoArgSimpleBindingKodein<*>) -> LiveFeedRepository {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): LiveFeedRepository {
        // Unlike the id-based factories, this takes the whole match from the bound MatchInfo, so a
        // MatchInfo binding must exist for this to resolve.
        return LiveFeedRepository(
            reporterService = binding.instance(),
            liveFeedService = binding.instance(),
            mediaService = binding.instance(),
            schedulersFactory = binding.instance(),
            match = binding.instance<MatchInfo>().match,
            matchStorage = binding.instance()
        )
    }
}
