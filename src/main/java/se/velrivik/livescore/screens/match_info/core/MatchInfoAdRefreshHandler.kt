/*
 * Declares the ad refresh handler contract; create builds a MatchInfoAdRefreshHandlerImpl from the
 * refresh interval, the user action time span, schedulers, starting state and mode.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import se.velrivik.livescore.schedulers.SchedulersFactory

interface MatchInfoAdRefreshHandler {
    companion object {
        fun create(
            refreshInterval: Long,
            userActionTimeSpan: Long,
            schedulers: SchedulersFactory,
            initialState: RefreshState,
            refreshMode: RefreshMode
        ): MatchInfoAdRefreshHandler =
            MatchInfoAdRefreshHandlerImpl(
                refreshInterval,
                userActionTimeSpan,
                schedulers,
                initialState,
                refreshMode
            )
    }
    fun hasInitiated(): Observable<Boolean>
    fun acceptEvent(event: MatchInfoAdRefreshBindEvent)
    fun observeRefreshState(): Observable<RefreshState>
    /**
     * Starts the transition loop; disposing the returned Disposable halts it, after which accepted
     * events change nothing.
     */
    fun subscribeForRefreshState(): Disposable
}
