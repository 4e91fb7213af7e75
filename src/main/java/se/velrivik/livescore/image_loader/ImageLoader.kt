/*
 * Defines how callers start an image load from a request and cancel a load bound to an ImageView.
 */
package se.velrivik.livescore.image_loader

import android.widget.ImageView

interface ImageLoader {

    fun load(imageRequest: ImageRequest)
    fun cancelRequest(imageView: ImageView)
}
