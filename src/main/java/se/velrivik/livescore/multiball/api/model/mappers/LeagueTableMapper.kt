/*
 * Converts a league table and its rows into domain objects, passing one base URL and the optional
 * templates to the tournament and to each row's team.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.multiball.api.model.entities.LeagueTable
import se.velrivik.livescore.multiball.api.model.entities.LeagueTableRow
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

/**
 * Rows keep their source order, and the update time is wrapped as EpochTimeMillis.
 */
fun LeagueTable.toDomain(baseUrl: String, templates: ImageTemplates?) = se.velrivik.livescore.domain.LeagueTable(
        tournament.toDomain(baseUrl, templates), name, EpochTimeMillis(updatedAt.millis), rows.map { it.toDomain(baseUrl, templates) })

fun LeagueTableRow.toDomain(baseUrl: String, templates: ImageTemplates?) = se.velrivik.livescore.domain.LeagueTableRow(
        team.toDomain(baseUrl, templates),
        rank, played, wins, losses, draws, goalsFor, goalsAgainst, points, rankChange, outcome,
        form?.toList(), live
)
