package se.velrivik.livescore.screens.match_list.interactor

import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.repository.MatchListFilterRepository
import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.hasOdds
import se.velrivik.livescore.screens.match_list.ui.adapter.hasTime
import se.velrivik.livescore.screens.match_list.ui.adapter.hasTv

/**
 * Filter selections are normalised here so that TIME is never combined with TV or ODDS, and TV and
 * ODDS are never combined with each other.
 */
public class MatchListFilterInteractorImpl(
    private val repository: MatchListFilterRepository,
    private val schedulers: SchedulersFactory
) : MatchListFilterInteractor {

    /**
     * Emits at most one click event per selection change. If nothing changed, nothing is emitted.
     */
    override fun observeFilterClicks(): Observable<MatchListTrackerEvent.FilterClick> {
        // Diffs against the normalised selection, not the raw one. This lets a removal caused by
        // normalisation be reported as the filter that won.
        return observeSelectedFilters()
            .observeOn(schedulers.commonPool())
            .scan(Pair(emptyList(), Option.empty())) { prevState: Pair<List<MatchListFilterType>, Option<MatchListTrackerEvent.FilterClick>>, newSelection: List<MatchListFilterType> ->
                var result: Option<MatchListTrackerEvent.FilterClick> = Option.empty()
                // If several types changed at once, the last one in values() order decides the
                // event.
                for (type in MatchListFilterType.values()) {
                    // Example: prev [TV], new [TIME] differs on both TIME and TV. The TIME pass
                    // sees no TV in new, so it reports TIME selected. The TV pass then sees
                    // hasTime and overwrites that with TIME selected.
                    if (prevState.first.contains(type) != newSelection.contains(type)) {
                        // If user clicked on time filter then reset tv & odds
                        val newTimeApplied = type == MatchListFilterType.TV && newSelection.hasTime
                        // If user clicked on tv filter then reset time
                        val tvTimeApplied = type == MatchListFilterType.TIME && newSelection.hasTv
                        result = (when {
                            newTimeApplied -> MatchListTrackerEvent.FilterClick(MatchListFilterType.TIME, true)
                            tvTimeApplied -> MatchListTrackerEvent.FilterClick(MatchListFilterType.TV, true)
                            else -> MatchListTrackerEvent.FilterClick(type, selected = newSelection.contains(type))
                        }).toOption()
                    }
                }
                // The seed and unchanged selections carry an empty Option, which ofType drops
                // below.
                Pair(newSelection, result)
            }
            .map { it.second }
            .ofType<Some<MatchListTrackerEvent.FilterClick>>()
            .map { it.t }
    }

    override fun observeSelectedFilters(): Observable<List<MatchListFilterType>> {
        // scan emits the empty seed first, so subscribers always start with no filters.
        return repository.observeSelectedFilters()
            .scan(emptyList<MatchListFilterType>()) { prevSelection, newSelection ->
                when {
                    // If we have time filter applied but also user clicked on tv or odds
                    // Then we should remove either time filter or other filters based on what we clicked
                    newSelection.hasTime && newSelection.intersect(tvAndOddsFilters).isNotEmpty() ->
                        if (prevSelection.contains(MatchListFilterType.TIME)) {
                            // Previously time filter was selected, but tv or odds filter added that's why we need to remove time filter and select others
                            newSelection.minus(MatchListFilterType.TIME)
                        } else {
                            // Previously time filter was not selected, but time filter added that's why we need to remove tv and odds filters
                            newSelection.minus(tvAndOddsFilters)
                        }
                    // If both tv and odds filters are applied, keep only the newly clicked one
                    newSelection.hasTv && newSelection.hasOdds ->
                        if (prevSelection.contains(MatchListFilterType.TV)) {
                            // Example: prev [TV], new [TV, ODDS] gives [ODDS].
                            newSelection.minus(MatchListFilterType.TV)
                        } else {
                            // Example: prev [ODDS], new [ODDS, TV] gives [TV].
                            newSelection.minus(MatchListFilterType.ODDS)
                        }
                    else -> newSelection
                }
            }
    }

    /**
     * Stored as given. Conflicts are only resolved when read through observeSelectedFilters.
     */
    override fun updateSelectedFilters(filters: List<MatchListFilterType>) {
        repository.updateSelectedFilters(filters)
    }
}
