package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.TournamentTable
import se.velrivik.livescore.multiball.api.model.entities.Table
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.UrlTemplates

fun Table.toDomain(tournamentName: String, baseUrl: String, imageTemplates: ImageTemplates): TournamentTable {
    // The last constructor argument is always null here.
    return TournamentTable(tournamentName, addonName, rows.map { it.toDomain(baseUrl, imageTemplates) }, null)
}

fun List<Table>.toDomain(tournamentName: String, urlTemplates: UrlTemplates): List<TournamentTable> {
    return map { it.toDomain(tournamentName, urlTemplates.baseUrl, urlTemplates.imageTemplates) }
}
