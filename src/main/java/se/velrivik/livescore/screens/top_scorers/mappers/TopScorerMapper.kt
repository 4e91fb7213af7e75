/*
 * Converts remote top-scorer records into domain TopScorer objects. It builds a Player and a Team
 * from the few fields the remote record carries and fills every other constructor slot with nulls,
 * empty lists, zero or UNKNOWN/MIXED values. The list overload runs each element through the
 * single-item conversion with the same two image templates.
 */
package se.velrivik.livescore.screens.top_scorers.mappers

import se.velrivik.livescore.bitmaps.Flags
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TopScorer
import se.velrivik.livescore.legacy.api.model.entities.TopScorerRemote

/**
 * Every "{id}" in each template is replaced by the player id, so a template "p/{id}.png" with id
 * 42 gives "p/42.png". A null country or club name becomes an empty string. The team's region is
 * an empty placeholder rather than the player's country.
 */
fun TopScorerRemote.toDomain(
    playerThumbnailImageTemplate: String,
    playerFullImageTemplate: String
): TopScorer =
    TopScorer(
        assists = assists,
        goals = goals,
        matches = matches,
        minutesPerGoal = minsPerGoal.toFloat(),
        minutesPlayed = minutesPlayed,
        player = Player(
            id,
            null,
            null,
            name,
            0,
            null,
            null,
            Position.UNKNOWN,
            PreferredFoot.UNKNOWN,
            Region(
                id = countryId,
                name = countryName ?: "",
                backgroundImage = Image(null, null, null),
                flagImage = Image(null, Flags.getFlagUrl(countryId, false), null)
            ),
            Sex.MIXED,
            null,
            Image(
                tiny = null,
                thumbnail = playerThumbnailImageTemplate.replace("{id}", id.toString()),
                full = playerFullImageTemplate.replace("{id}", id.toString())
            ),
            emptyList(),
            null
        ),
        team = Team(
            clubTeamId,
            clubTeamName ?: "",
            Sex.MIXED,
            null,
            isTeamNational,
            emptyList(),
            Region(0L, "", Image(null, null, null), Image(null, null, null)),
            Image(null, null, null),
            Image(null, null, null),
            null
        )
    )

/**
 * Keeps the input order and size, so an empty list maps to an empty list.
 */
fun List<TopScorerRemote>.toDomain(
    playerThumbnailImageTemplate: String,
    playerFullImageTemplate: String
): List<TopScorer> =
    map { item -> item.toDomain(playerThumbnailImageTemplate, playerFullImageTemplate) }
