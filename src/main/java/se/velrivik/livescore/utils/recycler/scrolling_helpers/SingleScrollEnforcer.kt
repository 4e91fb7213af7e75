/*
 * Registers one SingleScrollListener as both item touch listener and scroll listener, so one
 * object receives touches and scroll callbacks.
 */
package se.velrivik.livescore.utils.recycler.scrolling_helpers

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceSingleScrollDirection() {
    val listener = SingleScrollListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
