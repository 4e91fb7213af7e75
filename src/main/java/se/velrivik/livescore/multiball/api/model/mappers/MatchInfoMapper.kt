/*
 * Converts an API match info entity into two domain shapes. One is a full MatchInfo that adds
 * stadium, managers, other leg, previous meetings and squad averages. The other is a slimmer Match
 * returned as a MatchContract. Both pass baseUrl and templates down to the team and tournament
 * mappers, so image URLs come from the same templates. The private helpers build the stadium and
 * read disabled-feature keys.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Coordinates
import se.velrivik.livescore.domain.DisabledFeature
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.multiball.api.model.entities.MatchInfo as EntityMatchInfo
import se.velrivik.livescore.multiball.api.model.entities.Stadium
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.StadiumTemplate
import se.velrivik.livescore.multiball.api.model.entities.templates.getFull

/**
 * The optional parts (otherLeg, stadium, managers) become null when absent. The stadium gets only
 * the stadium template, so null templates leave its image URL null.
 */
fun EntityMatchInfo.toDomain(baseUrl: String, templates: ImageTemplates?): se.velrivik.livescore.domain.MatchInfo = se.velrivik.livescore.domain.MatchInfo(
    id = matchId.toLong(),
    homeTeam = homeTeam.toDomain(baseUrl, templates),
    awayTeam = awayTeam.toDomain(baseUrl, templates),
    attendance = attendance,
    eliminatedSide = eliminatedSide.toDomain(),
    hasLiveScores = hasLiveScores,
    hasVideos = hasVideos,
    kickoffAtInMs = kickoffAt.millis,
    matchTime = matchTime.toDomain(),
    redCards = redCardCounts.toRedCards(),
    round = round,
    score = score.toDomain(),
    series = series,
    stages = stages,
    status = status.toDomain(),
    statusDetail = statusDetail.toDomain(),
    tournament = tournament.toDomain(baseUrl, templates),
    disabledFeatures = disabledFeatures.toDomain(),
    otherLeg = otherLeg?.toDomain(baseUrl, templates),
    previousMeetings = previousMeetings.toDomain(baseUrl, templates),
    averageAges = averageSquadAge.toDomain(),
    averageHeights = averageSquadHeight.toDomain(),
    stadium = stadium?.toDomain(baseUrl, stadiumTemplate = templates?.stadiumTemplate),
    mainRefereeName = mainRefereeName,
    managers = managers?.toDomain(),
    forms = forms,
)

fun EntityMatchInfo.toMatchContract(baseUrl: String, templates: ImageTemplates?): MatchContract = se.velrivik.livescore.domain.Match(
    id = matchId.toLong(),
    homeTeam = homeTeam.toDomain(baseUrl, templates),
    awayTeam = awayTeam.toDomain(baseUrl, templates),
    attendance = attendance,
    eliminatedSide = eliminatedSide.toDomain(),
    hasLiveScores = hasLiveScores,
    hasVideos = hasVideos,
    kickoffAtInMs = kickoffAt.millis,
    matchTime = matchTime.toDomain(),
    redCards = redCardCounts.toRedCards(),
    round = round,
    score = score.toDomain(),
    series = series,
    stages = stages,
    status = status.toDomain(),
    statusDetail = statusDetail.toDomain(),
    tournament = tournament.toDomain(baseUrl, templates),
    disabledFeatures = disabledFeatures.toDomain(),
)

/**
 * Coordinates are kept only when the array has exactly two non-null entries, read as latitude then
 * longitude. [59.3, 18.0] becomes Coordinates(59.3, 18.0), while [59.3] or [59.3, null] gives
 * null. The image carries only a full URL built from the stadium id.
 */
private fun Stadium.toDomain(baseUrl: String, stadiumTemplate: StadiumTemplate?) = se.velrivik.livescore.domain.Stadium(
    id = id.toLong(),
    name = name,
    capacity = capacity,
    coordinates = coordinates?.takeIf { it.size == 2 && it[0] != null && it[1] != null }?.let { Coordinates(latitude = it[0]!!, longitude = it[1]!!) },
    image = Image(
        tiny = null,
        thumbnail = null,
        full = stadiumTemplate?.getFull(baseUrl, id.toLong()),
    ),
)

/**
 * A null key list gives an empty list; otherwise each key goes through DisabledFeature.fromKey in
 * order.
 */
private fun List<String>?.toDomain(): List<DisabledFeature> = this?.map(DisabledFeature::fromKey) ?: emptyList()
