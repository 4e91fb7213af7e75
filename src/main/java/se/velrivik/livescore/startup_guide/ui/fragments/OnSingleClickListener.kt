/*
 * Wraps a click listener so that clicks coming less than 200 ms after the last accepted click are
 * dropped.
 */
package se.velrivik.livescore.startup_guide.ui.fragments

import android.view.View

class OnSingleClickListener(private val clickListener: View.OnClickListener):View.OnClickListener {
    private val minClickInterval = 200L
    private var lastClickTime = 0L

    constructor(listener:((View) ->Unit)):this(View.OnClickListener { listener(it) })

    override fun onClick(v: View) {
        // disable for short amount of time after each click
        val currentTime = System.currentTimeMillis()
        // A click exactly 200 ms after the last accepted one passes, and only accepted clicks
        // reset the timer.
        if (currentTime >= lastClickTime + minClickInterval) {
            lastClickTime = currentTime
            clickListener.onClick(v)
        }
    }
}
