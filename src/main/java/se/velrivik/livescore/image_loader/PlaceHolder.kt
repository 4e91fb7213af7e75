/*
 * Given to CustomTarget when preparing and on failure: two singleton markers, a resource id, or a
 * drawable.
 */
package se.velrivik.livescore.image_loader

import android.graphics.drawable.Drawable

sealed class PlaceHolder {
    object Empty : PlaceHolder()
    object NoPlaceHolder : PlaceHolder()
    data class FromDrawableResource(val resId: Int) : PlaceHolder()
    data class FromDrawable(val drawable: Drawable) : PlaceHolder()
}
