/*
 * Callbacks for a bitmap load, given placeholders on preparation and failure.
 */
package se.velrivik.livescore.image_loader

import android.graphics.Bitmap

interface CustomTarget {
    fun onPrepareLoad(placeHolder: PlaceHolder)
    fun onBitmapLoaded(bitmap: Bitmap)
    fun onBitmapFailed(placeHolder: PlaceHolder)
}
