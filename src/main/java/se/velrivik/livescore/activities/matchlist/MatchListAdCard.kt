/*
 * Flattens an ad card for list rows by zeroing its margins and corner radius, then redrawing;
 * nothing happens when cardView is null.
 */
package se.velrivik.livescore.activities.matchlist

import android.view.ViewGroup

import se.velrivik.livescore.ads.AdCard

fun AdCard.setUpForMatchList() {
    cardView?.apply {
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        radius = 0f
        invalidate()
    }
}
