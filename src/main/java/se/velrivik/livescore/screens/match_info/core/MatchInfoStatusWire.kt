/*
 * Collects per-section data availability reports into one combined state and publishes that state
 * as a stream. Each accepted status replaces only its own flag in a copy of the latest state.
 * Observers get the newest state when they subscribe, and after that only states that differ.
 */
package se.velrivik.livescore.screens.match_info.core

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import se.velrivik.livescore.utils.kotlin.exhaustive

interface MatchInfoStatusWire {

    fun accept(status: MatchInfoStatus)

    fun observeState(): Observable<MatchInfoStatusState>

    companion object {
        fun create(): MatchInfoStatusWire = MatchInfoStatusStore()
    }

    private class MatchInfoStatusStore : MatchInfoStatusWire {

        private val lock = Any()

        private val state = BehaviorRelay.createDefault(MatchInfoStatusState())

        override fun accept(status: MatchInfoStatus) {
            // The lock makes read, copy and emit one atomic step, so two reports for different
            // sections arriving at once cannot overwrite each other's flag.
            synchronized(lock) {
                val currentState = state.value!!

                state.accept(
                    when (status) {
                        is MatchInfoStatus.Stats -> currentState.copy(statsAvailable = status.hasData)
                        is MatchInfoStatus.LeagueTable -> currentState.copy(leagueTableAvailable = status.hasData)
                        is MatchInfoStatus.Lineup -> currentState.copy(lineupAvailable = status.hasData)
                        is MatchInfoStatus.Odds -> currentState.copy(oddsAvailable = status.hasData)
                        is MatchInfoStatus.Media -> currentState.copy(mediaAvailable = status.hasData)
                    }.exhaustive
                )
            }
        }

        /**
         * Repeating a report with the same hasData value emits nothing new.
         */
        override fun observeState(): Observable<MatchInfoStatusState> = state.distinctUntilChanged()
    }
}
