/*
 * Predicate that is true only for the lifecycle ON_RESUME event, false for every other event.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle

internal object IsResumed : (Lifecycle.Event) -> Boolean {
    override fun invoke(event: Lifecycle.Event): Boolean = event == Lifecycle.Event.ON_RESUME
}
