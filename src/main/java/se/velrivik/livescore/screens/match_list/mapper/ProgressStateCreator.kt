/*
 * Builds the loading state shown before match data arrives, a placeholder list of section headers
 * each followed by progress rows. getFilterTypesForDate decides which filters appear.
 */
package se.velrivik.livescore.screens.match_list.mapper

import org.threeten.bp.LocalDate
import se.velrivik.livescore.screens.match_list.MatchListState
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker

/**
 * Maps each filter type allowed for the date to its default filter and keeps the order that
 * getFilterTypesForDate returns.
 */
private fun createDefaultFilters(
    date: LocalDate,
    today: LocalDate,
    isTodayWithFutureMatches: Boolean,
    isLiveScorePlus: Boolean,
    isAdBlockDetected: Boolean
) = getFilterTypesForDate(
    date,
    today,
    isTodayWithFutureMatches,
    isLiveScorePlus,
    isAdBlockDetected
).map { filterType ->
    when (filterType) {
        // Time takes no count, and the other three start unselected with a count of zero.
        MatchListFilterType.TIME -> MatchListFilter.Time(false)
        MatchListFilterType.LIVE -> MatchListFilter.Live(false, 0)
        MatchListFilterType.TV -> MatchListFilter.Tv(false, 0)
        MatchListFilterType.ODDS -> MatchListFilter.Odds(false, 0)
    }
}

/**
 * currentDate is only stored in the state, while the date and flag arguments feed the filter row,
 * which appears only when the live section is expanded.
 */
internal fun createProgressState(
    currentDate: String,
    isLiveSectionExpanded: Boolean,
    date: LocalDate,
    today: LocalDate,
    isTodayWithFutureMatches: Boolean,
    isLiveScorePlus: Boolean,
    isAdBlockDetected: Boolean
) = MatchListState.Progress(
    currentDate,
    when {
        // When expanded, a filter row comes first and each section gets two progress rows, giving
        // ten items; when collapsed, there is no filter row and each section gets one progress
        // row, giving six.
        isLiveSectionExpanded -> listOf(MatchListItem.Filter(createDefaultFilters(date, today, isTodayWithFutureMatches, isLiveScorePlus, isAdBlockDetected))) +
            listOf(
                MatchListItem.SectionHeader.Teams,
                MatchListItem.Progress(MatchListItem.SectionHeader.Teams.sectionMarker),
                MatchListItem.Progress(MatchListItem.SectionHeader.Teams.sectionMarker),
                MatchListItem.SectionHeader.Competitions,
                MatchListItem.Progress(MatchListItem.SectionHeader.Competitions.sectionMarker),
                MatchListItem.Progress(MatchListItem.SectionHeader.Competitions.sectionMarker),
                MatchListItem.SectionHeader.AllCompetitions(false, false),
                MatchListItem.Progress(SectionMarker.ALL_COMPETITIONS),
                MatchListItem.Progress(SectionMarker.ALL_COMPETITIONS)
            )
        else -> listOf(
            MatchListItem.SectionHeader.Teams,
            MatchListItem.Progress(MatchListItem.SectionHeader.Teams.sectionMarker),
            MatchListItem.SectionHeader.Competitions,
            MatchListItem.Progress(MatchListItem.SectionHeader.Competitions.sectionMarker),
            MatchListItem.SectionHeader.AllCompetitions(false, false),
            MatchListItem.Progress(SectionMarker.ALL_COMPETITIONS)
        )
    }
)
