/*
 * Extension properties on OddsResult that give zero or an empty set for cases without data.
 */
@file:JvmName("MatchOddsInteractorKt")

package se.velrivik.livescore.screens.match_list.interactor

val OddsResult.matchesCount: Int
    get() = when (this) {
        is OddsResult.Success -> count
        else -> 0
    }

/**
 * Only the Odds subtype yields ids, so another Success can report a count with no ids.
 */
val OddsResult.matchesIds: Set<Long>
    get() = when (this) {
        is OddsResult.Success.Odds -> matchMarkets.keys
        else -> emptySet()
    }
