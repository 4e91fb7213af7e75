/*
 * Holds the TV and odds filter pair, which the filter interactor removes together when the time
 * filter is chosen.
 */
@file:JvmName("MatchListFilterInteractorKt")

package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

internal val tvAndOddsFilters = listOf(MatchListFilterType.TV, MatchListFilterType.ODDS)
