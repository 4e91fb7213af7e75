/*
 * Predicate that passes only REBIND events, letting the handler pick rebind events out of its
 * event relay.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Predicate

object RebindEventFilter : Predicate<MatchInfoAdRefreshBindEvent> {
    override fun test(it: MatchInfoAdRefreshBindEvent): Boolean {
        return it == MatchInfoAdRefreshBindEvent.REBIND
    }
}
