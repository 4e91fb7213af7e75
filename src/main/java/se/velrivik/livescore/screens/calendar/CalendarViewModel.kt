/*
 * Declares the abstract contract for the calendar screen's view model: the screen pushes inputs
 * into the Consumer properties and subscribes to the Observable ones for state and navigation.
 */
package se.velrivik.livescore.screens.calendar

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import org.threeten.bp.LocalDate

import se.velrivik.livescore.ad_system.matches_odds.BetBuilderState
import se.velrivik.livescore.core.RxViewModel

abstract class CalendarViewModel : RxViewModel() {

    abstract val toSearch: Observable<Unit>

    abstract val toEditScreen: Observable<Unit>

    abstract val actions: Consumer<CalendarAction>

    abstract val state: Observable<CalendarState>

    /**
     * Input side: the screen pushes each Lifecycle.Event into this Consumer.
     */
    abstract val lifecycleStream: Consumer<Lifecycle.Event>

    abstract val calendarDayViewLoadedEvents: Observable<LocalDate>

    abstract val betBuilderState: Observable<BetBuilderState>
}
