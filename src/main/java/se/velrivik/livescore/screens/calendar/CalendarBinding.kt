/*
 * Connects the calendar screen's view, view model, router and tracker. UI actions and lifecycle
 * events flow into the view model. Its state, bet-builder state, navigation and day-loaded streams
 * flow out to the view, router and tracker. Screen bars are torn down on pause and rebuilt on
 * resume.
 */
package se.velrivik.livescore.screens.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

internal class CalendarBinding constructor(
    schedulers: SchedulersFactory,
    private val view: CalendarView,
    private val viewModel: CalendarViewModel,
    private val router: CalendarRouter,
    private val calendarTracker: CalendarTracker,
) : BindingAdapter(schedulers) {

    /**
     * Bindings follow the start/stop pair rather than resume/pause, so they stay active while the
     * screen is started but paused.
     */
    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_START
    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_STOP

    override fun Binder.bindings() {
        val binder = this

        //actions
        binder.fromUi(view.actions, viewModel.actions)

        //data
        binder.toUi(viewModel.state, view::consumeState)

        //bet builder state
        binder.toUi(viewModel.betBuilderState, view::consumeBetBuilderState)

        //screen navigation
        binder.toUi(viewModel.toEditScreen, router::toEditScreen)
        binder.toUi(viewModel.toSearch, router::toSearchScreen)

        binder.routeTo(viewModel.calendarDayViewLoadedEvents) { calendarTracker.trackCalendarDayViewLoaded(it) }

        binder.fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)

    }

    /**
     * The router restores the hidden screen only if the screen it pushed is no longer resumed.
     */
    fun onBackStackChanged(

    ) {
        router.goToPrevScreenIfNeeded()
    }

    /**
     * Bars are cleaned before the superclass pause runs, and rebuilt only after the superclass
     * resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        view.cleanScreenBars()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        view.initScreenBars()
    }

}
