/*
 * Turns matches from two sources, the current MatchContract and the legacy Match, into the flat
 * MatchBundle. It then turns a MatchBundle into a ContextualEntity or a NotificationEntity. The
 * last two functions read the bundle's team and tournament ids, names, status and flag URL. Values
 * defaulted by the legacy path, such as id 0, empty names and an empty flag URL, therefore flow
 * into those entities unchanged.
 */
@file:JvmName("MatchBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.RelatedEntity
import se.velrivik.livescore.domain.toContextEntityState
import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.misc.TeamBadge
import se.velrivik.livescore.multiball.persistence.core.database.entities.Score
import se.velrivik.livescore.multiball.persistence.core.database.entities.ScoreHolder
import se.velrivik.livescore.model.remote.old_entities.Match as LegacyMatch

/**
 * Copies the contract almost field for field, except that images are reduced to strings. The
 * tournament region's flag and each team's badge use their thumbnail, and a missing image or
 * thumbnail becomes an empty string, never null. Match time is split into length, current and
 * added, and the kickoff is taken in milliseconds.
 */
fun MatchContract.toMatchBundle() = MatchBundle(
    matchId = id,
    homeTeamId = homeTeam.id,
    awayTeamId = awayTeam.id,
    homeTeamName = homeTeam.name,
    awayTeamName = awayTeam.name,
    homeTeamSex = homeTeam.sex,
    awayTeamSex = awayTeam.sex,
    kickoffTimeStamp = kickoffAtInMs,
    tournamentId = tournament.id,
    tournamentName = tournament.name,
    tournamentFlagUrl = tournament.region.flagImage?.thumbnail.orEmpty(),
    tournamentAgeGroup = tournament.ageGroup,
    matchStatus = status,
    matchStatusDetail = statusDetail,
    score = score,
    eliminatedSide = eliminatedSide,
    homeTeamThumbnailImageUrl = homeTeam.badgeImage?.thumbnail.orEmpty(),
    awayTeamThumbnailImageUrl = awayTeam.badgeImage?.thumbnail.orEmpty(),
    matchLength = matchTime.length,
    currentTime = matchTime.current,
    addedTime = matchTime.added,
    disabledFeatures = disabledFeatures,
    homeTeamMainColor = homeTeam.mainColor,
    awayTeamMainColor = awayTeam.mainColor,
    series = series,
    stages = stages,
    round = round
)

/**
 * An older (legacy API) match as a bundle, for the older team page's match pager (MatchStatusView): its
 * teams with their badges, kickoff, competition, status (the match's own BEFORE/LIVE/AFTER rule) and
 * current score. What the legacy match does not carry (sex, flags, status detail, colours, stages) is
 * left empty; a missing team or competition gives id 0 and an empty name.
 */
fun LegacyMatch.toMatchBundle() = MatchBundle(
    matchId = id,
    homeTeamId = homeTeam?.id ?: 0L,
    awayTeamId = awayTeam?.id ?: 0L,
    homeTeamName = homeTeam?.name.orEmpty(),
    awayTeamName = awayTeam?.name.orEmpty(),
    homeTeamSex = null as Sex?,
    awayTeamSex = null as Sex?,
    kickoffTimeStamp = kickoffAt.time,
    tournamentId = uniqueTournament?.id ?: 0L,
    tournamentName = uniqueTournament?.name.orEmpty(),
    tournamentFlagUrl = "",
    tournamentAgeGroup = null,
    matchStatus = matchStatus,
    matchStatusDetail = null,
    score = score?.let { Score(null, ScoreHolder(it.homeTeamGoals, it.awayTeamGoals), null, null, null, null) },
    eliminatedSide = EliminatedSide.NONE,
    homeTeamThumbnailImageUrl = homeTeam?.let { TeamBadge.getBadgeUrl(it.id) }.orEmpty(),
    awayTeamThumbnailImageUrl = awayTeam?.let { TeamBadge.getBadgeUrl(it.id) }.orEmpty(),
    matchLength = 90,
    currentTime = null,
    addedTime = null,
    disabledFeatures = emptyList(),
    homeTeamMainColor = emptyList(),
    awayTeamMainColor = emptyList(),
    series = null,
    stages = emptyList(),
    round = null
)

/**
 * The name comes from ContextualEntity.getNameForMatch with home before away, and the state comes
 * from mapping matchStatus through toContextEntityState. The type is always MATCH.
 */
fun MatchBundle.toContextualEntity() = ContextualEntity(
    id = matchId,
    name = ContextualEntity.getNameForMatch(homeTeamName, awayTeamName),
    type = ContextEntityType.MATCH,
    state = matchStatus.toContextEntityState()
)

/**
 * Names the match as home, spaced hyphen, away, so teams A and B give "A - B". The status is
 * always NONE and the icon is the tournament flag URL. relatedEntities always lists three entries
 * in the order home team, away team, tournament. For a legacy bundle with a missing team or
 * competition, the matching id is 0.
 */
fun MatchBundle.toNotificationEntity(): NotificationEntity {

    return NotificationEntity(
        id = matchId,
        name = "$homeTeamName - $awayTeamName",
        status = NotificationStatus.NONE,
        type = NotificationEntityType.MATCH,
        iconUrl = tournamentFlagUrl,
        relatedEntities = listOf(
            RelatedEntity(homeTeamId, NotificationEntityType.TEAM),
            RelatedEntity(awayTeamId, NotificationEntityType.TEAM),
            RelatedEntity(tournamentId, NotificationEntityType.TOURNAMENT)
        )
    )
}
