/*
 * Shows a finished circle drawable from Circles as the image content of the wrapped ImageView, not
 * as its background.
 */
package se.velrivik.livescore.activities

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import se.velrivik.livescore.bitmaps.Circles

internal class ImageViewCallback(private val view: ImageView) : Circles.CircleCallback {

    override fun onCircleReady(drawable: BitmapDrawable) {
        view.setImageDrawable(drawable)
    }
}
