/*
 * Sends image requests to Picasso unless photos are switched off in the shared preferences and the
 * request is not forced; in that case the request fails locally. The factory turns each request
 * into a Picasso RequestCreator. View targets get a Picasso callback that forwards to the
 * request's listener. Custom targets are wrapped in a weakly referencing PicassoTarget, which is
 * kept in a map keyed by the custom target. Cancellation is passed straight to Picasso, by image
 * view.
 */
package se.velrivik.livescore.image_loader.picasso

import android.content.SharedPreferences
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import se.velrivik.livescore.image_loader.CustomTarget
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.isShowingPhotos
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.image_loader.PlaceHolder
import se.velrivik.livescore.image_loader.RequestTarget
import se.velrivik.livescore.utils.kotlin.exhaustive
import java.util.WeakHashMap

class PicassoImageLoader(
        private val picasso: Picasso,
        private val picassoRequestFactory: PicassoRequestFactory,
        private val settings: SharedPreferences
) : ImageLoader {

    // Contains a strong reference to a target in order to avoid weak reference
    private val targets = WeakHashMap<CustomTarget, PicassoTarget>()

    /**
     * Imitates a failed load without calling Picasso. View targets show the error placeholder:
     * Empty clears the image and NoPlaceHolder leaves it untouched. Custom targets get
     * onPrepareLoad and then onBitmapFailed, in that order. The listener's onError fires last for
     * either target type.
     */
    private fun failRequest(request: ImageRequest) {
        val target = request.target

        when (target) {
            is RequestTarget.ImageViewType -> when (val errorPlaceHolder = request.errorPlaceHolder) {
                is PlaceHolder.FromDrawableResource -> target.image.setImageResource(errorPlaceHolder.resId)
                is PlaceHolder.FromDrawable -> target.image.setImageDrawable(errorPlaceHolder.drawable)
                PlaceHolder.Empty -> target.image.setImageDrawable(null)
                PlaceHolder.NoPlaceHolder -> Unit
            }
            is RequestTarget.CustomType -> {
                target.customTarget.onPrepareLoad(request.placeHolder)
                target.customTarget.onBitmapFailed(request.errorPlaceHolder)
            }
        }.exhaustive
        request.listener?.onError()
    }

    override fun cancelRequest(imageView: ImageView) {
        picasso.cancelRequest(imageView)
    }

    override fun load(request: ImageRequest) {
        // A request loads when it is forced or photos are shown. For example, isForced=false with
        // photos off goes to failRequest, while isForced=true loads either way.
        if (!(request.isForced || settings.isShowingPhotos())) {
            failRequest(request)
            return
        }
        val creator = picassoRequestFactory.create(request, picasso)
        when (val target = request.target) {
            is RequestTarget.ImageViewType -> {
                creator.into(target.image, object : Callback {
                    override fun onSuccess() {
                        request.listener?.onSuccess()
                    }

                    override fun onError(e: Exception) {
                        request.listener?.onError()
                    }
                })
            }
            is RequestTarget.CustomType -> {
                val customTarget = target.customTarget
                val picassoTarget = PicassoTarget(customTarget).also {
                    // The adapter is stored before into() so that it stays reachable while Picasso
                    // works on the load.
                    targets[customTarget] = it
                }
                creator.into(picassoTarget)
            }
        }.exhaustive
    }
}
