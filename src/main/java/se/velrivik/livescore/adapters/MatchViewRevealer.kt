package se.velrivik.livescore.adapters

import android.view.View

/**
 * Used when showing the flavour fake-loading
 */
internal class MatchViewRevealer(private val tag: MatchListAdapter.ViewTag<*>) : Runnable {
    override fun run() {
        // Shows the match row once the fake-loading delay has elapsed.
        tag.matchView.setVisibility(View.VISIBLE)
    }

}
