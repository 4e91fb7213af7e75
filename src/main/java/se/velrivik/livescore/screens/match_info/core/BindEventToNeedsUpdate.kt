/*
 * Maps a bind event to NEEDS_UPDATE whatever its value; the handler applies it only after
 * BindEventFilter.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Function

object BindEventToNeedsUpdate : Function<MatchInfoAdRefreshBindEvent, RefreshState> {
    override fun apply(it: MatchInfoAdRefreshBindEvent): RefreshState {
        return RefreshState.NEEDS_UPDATE
    }
}
