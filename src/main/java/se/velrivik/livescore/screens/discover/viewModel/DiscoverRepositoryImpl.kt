/*
 * Builds the list of discover stories by taking each batch emitted by the discover service and
 * converting every remote item into a domain story, using the team, tournament, unique-tournament
 * and country lookups. Stories that end up with no cards are removed before the batch reaches
 * subscribers.
 */
package se.velrivik.livescore.screens.discover.viewModel

import io.reactivex.Observable

import se.velrivik.livescore.screens.discover.DiscoverService
import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory
import se.velrivik.livescore.screens.discover.model.remote.toDiscoverStory
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

class DiscoverRepositoryImpl(
        private val discoverService: DiscoverService,
        private val teamRepository: TeamRepository,
        private val tournamentRepository: TournamentRepository,
        private val uniqueTournamentRepository: UniqueTournamentRepository,
        private val countryService: CountryService
) : DiscoverRepository {

    override fun getStories(): Observable<List<DiscoverStory>> = discoverService
            .getStories()
            .map {
                // Each emitted batch maps to exactly one list, so a batch in which every story
                // lacks cards still emits an empty list rather than nothing.
                it
                        .map { list -> list.toDiscoverStory(teamRepository, tournamentRepository, uniqueTournamentRepository, countryService) }
                        .filter { it.cards.isNotEmpty() } // drop stories without cards
            }

}
