package se.velrivik.livescore.profile.model

import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.multiball.api.model.response.PlayersResponse
import se.velrivik.livescore.multiball.api.model.response.PopularTeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse

fun PlayerResponse.toPlayer() = player.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun PlayersResponse.toPlayerList() = players.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun TeamResponse.toTeam() = team.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun TeamsResponse.toTeamList() = teams.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun TournamentsResponse.toTournamentList() = tournaments.toDomain(urlTemplates.baseUrl, urlTemplates.templates)

fun PopularTeamsResponse.toTeamList() = popularTeams.toDomain(urlTemplates.baseUrl, urlTemplates.templates)
