/*
 * Converts an API top scorer into the domain model and passes the base URL and image templates on
 * to the player and team conversions.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.TopScorer
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

/**
 * A missing position becomes 0. A missing team stays null.
 */
fun se.velrivik.livescore.multiball.api.model.entities.TopScorer.toDomain(
    baseUrl: String,
    templates: ImageTemplates?
): TopScorer = se.velrivik.livescore.domain.TopScorer(
    position = position ?: 0,
    goals = goals,
    matches = matches,
    minutesPerGoal = minutesPerGoal,
    minutesPlayed = minutesPlayed,
    player = player.toDomain(baseUrl, templates),
    team = team?.toDomain(baseUrl, templates)
)
