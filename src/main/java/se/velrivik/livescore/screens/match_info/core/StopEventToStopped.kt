/*
 * Maps a stop event to STOPPED whatever its value; the handler applies it only after
 * StopEventFilter.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Function

object StopEventToStopped : Function<MatchInfoAdRefreshBindEvent, RefreshState> {
    override fun apply(t: MatchInfoAdRefreshBindEvent): RefreshState {
        return RefreshState.STOPPED
    }
}
