/*
 * Keeps a calendar strip's state by turning refresh and page-switch actions into a window of
 * visible dates plus the selected date, which it publishes as CalendarState, and forwards edit and
 * search clicks to navigation relays. observeState starts from today's date. datesStream rebuilds
 * the window for each refresh and follows page switches inside it. Unless dates are managed
 * elsewhere, reaching the first or last page feeds a Left or Right refresh back into actions.
 * Lifecycle events drive the bet builder flag in MatchesOddsStorage and the day-loaded events.
 */
package se.velrivik.livescore.screens.calendar

import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import org.threeten.bp.LocalDate
import se.velrivik.livescore.ad_system.matches_odds.BetBuilderState
import se.velrivik.livescore.ad_system.matches_odds.MatchesOddsStorage
import se.velrivik.livescore.domain.CalendarPeriod
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.rx.observable.deferred
import se.velrivik.livescore.utils.rx.observable.just

class CalendarViewModelImpl(
    private val timeProvider: TimeProvider,
    private val calendarPeriod: CalendarPeriod,
    private val matchesOddsStorage: MatchesOddsStorage,
    private val datesManaged: Boolean,
) : CalendarViewModel() {

    override val toEditScreen: Relay<Unit> = PublishRelay.create()
    override val toSearch: Relay<Unit> = PublishRelay.create()
    /**
     * Serialized so that a refresh pushed by updateDatesIfNeeded while a state is still being
     * computed is queued and delivered after the current emission, rather than re-entering it.
     */
    override val actions = PublishRelay.create<CalendarAction>().toSerialized()
    override val lifecycleStream: BehaviorRelay<Lifecycle.Event> = BehaviorRelay.create()
    override val state = BehaviorRelay.create<CalendarState>().toSerialized()
    override val betBuilderState: Relay<BetBuilderState> = BehaviorRelay.create<BetBuilderState>().toSerialized()

    /**
     * Emits the selected date on each ON_RESUME and whenever the date changes after the first
     * resume. Nothing comes out before a resume has been seen.
     */
    override val calendarDayViewLoadedEvents: Observable<LocalDate> =
        Observable.combineLatest(
            lifecycleStream.filter { it == Lifecycle.Event.ON_RESUME },
            state.map { it.selectedDate }
                .distinctUntilChanged(),
            BiFunction { _, date -> date }
        )

    init {
        subscribeForLifecycleEvents()
        subscribeForEditClicks()
        subscribeForSearchClicks()
        observeState()
        subscribeForBetBuilderState()
    }

    private fun subscribeForLifecycleEvents() {
    }

    private fun observeState() {
        disposable += actions
            .ofType<CalendarAction.RefreshDates>()
            .startWith(CalendarAction.RefreshDates(UpdateDatesDirection.Initial, timeProvider.nowDate()).just())
            .filter { it.updateDatesDirection == UpdateDatesDirection.Initial }
            .switchMap { action ->
                datesStream(action.selectedDate)
                    .map { (dates: List<LocalDate>, date: LocalDate) ->
                        val indexOfDate = dates.indexOf(date)
                        // The selected date's position in the window becomes the page index. For
                        // example, with five days centred on D it is 2.
                        CalendarState(indexOfDate, dates, date)
                            .also {
                                // Reaching either edge of the window requests a shifted window.
                                // This is skipped when datesManaged is true.
                                if (!datesManaged) updateDatesIfNeeded(indexOfDate, dates, date)
                            }
                    }
            }
            .distinctUntilChanged()
            .subscribe(state)
    }

    private fun datesStream(date: LocalDate): Observable<Pair<List<LocalDate>, LocalDate>> =
        actions
            .ofType<CalendarAction.RefreshDates>()
            .filter { it.updateDatesDirection != UpdateDatesDirection.Initial }
            .startWith(CalendarAction.RefreshDates(UpdateDatesDirection.Initial, date))
            .switchMap { action ->
                val dates = receiveAllDates(action.selectedDate, action.updateDatesDirection)
                // Each refresh builds a fresh list, then maps SwitchPage positions into it. The
                // refresh's own date is emitted first, so a state appears before any swipe.
                actions.ofType<CalendarAction.SwitchPage>()
                    .map { it.position }
                    .map { index -> dates to dates[index] }
                    .startWith((dates to action.selectedDate).just().deferred())
            }
            .distinctUntilChanged()

    // Builds the dates shown on screen around [date], shifted by the paging direction.
    private fun receiveAllDates(date: LocalDate, direction: UpdateDatesDirection): List<LocalDate> {
        // With 5 days and position 2, Initial around D gives D-2..D+2. Left gives D-3..D+1,
        // leaving D second from the end. Right gives D-1..D+3, leaving D second from the start.
        // Either way, after a refresh the selected date is off the edge.
        val (currentDatePositionFromStart, amountOfDaysOnScreen) = calendarPeriod
        return (0 until amountOfDaysOnScreen)
            .map { index ->
                when (direction) {
                    UpdateDatesDirection.Left -> date.plusDays((index + 2 - amountOfDaysOnScreen)
                        .toLong())

                    UpdateDatesDirection.Right -> date.plusDays((index - 1).toLong())
                    UpdateDatesDirection.Initial -> date.plusDays((index - currentDatePositionFromStart).toLong())
                }.exhaustive
            }
    }

    private fun subscribeForBetBuilderState() {
        // Tells the storage whether the calendar is showing: true on ON_RESUME, false on any other
        // event. Repeats of the same event are dropped.
        disposable += lifecycleStream
            .distinctUntilChanged()
            .doOnNext { event ->
                matchesOddsStorage.calendarScreen(event == Lifecycle.Event.ON_RESUME)
            }
            .subscribe()

        disposable += matchesOddsStorage.observerBetBuilderState()
            .subscribe(betBuilderState)
    }

    private fun subscribeForEditClicks() {
        disposable += actions.ofType<CalendarAction.EditClick>()
            .map { }
            .subscribe(toEditScreen)
    }

    private fun subscribeForSearchClicks() {
        disposable += actions.ofType<CalendarAction.SearchClick>()
            .map { }
            .subscribe(toSearch)
    }

    private fun updateDatesIfNeeded(i: Int, list: List<LocalDate>, date: LocalDate) {
        // Position 0 is checked first, so a one-date list refreshes Left. Any other index,
        // including -1 for a date not in the list, triggers nothing.
        when (i) {
            0 -> actions.accept(CalendarAction.RefreshDates(UpdateDatesDirection.Left, date))
            list.lastIndex -> actions.accept(CalendarAction.RefreshDates(UpdateDatesDirection.Right, date))
        }
    }
}
