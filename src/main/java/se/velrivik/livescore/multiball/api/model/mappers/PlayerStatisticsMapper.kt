/*
 * Copies a player's season statistics from the API entity into the domain type field by field,
 * with no conversion. A field added to one side needs a matching line here.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.PlayerStatistics

/**
 * Every count passes through as given and nothing is derived. For example, goalsScored is not
 * checked against goalsByHead plus goalsByPenalty, and cards is not rebuilt from yellowCards,
 * yellowRedCards and redCards.
 */
internal fun PlayerStatistics.toDomain() = se.velrivik.livescore.domain.PlayerStatistics(
    matchesPlayed = matchesPlayed,
    minutesPlayed = minutesPlayed,
    substitutedIn = substitutedIn,
    substitutedOut = substitutedOut,
    goalsScored = goalsScored,
    assists = assists,
    goalsByHead = goalsByHead,
    goalsByPenalty = goalsByPenalty,
    shotsOnTarget = shotsOnTarget,
    shotsOffTarget = shotsOffTarget,
    passes = passes,
    passesSuccessful = passesSuccessful,
    crosses = crosses,
    crossesSuccessful = crossesSuccessful,
    longPasses = longPasses,
    longPassesSuccessful = longPassesSuccessful,
    chancesCreated = chancesCreated,
    cornerKicks = cornerKicks,
    offsides = offsides,
    penaltiesMissed = penaltiesMissed,
    dribblesCompleted = dribblesCompleted,
    lossesOfPossession = lossesOfPossession,
    tackles = tackles,
    tacklesSuccessful = tacklesSuccessful,
    interceptions = interceptions,
    ownGoals = ownGoals,
    clearances = clearances,
    cleanSheets = cleanSheets,
    penaltiesFaced = penaltiesFaced,
    penaltiesSaved = penaltiesSaved,
    shotsFaced = shotsFaced,
    shotsBlocked = shotsBlocked,
    goalsConceded = goalsConceded,
    cards = cards,
    yellowCards = yellowCards,
    yellowRedCards = yellowRedCards,
    redCards = redCards,
)
