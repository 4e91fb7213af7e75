package se.velrivik.livescore.profile.model

import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.multiball.api.model.response.PlayersResponse
import se.velrivik.livescore.multiball.api.model.response.PopularTeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse

fun PlayerResponse.toPlayer() = toDomain(player, urlTemplates.baseUrl, urlTemplates.imageUrl)

fun PlayersResponse.toPlayerList() = toDomain(players, urlTemplates.baseUrl, urlTemplates.imageUrl)

fun TeamResponse.toTeam() = toDomain(team, urlTemplates.baseUrl, urlTemplates.imageUrl)

fun TeamsResponse.toTeamList() = toDomain(teams, urlTemplates.baseUrl, urlTemplates.imageUrl)

fun TournamentsResponse.toTournamentList() = toDomain(tournaments, urlTemplates.baseUrl, urlTemplates.imageUrl)

fun PopularTeamsResponse.toTeamList() = toDomain(popularTeams, urlTemplates.baseUrl, urlTemplates.imageUrl)
