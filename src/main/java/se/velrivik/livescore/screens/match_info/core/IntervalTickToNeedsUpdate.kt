/*
 * Turns a refresh timer tick into NEEDS_UPDATE, ignoring the tick's Long value.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Function

object IntervalTickToNeedsUpdate : Function<Long, RefreshState> {
    override fun apply(t: Long): RefreshState {
        return RefreshState.NEEDS_UPDATE
    }
}
