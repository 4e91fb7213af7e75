/*
 * Holds every option for one image load as read-only properties: the data and target, decoding and
 * size settings, cache policies, the placeholder, error, fallback and transition factories, and
 * extras. newBuilder is the route to a changed copy. equals compares all 31 properties, and
 * hashCode folds them into one Int in a fixed order with extra constant slots.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * A request to load an image.
 */
class ImageRequest(
    val context: Context,
    val data: Any,
    val target: Target?,
    val listener: Listener?,
    val decoderFactory: Decoder.Factory?,
    val diskCacheKey: String?,
    val bitmapConfig: Bitmap.Config,
    val precision: Precision,
    val transformations: List<Transformation>,
    val sizeResolver: SizeResolver,
    val headers: Headers,
    val tags: Tags,
    val allowConversionToBitmap: Boolean,
    val allowHardware: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val placeholderFactory: RequestFactory,
    val errorFactory: RequestFactory,
    val fallbackFactory: RequestFactory,
    val transitionFactory: RequestFactory,
    val lifecycle: Lifecycle,
    val defaults: Defaults,
    val scale: Scale,
    val parameters: Parameters,
    val placeholderResId: Int?,
    val placeholderDrawable: Drawable?,
    val errorResId: Int?,
    val errorDrawable: Drawable?,
    val extras: Extras,
    val options: ImageOptions,
) {
    /**
     * Hands the builder this request together with its context. No property here can be
     * reassigned, so changes go through the builder.
     */
    fun newBuilder() = ImageRequestBuilder(this, context)

    /**
     * A reference match returns at once. Otherwise each property is compared with ==, which treats
     * two nulls as equal for the nullable ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequest) return false
        return context == other.context &&
            data == other.data &&
            target == other.target &&
            listener == other.listener &&
            decoderFactory == other.decoderFactory &&
            diskCacheKey == other.diskCacheKey &&
            bitmapConfig == other.bitmapConfig &&
            precision == other.precision &&
            transformations == other.transformations &&
            sizeResolver == other.sizeResolver &&
            headers == other.headers &&
            tags == other.tags &&
            allowConversionToBitmap == other.allowConversionToBitmap &&
            allowHardware == other.allowHardware &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory &&
            fallbackFactory == other.fallbackFactory &&
            transitionFactory == other.transitionFactory &&
            placeholderResId == other.placeholderResId &&
            placeholderDrawable == other.placeholderDrawable &&
            errorResId == other.errorResId &&
            errorDrawable == other.errorDrawable &&
            lifecycle == other.lifecycle &&
            defaults == other.defaults &&
            scale == other.scale &&
            parameters == other.parameters &&
            extras == other.extras &&
            options == other.options
    }

    // Slots multiplied without adding a field stand for components that always hash to 0,
    // and the literal true values for flags that are always set.
    override fun hashCode(): Int {
        // Each later line multiplies the running value by 31 before adding the next hash, so slot
        // order counts: with a running value of 2 and a next hash of 5, the line gives 67.
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // A null property adds 0, the same as a blank slot.
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (decoderFactory?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result
        result = 31 * result + precision.hashCode()
        result = 31 * result
        result = 31 * result
        result = 31 * result + transformations.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        // contentHashCode hashes the array's elements, so equal header entries held in different
        // arrays hash alike.
        result = 31 * result + headers.items.contentHashCode()
        // Tags, and later Parameters, add their items' hash rather than calling hashCode on the
        // wrapper.
        result = 31 * result + tags.items.hashCode()
        // Boolean hashes follow Java, with true as 1231 and false as 1237, so this slot adds a
        // fixed 1231 after the multiply.
        result = 31 * result + true.hashCode()
        // Adds 1231 or 1237 depending on the flag.
        result = 31 * result + allowConversionToBitmap.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + defaults.hashCode()
        result = 31 * result + scale.hashCode()
        // Same items-based hashing as tags.
        result = 31 * result + parameters.items.hashCode()
        result = 31 * result
        result = 31 * result + (placeholderResId?.hashCode() ?: 0)
        result = 31 * result + (placeholderDrawable?.hashCode() ?: 0)
        result = 31 * result + (errorResId?.hashCode() ?: 0)
        result = 31 * result + (errorDrawable?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result
        // Int arithmetic wraps on overflow, so the long chain still ends in a plain Int.
        result = 31 * result + extras.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

}
