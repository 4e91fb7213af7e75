package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.DisabledFeature
import se.velrivik.livescore.domain.RedCards
import se.velrivik.livescore.domain.ScoreHolder
import se.velrivik.livescore.multiball.api.model.entities.EliminatedSide
import se.velrivik.livescore.multiball.api.model.entities.Indicator
import se.velrivik.livescore.multiball.api.model.entities.Match
import se.velrivik.livescore.multiball.api.model.entities.MatchStatus
import se.velrivik.livescore.multiball.api.model.entities.MatchTime
import se.velrivik.livescore.multiball.api.model.entities.PlayerMatch
import se.velrivik.livescore.multiball.api.model.entities.Score
import se.velrivik.livescore.multiball.api.model.entities.StatusDetail
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates

/**
 * Order of the arguments is baseUrl then templates here; the PlayerMatch overload below takes them
 * the other way round.
 */
fun List<Match>.toDomain(baseUrl: String, templates: ImageTemplates?) =
  map { it.toDomain(baseUrl, templates) }

/**
 * Only the nested match is kept; any other PlayerMatch data is dropped.
 */
fun List<PlayerMatch>.toDomain(templates: ImageTemplates, baseUrl: String) =
  map { it.match.toDomain(baseUrl, templates) }

/**
 * Home team, away team and tournament all receive the same baseUrl and templates.
 */
fun Match.toDomain(baseUrl: String, templates: ImageTemplates?) = se.velrivik.livescore.domain.Match(
  id = id.toLong(),
  homeTeam = homeTeam.toDomain(baseUrl, templates),
  awayTeam = awayTeam.toDomain(baseUrl, templates),
  attendance = attendance,
  eliminatedSide = eliminatedSide.toDomain(),
  hasLiveScores = hasLiveScores,
  hasVideos = with(Indicator) { indicators.contains(Indicator.VIDEO) },
  kickoffAtInMs = kickoffAt.millis,
  matchTime = matchTime.toDomain(),
  redCards = redCardCount.toRedCards(),
  round = round,
  score = score.toDomain(),
  series = series,
  stages = stages,
  status = status.toDomain(),
  statusDetail = statusDetail.toDomain(),
  tournament = this.tournament.toDomain(baseUrl, templates),
  disabledFeatures = disabledFeatures.toDomain()
)

/**
 * A null or rejected list becomes 0-0 rather than null, so callers always get a RedCards value.
 */
fun List<Int>?.toRedCards() = validateAndParsePair()?.let {
  RedCards(it.first, it.second)
} ?: RedCards(0, 0)

/**
 * A null list becomes empty. Each key gives one feature, in order, with duplicates kept.
 */
private fun List<String>?.toDomain(): List<DisabledFeature> =
  this?.map { DisabledFeature.fromKey(it) } ?: emptyList()

/**
 * A missing side is read as NONE, the same as an explicit NONE.
 */
fun EliminatedSide?.toDomain() = when (this) {
  null -> se.velrivik.livescore.domain.EliminatedSide.NONE
  EliminatedSide.HOME_TEAM -> se.velrivik.livescore.domain.EliminatedSide.HOME_TEAM
  EliminatedSide.AWAY_TEAM -> se.velrivik.livescore.domain.EliminatedSide.AWAY_TEAM
  EliminatedSide.NONE -> se.velrivik.livescore.domain.EliminatedSide.NONE
}

fun MatchTime.toDomain() = se.velrivik.livescore.domain.MatchTime(
  length = length.toInt(),
  current = current,
  added = added
)

/**
 * A null Score gives null. Each part is checked on its own, so a rejected pair nulls only that
 * part. For example, a current score can be present while the halfTime score is null.
 */
fun Score?.toDomain() = this?.let {
  se.velrivik.livescore.domain.Score(
    current = it.current.validateAndParsePair()?.let { ScoreHolder(it.first, it.second) },
    firstHalf = it.halfTime.validateAndParsePair()?.let { ScoreHolder(it.first, it.second) },
    secondHalf = it.fullTime.validateAndParsePair()?.let { ScoreHolder(it.first, it.second) },
    extraTime = it.extraTime.validateAndParsePair()?.let { ScoreHolder(it.first, it.second) },
    penaltyShootout = it.penalties.validateAndParsePair()?.let { ScoreHolder(it.first, it.second) },
    aggregate = it.aggregate.validateAndParsePair()?.let { ScoreHolder(it.first, it.second) }
  )
}

/**
 * This exhaustive when has no else branch, so a new API status will not compile until it is mapped
 * here.
 */
fun MatchStatus.toDomain() = when (this) {
  MatchStatus.BEFORE -> se.velrivik.livescore.domain.MatchStatus.BEFORE
  MatchStatus.LIVE -> se.velrivik.livescore.domain.MatchStatus.LIVE
  MatchStatus.AFTER -> se.velrivik.livescore.domain.MatchStatus.AFTER
}

/**
 * A null detail stays null and does not fall back to a default.
 */
fun StatusDetail?.toDomain() = when (this) {
  StatusDetail.DELAYED -> se.velrivik.livescore.domain.StatusDetail.DELAYED
  StatusDetail.ABANDONED -> se.velrivik.livescore.domain.StatusDetail.ABANDONED
  StatusDetail.INTERRUPTED -> se.velrivik.livescore.domain.StatusDetail.INTERRUPTED
  StatusDetail.FIRST_HALF -> se.velrivik.livescore.domain.StatusDetail.FIRST_HALF
  StatusDetail.HALFTIME_PAUSE -> se.velrivik.livescore.domain.StatusDetail.HALFTIME_PAUSE
  StatusDetail.SECOND_HALF -> se.velrivik.livescore.domain.StatusDetail.SECOND_HALF
  StatusDetail.AWAITING_EXTRA_TIME -> se.velrivik.livescore.domain.StatusDetail.AWAITING_EXTRA_TIME
  StatusDetail.EXTRA_TIME_FIRST_HALF ->
    se.velrivik.livescore.domain.StatusDetail.EXTRA_TIME_FIRST_HALF
  StatusDetail.EXTRA_TIME_HALFTIME_PAUSE ->
    se.velrivik.livescore.domain.StatusDetail.EXTRA_TIME_HALFTIME_PAUSE
  StatusDetail.EXTRA_TIME_SECOND_HALF ->
    se.velrivik.livescore.domain.StatusDetail.EXTRA_TIME_SECOND_HALF
  StatusDetail.AWAITING_PENALTY_SHOOTOUT ->
    se.velrivik.livescore.domain.StatusDetail.AWAITING_PENALTY_SHOOTOUT
  StatusDetail.EXTRA_TIME -> se.velrivik.livescore.domain.StatusDetail.EXTRA_TIME
  StatusDetail.PENALTY_SHOOTOUT -> se.velrivik.livescore.domain.StatusDetail.PENALTY_SHOOTOUT
  StatusDetail.SUSPENDED -> se.velrivik.livescore.domain.StatusDetail.SUSPENDED
  StatusDetail.POSTPONED -> se.velrivik.livescore.domain.StatusDetail.POSTPONED
  StatusDetail.CANCELLED -> se.velrivik.livescore.domain.StatusDetail.CANCELLED
  null -> null
}
