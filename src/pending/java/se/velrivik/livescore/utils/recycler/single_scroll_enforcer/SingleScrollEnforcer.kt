/*
 * Registers one SingleScrollListener instance as both the touch listener and the scroll listener
 * on this RecyclerView.
 */
package se.velrivik.livescore.utils.recycler.single_scroll_enforcer

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceSingleScrollDirection() {
    val listener = SingleScrollListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
