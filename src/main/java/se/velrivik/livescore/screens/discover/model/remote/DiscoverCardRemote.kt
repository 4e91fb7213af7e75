/*
 * Converts remote Discover card payloads into domain cards by checking the remote card's concrete
 * subtype. Fixture cards become lightweight MatchHolder lists. Video cards go through toMedia.
 * Match cards go through toMatch with the team and tournament repositories. Player cards go
 * through toPlayerBio with the team repository and country service. Any other subtype is logged
 * and yields null. The function calls none of the repositories itself; it only forwards them to
 * the conversions that need them.
 */
package se.velrivik.livescore.screens.discover.model.remote

import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.retrofit.toMatch
import se.velrivik.livescore.screens.discover.model.domain.DiscoverCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverFixturesCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverMatchCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverPlayerCard
import se.velrivik.livescore.screens.discover.model.domain.DiscoverVideoCard
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

/**
 * Each branch copies id, type and title unchanged and converts only source. The fixture and video
 * branches ignore the repositories and country service passed in.
 */
fun DiscoverCardRemote.toDiscoverCard(
    teamRepository: TeamRepository,
    tournamentRepository: TournamentRepository,
    uniqueTournamentRepository: UniqueTournamentRepository,
    countryService: CountryService
): DiscoverCard? = when(this) {
    is DiscoverFixturesCardRemote -> DiscoverFixturesCard(
            id = this.id,
            type = this.type,
            title = this.title,
            source = this.source.map{
                // Every holder receives the size of the whole source list as count, not its own
                // position. For example, a fixtures card with three entries yields three holders,
                // each with count 3.
                MatchHolder(
                    match = Match().apply {
                        // Missing ids become -1 rather than null. Only the teams' ids are set (a new
                        // Match has no teams), and every other Match field keeps its default.
                        id = it.id ?: -1L
                        homeTeam = Team().apply { id = it.homeTeamId ?: -1L }
                        awayTeam = Team().apply { id = it.awayTeamId ?: -1L }
                    },
                    count = this.source.size
                )
            }
        )
    is DiscoverVideoCardRemote -> DiscoverVideoCard(
            id = this.id,
            type = this.type,
            title = this.title,
            source = this.source.toMedia()
        )
    is DiscoverMatchCardRemote -> DiscoverMatchCard(
            id = this.id,
            type = this.type,
            title = this.title,
            source = this.source.toMatch(
                    teamRepository = teamRepository,
                    tournamentRepository = tournamentRepository,
                    uniqueTournamentRepository = uniqueTournamentRepository
                )
        )
    is DiscoverPlayerCardRemote -> DiscoverPlayerCard(
            id = this.id,
            type = this.type,
            title = this.title,
            source = this.source.toPlayerBio(
                teamService = teamRepository,
                countryService = countryService
            )
        )
    else -> {
        // Unknown subtypes are logged with their type string and return null rather than throwing.
        // toDiscoverStory then drops that null through mapNotNull, so the story simply loses the
        // card.
        ForzaLogger.logError("DiscoverCardRemote", "Domain model for card type '${this.type}' not isn't implemented.")
        null
    }
}
