/*
 * Converts a leader board entry to its domain form, converting rank and value with toInt and
 * mapping player and team with the same base URL and templates.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.LeaderBoardPlayer
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

fun LeaderBoardPlayer.toDomain(baseUrl: String, templates: ImageTemplates?) = se.velrivik.livescore.domain.LeaderBoardPlayer(
        rank.toInt(), value.toInt(), player.toDomain(baseUrl, templates), team.toDomain(baseUrl, templates))
