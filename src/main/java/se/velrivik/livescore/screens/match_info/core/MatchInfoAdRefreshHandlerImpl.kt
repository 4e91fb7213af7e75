/*
 * Runs an ad refresh state machine as an Rx feedback loop. subscribeForRefreshState reads the
 * current RefreshState from a relay, switches to a source that waits for whatever leads out of
 * that state, and writes that source's output back into the same relay. Bind events from
 * acceptEvent and a refresh timer are the inputs, and observeRefreshState exposes every state the
 * relay takes. No transitions happen before subscribeForRefreshState is called.
 */
package se.velrivik.livescore.screens.match_info.core

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.rx.observable.doAfterSubscribe
import io.reactivex.Observable.just

class MatchInfoAdRefreshHandlerImpl constructor(
    private val refreshInterval: Long,
    private val userActionTimeSpan: Long,
    private val schedulers: SchedulersFactory,
    initialState: RefreshState,
    private val refreshMode: RefreshMode
) : MatchInfoAdRefreshHandler {
    private val newThreadScheduler = schedulers.newThread()
    private val state = BehaviorRelay.createDefault(initialState).toSerialized()
    /**
     * Events reach only the waiters subscribed at that moment: a BIND sent while in DEBOUNCE-mode
     * UPDATED is dropped, not queued.
     */
    private val bindEvents = PublishRelay.create<MatchInfoAdRefreshBindEvent>()
    /**
     * Set only after the INACTIVE waiters are subscribed, so a caller that sees true can send BIND
     * without losing it.
     */
    private val hasInitiatedRelay = BehaviorRelay.createDefault(false).toSerialized()

    private fun waitForIntervalRefresh(): Observable<RefreshState> {
        // The interval is in seconds: with refreshInterval 30, UPDATED becomes NEEDS_UPDATE 30 s
        // later unless another transition comes first.
        return Observable.timer(refreshInterval, TimeUnit.SECONDS, schedulers.commonPool())
            .map(IntervalTickToNeedsUpdate)
    }

    private fun waitForUnbindEvent(): Observable<RefreshState> {
        return bindEvents.filter(UnbindEventFilter).map(UnbindEventToInactive)
    }

    private fun waitForRebindEvent(): Observable<RefreshState> {
        return bindEvents.filter(RebindEventFilter).map(RebindEventToNeedsUpdate)
    }

    private fun waitForStopEvent(): Observable<RefreshState> {
        return bindEvents.filter(StopEventFilter).map(StopEventToStopped)
    }

    private fun waitForBindEvent(): Observable<RefreshState> {
        return bindEvents.filter(BindEventFilter).map(BindEventToNeedsUpdate)
    }

    private fun waitForEvents(): Observable<RefreshState> {
        return when (refreshMode) {
            // Only the last UNBIND or REBIND of a burst counts: UNBIND then REBIND within
            // userActionTimeSpan seconds yields just NEEDS_UPDATE.
            RefreshMode.DEBOUNCE -> Observable.merge(waitForUnbindEvent(), waitForRebindEvent())
                .debounce(
                    userActionTimeSpan,
                    TimeUnit.SECONDS,
                    newThreadScheduler
                )
                .observeOn(schedulers.commonPool())
            // Collect the events of one user action time span; if the last one unbinds, go inactive
            RefreshMode.BUFFER -> bindEvents.buffer(
                userActionTimeSpan,
                0,
                TimeUnit.SECONDS,
                newThreadScheduler
            ).take(1).switchMap {
                // take(1) judges only the first batch: [REBIND, UNBIND] gives INACTIVE, while an
                // empty batch or [UNBIND, REBIND] falls back to reacting to each later UNBIND or
                // REBIND.
                if (it.isNotEmpty() && it.last() == MatchInfoAdRefreshBindEvent.UNBIND) {
                    just(RefreshState.INACTIVE)
                } else {
                    Observable.merge(
                        waitForUnbindEvent(),
                        waitForRebindEvent()
                    )
                }
            }
        }.exhaustive
    }

    private fun waitForNextRefreshEvent(): Observable<RefreshState> {
        return Observable.merge(
            waitForIntervalRefresh(),
            waitForEvents()
        )
    }

    override fun hasInitiated(): Observable<Boolean> {
        return hasInitiatedRelay.distinctUntilChanged()
    }

    override fun acceptEvent(event: MatchInfoAdRefreshBindEvent) {
        bindEvents.accept(event)
    }

    override fun observeRefreshState(): Observable<RefreshState> {
        return state.hide()
    }

    /**
     * distinctUntilChanged keeps a state pushed twice from restarting its waiters; observeOn runs
     * each step on the common pool, not on the emitting thread.
     */
    override fun subscribeForRefreshState(): Disposable {
        // Each state waits for what leads to the next one; a stop event always wins
        return state.observeOn(schedulers.commonPool())
            .distinctUntilChanged()
            .switchMap {
                Observable.merge(
                    when (it) {
                        RefreshState.INACTIVE -> Observable.merge(
                            waitForBindEvent(),
                            waitForRebindEvent()
                        ).doAfterSubscribe {
                            hasInitiatedRelay.accept(true)
                        }
                        // Observers of observeRefreshState therefore see NEEDS_UPDATE and then
                        // UPDATED.
                        RefreshState.NEEDS_UPDATE -> just(RefreshState.UPDATED)
                        RefreshState.UPDATED -> waitForNextRefreshEvent()
                        // The re-emitted STOPPED is dropped by distinctUntilChanged, and the stop
                        // waiter only yields STOPPED, so nothing leaves this state.
                        RefreshState.STOPPED -> just(it)
                    },
                    waitForStopEvent()
                )
            }.subscribe(state)
    }
}
