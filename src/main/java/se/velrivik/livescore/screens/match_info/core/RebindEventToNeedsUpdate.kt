/*
 * Maps a rebind event to NEEDS_UPDATE whatever its value; the handler applies it only after
 * RebindEventFilter.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Function

object RebindEventToNeedsUpdate : Function<MatchInfoAdRefreshBindEvent, RefreshState> {
    override fun apply(it: MatchInfoAdRefreshBindEvent): RefreshState {
        return RefreshState.NEEDS_UPDATE
    }
}
