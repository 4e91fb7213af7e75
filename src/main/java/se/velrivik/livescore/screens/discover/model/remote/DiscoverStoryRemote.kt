/*
 * Maps a remote story into a DiscoverStory, keeping id, title and popular flag and converting each
 * card with the shared repositories.
 */
package se.velrivik.livescore.screens.discover.model.remote

import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

fun DiscoverStoryRemote.toDiscoverStory(
    teamRepository: TeamRepository,
    tournamentRepository: TournamentRepository,
    uniqueTournamentRepository: UniqueTournamentRepository,
    countryService: CountryService
) = DiscoverStory(
    id = this.id,
    title = this.title,
    popular = this.popular,
    cards = this.cards.mapNotNull { card ->
        card?.toDiscoverCard(
            teamRepository,
            tournamentRepository,
            uniqueTournamentRepository,
            countryService)
    }
)
