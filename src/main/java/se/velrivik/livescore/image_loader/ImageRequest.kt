/*
 * Describes one image load: where the image comes from, where it goes, its placeholders, its
 * transformation, an optional listener and a forced flag. Builder collects these through chained
 * setters that each return the builder, so calls can come in any order. A later call of the same
 * kind replaces the earlier one. build() checks that a source and a target were given, adds the
 * optional custom size to the chosen source, and turns onSuccess/onError lambdas into a listener
 * before it creates the request.
 */
package se.velrivik.livescore.image_loader

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

/**
 * Calling the constructor directly skips every check in Builder; only the types force a source and
 * a target.
 */
class ImageRequest(
    val source: Source,
    val target: RequestTarget,
    val placeHolder: PlaceHolder = PlaceHolder.Empty,
    val errorPlaceHolder: PlaceHolder = PlaceHolder.Empty,
    val transformation: Transformation = Transformation.Default,
    val listener: ImageRequestListener? = null,
    val isForced: Boolean = false
) {

    /**
     * Not thread-safe state: each setter mutates this instance and returns it, so one Builder
     * should serve one request.
     */
    class Builder {

        private var source: Source? = null
        private var target: RequestTarget? = null
        private var listener: ImageRequestListener? = null
        private var forced: Boolean = false

        /**
         * Kept apart from source and applied only in build(), so size() works whether it comes
         * before or after from().
         */
        private var customSize: CustomSize? = null

        /**
         * These callbacks and listener are mutually exclusive; build() rejects having both.
         */
        private var onSuccessCallback: (() -> Unit)? = null
        private var onErrorCallback: (() -> Unit)? = null

        private var placeHolder: PlaceHolder = PlaceHolder.Empty
        private var errorPlaceHolder: PlaceHolder = PlaceHolder.Empty

        private var transformation: Transformation = Transformation.Default

        /**
         * The string is wrapped in SimplePicture, so a URL takes the same FromPicture path as
         * from(picture).
         */
        fun from(url: String) = apply { source = Source.FromPicture(SimplePicture(url)) }
        fun from(file: File) = apply { source = Source.FromFile(file) }
        fun from(uri: Uri) = apply { source = Source.FromUri(uri) }
        fun from(@DrawableRes resId: Int) = apply { source = Source.FromDrawableResource(resId) }
        fun from(picture: Picture) = apply { source = Source.FromPicture(picture) }
        /**
         * Unlike from(resId), which gives FromDrawableResource, this gives a FromPicture source
         * whose uri comes from LocalPicture.
         */
        fun fromDisk(@DrawableRes resId: Int) = apply { source = Source.FromPicture(LocalPicture(resId)) }

        fun into(imageView: ImageView) = apply { this.target = RequestTarget.ImageViewType(imageView) }
        fun into(customTarget: CustomTarget) = apply { this.target = RequestTarget.CustomType(customTarget) }

        fun placeHolder(resId: Int) = apply { placeHolder = PlaceHolder.FromDrawableResource(resId) }
        fun placeHolder(drawable: Drawable) = apply { placeHolder = PlaceHolder.FromDrawable(drawable) }
        /**
         * Sets NoPlaceHolder, which is a different value from the Empty default.
         */
        fun noPlaceHolder() = apply { placeHolder = PlaceHolder.NoPlaceHolder }

        fun errorPlaceHolder(resId: Int) = apply { errorPlaceHolder = PlaceHolder.FromDrawableResource(resId) }
        fun errorPlaceHolder(drawable: Drawable) = apply { errorPlaceHolder = PlaceHolder.FromDrawable(drawable) }
        fun noErrorPlaceHolder() = apply { errorPlaceHolder = PlaceHolder.NoPlaceHolder }

        fun transform(transformation: Transformation) = apply { this.transformation = transformation }

        fun addListener(listener: ImageRequestListener) = apply { this.listener = listener }

        fun forceLoading() = apply {
            forced = true
        }

        fun size(width: Int, height: Int) = apply {
            customSize = CustomSize(width, height)
        }

        fun onSuccess(onSuccess: () -> Unit) = apply { this.onSuccessCallback = onSuccess }
        fun onError(onError: () -> Unit) = apply { this.onErrorCallback = onError }

        fun build(): ImageRequest {

            // Each branch copies the source with the builder's customSize. That value is null when
            // size() was never called. For example, from(file).size(100, 50) yields FromFile with
            // CustomSize(100, 50).
            val imageSource: Source = when(val s = source) {
                is Source.FromDrawableResource -> s.copy(
                    customSize = customSize
                )
                is Source.FromFile -> s.copy(
                    customSize = customSize
                )
                is Source.FromUri -> s.copy(
                    customSize = customSize
                )
                is Source.FromPicture -> s.copy(
                    customSize = customSize
                )
                // A builder without any from() call fails here, before the listener or target
                // checks run.
                null -> throw IllegalAccessException("Image source is required to build an image request")
            }

            // One callback is enough; a missing one is skipped through ?. when its event fires.
            val hasCallbacks = onSuccessCallback != null || onErrorCallback != null

            // A listener and lambdas are rejected rather than merged.
            if (listener != null && hasCallbacks) {
                throw IllegalArgumentException("It's not possible to have onError or onSuccess callbacks with assigned ImageRequestListener.")
            }

            // The wrapper reads the builder's callback fields each time it fires, so it stays tied
            // to this Builder's state.
            val finalListener: ImageRequestListener? = if (hasCallbacks) {
                object : ImageRequestListener {
                    override fun onError() {
                        onErrorCallback?.invoke()
                    }

                    override fun onSuccess() {
                        onSuccessCallback?.invoke()
                    }
                }
            } else {
                listener
            }

            // The target is checked last, so a callback/listener conflict is reported before a
            // missing into().
            val finalTarget = target ?: throw IllegalAccessException("Image target is required to build an image request")

            return ImageRequest(
                source = imageSource,
                target = finalTarget,
                placeHolder = placeHolder,
                errorPlaceHolder = errorPlaceHolder,
                transformation = transformation,
                listener = finalListener,
                isForced = forced
            )
        }

    }

}
