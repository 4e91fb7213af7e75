/*
 * Maps an unbind event to INACTIVE whatever its value; the handler applies it only after
 * UnbindEventFilter.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Function

object UnbindEventToInactive : Function<MatchInfoAdRefreshBindEvent, RefreshState> {
    override fun apply(it: MatchInfoAdRefreshBindEvent): RefreshState {
        return RefreshState.INACTIVE
    }
}
