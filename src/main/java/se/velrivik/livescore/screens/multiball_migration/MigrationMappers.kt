/*
 * Converts multiball API responses into domain lists, building each item with the response's own
 * base URL and URL templates.
 */
package se.velrivik.livescore.screens.multiball_migration

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.MatchResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse

internal fun MatchResponse.toDomainMatches(): List<Match> =
    data.map { match -> match.toDomain(urlTemplates.baseUrl, urlTemplates.templates) }

/**
 * Used by the tournaments step; results keep the response order, and an empty response gives an
 * empty list.
 */
internal fun TournamentsResponse.toDomainTeams(): List<Tournament> =
    tournaments.map { tournament -> tournament.toDomain(urlTemplates.baseUrl, urlTemplates.templates) }
