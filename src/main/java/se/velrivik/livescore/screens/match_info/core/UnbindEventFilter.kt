/*
 * Predicate that passes only UNBIND events, letting the handler pick unbind events out of its
 * event relay.
 */
package se.velrivik.livescore.screens.match_info.core

import io.reactivex.functions.Predicate

object UnbindEventFilter : Predicate<MatchInfoAdRefreshBindEvent> {
    override fun test(it: MatchInfoAdRefreshBindEvent): Boolean {
        return it == MatchInfoAdRefreshBindEvent.UNBIND
    }
}
