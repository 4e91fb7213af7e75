/*
 * Filter that passes only ON_PAUSE lifecycle events and drops every other event.
 */
package se.velrivik.livescore.screens.edit_screen

import androidx.lifecycle.Lifecycle

object SubscribeForLifecyclePause1 : (Lifecycle.Event) -> Boolean {
    override fun invoke(it: Lifecycle.Event): Boolean = it == Lifecycle.Event.ON_PAUSE
}
