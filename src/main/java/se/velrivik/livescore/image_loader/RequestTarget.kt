/*
 * Where a loaded image goes: straight into an ImageView, or handed to a CustomTarget.
 */
package se.velrivik.livescore.image_loader

import android.widget.ImageView

sealed class RequestTarget {

    class ImageViewType(val image: ImageView) : RequestTarget()
    class CustomType(val customTarget: CustomTarget) : RequestTarget()

}
