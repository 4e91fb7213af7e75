/*
 * Predicate that passes only BIND events, letting the handler pick bind events out of its event
 * relay.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Predicate

object BindEventFilter : Predicate<MatchInfoAdRefreshBindEvent> {
    override fun test(it: MatchInfoAdRefreshBindEvent): Boolean {
        return it == MatchInfoAdRefreshBindEvent.BIND
    }
}
