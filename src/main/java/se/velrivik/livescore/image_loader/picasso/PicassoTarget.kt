/*
 * Adapts Picasso's Target callbacks to a CustomTarget that is held only through a weak reference.
 * Once the delegate has been garbage-collected, callbacks are dropped silently. Any drawable
 * Picasso supplies becomes a FromDrawable placeholder, and a null drawable becomes Empty. The load
 * source passed to onBitmapLoaded is ignored.
 */
package se.velrivik.livescore.image_loader.picasso

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import se.velrivik.livescore.image_loader.CustomTarget
import se.velrivik.livescore.image_loader.PlaceHolder
import java.lang.ref.WeakReference

class PicassoTarget(delegate: CustomTarget) : Target {

    private val targetRef = WeakReference<CustomTarget>(delegate)

    override fun onBitmapFailed(e: Exception?, drawable: Drawable?) {
        targetRef.get()?.onBitmapFailed(drawable?.let { PlaceHolder.FromDrawable(it) } ?: PlaceHolder.Empty)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        targetRef.get()?.onBitmapLoaded(bitmap)
    }

    override fun onPrepareLoad(drawable: Drawable?) {
        targetRef.get()?.onPrepareLoad(drawable?.let { PlaceHolder.FromDrawable(it) } ?: PlaceHolder.Empty)
    }
}
