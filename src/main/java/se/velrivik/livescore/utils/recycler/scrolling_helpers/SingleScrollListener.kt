/*
 * One instance must be added to the same RecyclerView both as item touch listener and as scroll
 * listener, because the offsets gathered by the touch callback are read in onScrollStateChanged.
 * Touch events are only observed: interception always returns false, so the list handles every
 * gesture itself.
 */
package se.velrivik.livescore.utils.recycler.scrolling_helpers

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets a drag scroll a one-axis RecyclerView only when the finger moved mostly along that axis:
 * the touch listener records how far the pointer moved before the drag began, and when the
 * scroll state turns to DRAGGING a drag across the list's axis is stopped.
 */
class SingleScrollListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Kept from onScrollStateChanged so that offsets stop updating once a drag is under way.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * -1 until the first ACTION_DOWN names the pointer whose movement is measured.
     */
    private var scrollPointerId = -1
    private var initialTouchX = 0
    private var initialTouchY = 0
    private var dx = 0
    private var dy = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 12.6 becomes 13.
                initialTouchX = (e.x + 0.5f).toInt()
                initialTouchY = (e.y + 0.5f).toInt()
            }
            // A new finger takes over, and the measurement starts again from where it touched.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                scrollPointerId = e.getPointerId(actionIndex)
                initialTouchX = (e.getX(actionIndex) + 0.5f).toInt()
                initialTouchY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(scrollPointerId)
                // findPointerIndex gives -1 once the tracked pointer is gone, and the offsets are
                // left unchanged.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Start (100, 200), now (130, 210): dx is 30, dy is 10.
                    dx = (e.getX(index) + 0.5f).toInt() - initialTouchX
                    dy = (e.getY(index) + 0.5f).toInt() - initialTouchY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        // Only a drag starting from rest is checked; catching a settling fling is not.
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            val horizontal = layoutManager.canScrollHorizontally()
            val vertical = layoutManager.canScrollVertically()
            // Lists that scroll on both axes or neither are left alone. With dx 30 and dy 10 on a
            // vertical list, abs(dx) is greater than abs(dy), so the scroll stops; equal offsets
            // never stop it.
            if (horizontal != vertical &&
                ((horizontal && abs(dy) > abs(dx)) || (vertical && abs(dx) > abs(dy)))
            ) {
                recyclerView.stopScroll()
            }
        }
    }
}
