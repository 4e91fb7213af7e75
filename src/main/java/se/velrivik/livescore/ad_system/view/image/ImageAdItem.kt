/*
 * Declares an ad holder item that shows a drawable ad, exposing its view and a no-argument click
 * callback.
 */
package se.velrivik.livescore.ad_system.view.image

import android.graphics.drawable.Drawable
import android.view.View
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem

interface ImageAdItem : AdHolderItem {

    val view: View

    fun setAdDrawable(drawable: Drawable)

    fun setOnClickListener(listener: () -> Unit)
}
