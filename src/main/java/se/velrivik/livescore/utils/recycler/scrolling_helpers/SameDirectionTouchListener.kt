package se.velrivik.livescore.utils.recycler.scrolling_helpers

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a gesture that moves along the list's own axis inside the list: once the pointer has
 * moved more along that axis than across it, the parents are asked not to intercept the rest of
 * the gesture. A gesture across the axis is left to the parents.
 */
class SameDirectionTouchListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private var initialTouchX = 0f
    private var initialTouchY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = e.x
                initialTouchY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val layoutManager = recyclerView.layoutManager ?: return false
                val dx = abs(e.x - initialTouchX)
                val dy = abs(e.y - initialTouchY)
                val alongAxis = if (layoutManager.canScrollHorizontally()) dx > dy else dy > dx
                if (alongAxis) {
                    recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
