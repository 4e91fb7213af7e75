/*
 * A Runnable that takes an ad card out of the layout by setting it to GONE when run.
 */
package se.velrivik.livescore.activities

import android.view.View

import se.velrivik.livescore.ads.AdCard

internal class HideAdRunnable(private val card: AdCard) : Runnable {

    override fun run() {
        card.visibility = View.GONE
    }
}
