/*
 * Builds the placeholder list shown while matches load, laid out like the real list for the chosen
 * sort order. createProgressState picks the time or priority layout, and the shimmer flag doubles
 * the progress rows in each section.
 */
package se.velrivik.livescore.screens.calendar.match_list.mapper

import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.screens.calendar.match_list.MatchListState
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.Progress
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.SectionHeader
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem.SortByTimeHeader
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker
import se.velrivik.livescore.utils.kotlin.exhaustive

fun createProgressState(
    currentDate: String,
    sortOrder: SortOrder,
    isShimmerEffect: Boolean,
): MatchListState.Progress {
    // Time order uses a following section and an all-competitions section, each with a
    // sort-by-time header. Priority order uses teams, competitions and all-competitions sections
    // without those headers.
    val list = when (sortOrder) {
        SortOrder.TIME -> formTimeProgressItems(
            isShimmerEffect,
        )
        SortOrder.PRIORITY -> formPriorityProgressItems(
            isShimmerEffect,
        )
    }.exhaustive
    return MatchListState.Progress(currentDate, list)
}

/**
 * Placeholder items for the priority sort order.
 */
private fun formPriorityProgressItems(
    isShimmerEffect: Boolean,
): List<MatchListItem> = when (isShimmerEffect) {
    // With shimmer, each of the three sections gets two progress rows tagged with that section's
    // marker, for nine items in total.
    true -> listOf(
        SectionHeader.Teams,
        Progress(SectionHeader.Teams.sectionMarker),
        Progress(SectionHeader.Teams.sectionMarker),
        SectionHeader.Competitions,
        Progress(SectionHeader.Competitions.sectionMarker),
        Progress(SectionHeader.Competitions.sectionMarker),
        SectionHeader.AllCompetitions(false, false),
        Progress(SectionMarker.ALL_COMPETITIONS),
        Progress(SectionMarker.ALL_COMPETITIONS),
    )
    // Without shimmer there is one progress row per section, for six items.
    false -> listOf(
        SectionHeader.Teams,
        Progress(SectionHeader.Teams.sectionMarker),
        SectionHeader.Competitions,
        Progress(SectionHeader.Competitions.sectionMarker),
        SectionHeader.AllCompetitions(false, false),
        Progress(SectionMarker.ALL_COMPETITIONS),
    )
}

/**
 * Each section is a header, then a sort-by-time header, then progress rows, all tagged with the
 * same section marker.
 */
private fun formTimeProgressItems(
    isShimmerEffect: Boolean,
): List<MatchListItem> = when (isShimmerEffect) {
    // With shimmer this gives eight items: two sections of a header, a sort header and two
    // progress rows.
    true -> listOf(
        SectionHeader.Following,
        SortByTimeHeader(SectionHeader.Following.sectionMarker),
        Progress(SectionHeader.Following.sectionMarker),
        Progress(SectionHeader.Following.sectionMarker),
        SectionHeader.AllCompetitions(false, false),
        SortByTimeHeader(SectionMarker.ALL_COMPETITIONS),
        Progress(SectionMarker.ALL_COMPETITIONS),
        Progress(SectionMarker.ALL_COMPETITIONS),
    )
    // Without shimmer the list drops to six items, with one progress row per section instead of
    // two.
    false -> listOf(
        SectionHeader.Following,
        SortByTimeHeader(SectionHeader.Following.sectionMarker),
        Progress(SectionHeader.Following.sectionMarker),
        SectionHeader.AllCompetitions(false, false),
        SortByTimeHeader(SectionMarker.ALL_COMPETITIONS),
        Progress(SectionMarker.ALL_COMPETITIONS),
    )
}
