/*
 * Registers a SameDirectionTouchListener bound to this RecyclerView for item touch events.
 */
package se.velrivik.livescore.utils.recycler.scrolling_helpers

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceTheSameDirectionScroll() = addOnItemTouchListener(SameDirectionTouchListener(this))
