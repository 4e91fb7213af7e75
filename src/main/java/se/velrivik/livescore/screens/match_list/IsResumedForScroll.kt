/*
 * Predicate that returns true only when the lifecycle event is ON_RESUME; every other event gives
 * false.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

internal object IsResumedForScroll : (Lifecycle.Event) -> Boolean {
    override fun invoke(event: Lifecycle.Event): Boolean = event == Lifecycle.Event.ON_RESUME
}
