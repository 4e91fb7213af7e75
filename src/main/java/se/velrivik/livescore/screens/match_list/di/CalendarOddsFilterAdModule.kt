/*
 * Declares a Kodein module that supplies the calendar odds filter ad interactor.
 */
package se.velrivik.livescore.screens.match_list.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.screens.match_list.MatchListFragment
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdInteractorImpl

fun MatchListFragment.calendarOddsFilterAdModule() = Kodein.Module("calendarOddsFilterAdModule") {
    // provider builds a new CalendarOddsFilterAdInteractorImpl on each retrieval. Its single
    // dependency is resolved by parameter type from the enclosing container.
    bind<CalendarOddsFilterAdInteractor>() with provider {
        CalendarOddsFilterAdInteractorImpl(
            instance()
        )
    }
}
