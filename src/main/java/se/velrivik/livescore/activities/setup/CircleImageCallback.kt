/*
 * Receives a finished circle bitmap from Circles and places it in the step_indicator_image found
 * inside the view given at construction.
 */
package se.velrivik.livescore.activities.setup

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.Circles

internal class CircleImageCallback constructor(private val view: View) : Circles.CircleCallback {
    override fun onCircleReady(bitmap: BitmapDrawable) {
        view.findViewById<ImageView>(R.id.step_indicator_image).setImageDrawable(bitmap)
    }
}
