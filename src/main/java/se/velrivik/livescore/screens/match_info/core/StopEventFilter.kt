/*
 * Predicate that passes only STOP events, letting the handler pick stop events out of its event
 * relay.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Predicate

object StopEventFilter : Predicate<MatchInfoAdRefreshBindEvent> {
    override fun test(it: MatchInfoAdRefreshBindEvent): Boolean {
        return it == MatchInfoAdRefreshBindEvent.STOP
    }
}
