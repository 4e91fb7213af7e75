/*
 * Checks how the filter interactor turns clicked chips into a selection and into click events.
 * Both tests build the interactor over a repository made with schedulers that run all work at once
 * on the calling thread. Each test subscribes a test observer first, pushes whole chip lists
 * through updateSelectedFilters, and then compares everything emitted, in order. The selection
 * stream starts with an empty list at subscription, while the click stream emits only when the
 * selection changes.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.interactor.MatchListFilterInteractorImpl
import se.velrivik.livescore.screens.match_list.repository.MatchListFilterRepository
import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerEvent.FilterClick
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType.LIVE
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType.ODDS
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType.TIME
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType.TV

/**
 * The match list's filter chips: the selection the list is built from, after the interactor has
 * settled conflicting chips (time sorting excludes TV and odds; TV and odds exclude each other).
 */
class MatchListFilterRulesTest {

    /**
     * Every scheduler, from(executor) included, is the trampoline, so each update has finished and
     * emitted before the next line runs and the assertions need no waiting.
     */
    private val schedulers = object : SchedulersFactory {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun trampoline(): Scheduler = Schedulers.trampoline()
        override fun newThread(): Scheduler = Schedulers.trampoline()
        override fun mainThread(): Scheduler = Schedulers.trampoline()
        override fun commonPool(): Scheduler = Schedulers.trampoline()
        override fun test(): Scheduler = Schedulers.trampoline()
        override fun from(executor: Executor): Scheduler = Schedulers.trampoline()
    }

    /**
     * The interactor and its repository share these schedulers, and JUnit builds a new instance
     * for each test, so no selection carries over from one test to the next.
     */
    private val interactor = MatchListFilterInteractorImpl(MatchListFilterRepository.create(schedulers), schedulers)

    @Test
    fun theLastClickedOfConflictingFiltersWins() {
        val selections = interactor.observeSelectedFilters().test()
        interactor.updateSelectedFilters(listOf(TV))
        // Trace: TV is kept and ODDS is added last, and since the two exclude each other the
        // selection becomes [ODDS]. The next line drops ODDS for TIME in the same way. The last
        // line drops TIME for TV, while LIVE conflicts with nothing and stays.
        interactor.updateSelectedFilters(listOf(TV, ODDS))
        interactor.updateSelectedFilters(listOf(ODDS, TIME))
        interactor.updateSelectedFilters(listOf(TIME, LIVE, TV))
        selections.assertValues(emptyList(), listOf(TV), listOf(ODDS), listOf(TIME), listOf(LIVE, TV))
    }

    @Test
    fun eachChangeIsReportedOnceAsTheFilterThatWon() {
        val clicks = interactor.observeFilterClicks().test()
        interactor.updateSelectedFilters(listOf(LIVE))
        // Repeating the same selection yields no event, so five updates give four clicks.
        interactor.updateSelectedFilters(listOf(LIVE))
        interactor.updateSelectedFilters(listOf(LIVE, TV))
        interactor.updateSelectedFilters(listOf(LIVE, TV, TIME))
        // Clearing everything reports a single event, TIME deselected, although LIVE leaves the
        // selection as well.
        interactor.updateSelectedFilters(emptyList())
        assertEquals(
            listOf(FilterClick(LIVE, true), FilterClick(TV, true), FilterClick(TIME, true), FilterClick(TIME, false)),
            clicks.values()
        )
    }
}
