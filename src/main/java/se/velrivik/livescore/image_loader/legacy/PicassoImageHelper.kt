/*
 * Loads an image from an Int resource, String, File or Uri into an ImageView or a Picasso Target.
 * The two convenience overloads turn resource ids into drawables and funnel into the full
 * overload. That overload first checks the photos setting and, when photos are off, fills in the
 * error or placeholder drawable and calls fail without loading anything. Otherwise it builds a
 * Picasso request, applies placeholder, error, size and transformation, and starts it on the
 * target.
 */
package se.velrivik.livescore.image_loader.legacy

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation
import java.io.File
import se.velrivik.livescore.image_loader.isShowingPhotos
import androidx.core.util.Pair
import timber.log.Timber

class PicassoImageHelper(
        private val context: Context,
        private val picasso: Picasso,
        private val isDebug: Boolean,
        private val settings: SharedPreferences) {
        private fun shouldShowPhotos(): Boolean {
                return settings.isShowingPhotos()
        }

        /**
         * Passing the same id as the error makes a failed or suppressed load show the placeholder.
         */
        fun loadInto(image: Any, target: Any, placeholder: Int, transformation: Transformation? = null) {
                // The placeholder also serves as the error image
                loadInto(image, target, false, placeholder, transformation, placeholder)
        }

        /**
         * A resource id of 0 means no drawable, so getDrawable is skipped for it.
         */
        @JvmOverloads
        fun loadInto(
                image: Any, target: Any,
                showAnyway: Boolean = false,
                placeholder: Int, transformation: Transformation? = null,
                error: Int, success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {

                // No size is passed, so images loaded through this overload are never resized.
                loadInto(image, target, showAnyway,
                        if (placeholder != 0) ContextCompat.getDrawable(context, placeholder) else null,
                        if (error != 0) ContextCompat.getDrawable(context, error) else null, transformation, null, success, fail)
        }

        @JvmOverloads
        fun loadInto(
                image: Any,
                target: Any,
                showAnyway: Boolean = false,
                placeholder: Drawable? = null,
                error: Drawable? = null,
                transformation: Transformation? = null,
                size: Pair<Int, Int>? = null,
                success: (() -> Unit)? = null,
                fail: (() -> Unit)? = null) {

                // showAnyway bypasses the photos setting, for images that must load even when
                // photos are switched off.
                val show = showAnyway || shouldShowPhotos()

                //
                // Stub
                //
                if (!show) {
                        (target as? Target)?.let {
                                // The error drawable wins over the placeholder for a Target; with
                                // neither set, the Target is not called at all.
                                if (error != null) {
                                        it.onBitmapFailed(Exception("Photos are switched off"), error)

                                } else if (placeholder != null) {
                                        it.onPrepareLoad(placeholder)
                                }
                        }

                        // An ImageView is left untouched when no error drawable is given, so it
                        // keeps its current image.
                        error?.let {
                                (target as? ImageView)?.setImageDrawable(it)
                        }

                        // fail runs on every suppressed load, whatever the target type.
                        fail?.invoke()
                        return
                }

                //
                // Load image
                //
                val creator = when (image) {
                        is Int -> picasso.load(image)
                        is String -> if (image.isNotEmpty()) {
                                // An empty string gives a null creator, so nothing loads and
                                // neither success nor fail is called.
                                picasso.load(image)
                        } else {
                                Timber.tag("PicassoHelper").w("Image path is empty string.")
                                null
                        }
                        is File -> picasso.load(image)
                        is Uri -> picasso.load(image)
                        else -> if (isDebug) {
                                throw IllegalArgumentException("Image patch is not in [Int, String, File, Uri] types.")
                        } else {
                                null
                        }
                }

                //
                // Implement settings
                //
                creator?.also {
                        if (placeholder != null) it.placeholder(placeholder)
                        if (error != null) it.error(error)
                        // Both members of the pair must be non-null, as !! throws otherwise.
                        if (size != null) it.resize(size.first!!, size.second!!)
                        if (transformation != null) it.transform(transformation)

                        // success and fail are wired only for ImageView targets; a Target receives
                        // Picasso's own callbacks instead.
                        if (target is ImageView) {
                                it.into(target, object : Callback {
                                        override fun onError(e: Exception) { fail?.invoke() }
                                        override fun onSuccess() { success?.invoke() }
                                })
                        } else if (target is Target) {
                                it.into(target)
                        } else if (isDebug) {
                                throw AssertionError(Throwable("Wrong target object type $target"))
                        }

                        Timber.tag("PicassoHelper").d("$image -> ${target::class.java.simpleName}")

                } ?: Timber.tag("PicassoHelper").w("creator is null.")
        }

        companion object
}
