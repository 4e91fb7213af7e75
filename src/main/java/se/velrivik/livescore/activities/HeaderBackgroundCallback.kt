/*
 * Puts a finished circle drawable on the background of the header_image child found inside the
 * wrapped view.
 */
package se.velrivik.livescore.activities

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.Circles

internal class HeaderBackgroundCallback(private val view: View) : Circles.CircleCallback {

    override fun onCircleReady(drawable: BitmapDrawable) {
        // The child is looked up each time the callback fires, and the cast throws if it is
        // missing.
        val imgView = view.findViewById<View>(R.id.header_image) as ImageView
        imgView.background = drawable
    }
}
