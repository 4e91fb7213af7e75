/*
 * Sets a finished circle drawable from Circles as the background of the wrapped view when the
 * callback fires.
 */
package se.velrivik.livescore.activities

import android.graphics.drawable.BitmapDrawable
import android.view.View

import se.velrivik.livescore.bitmaps.Circles

internal class BackgroundCallback(private val view: View) : Circles.CircleCallback {

    override fun onCircleReady(drawable: BitmapDrawable) {
        view.background = drawable
    }
}
