/*
 * Snapshot of the match list filter state: chosen filter types, selected gender and three show
 * toggles.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType

/**
 * Value equality lets an unchanged snapshot compare equal to the previous one.
 */
internal data class FiltersHolder(
    val selectedFilters: List<MatchListFilterType>,
    val showAllCompetitions: Boolean,
    val selectedGender: Sex,
    val showAllFollowedTeams: Boolean,
    val showPostponedMatches: Boolean
)
