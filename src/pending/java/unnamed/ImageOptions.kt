/*
 * Holds one set of image request options (cache policies, transformations, scaling, bitmap format
 * flags, the placeholder, error and fallback drawables, and three cache modes) and gives them
 * value equality. Two instances built from the same settings compare and hash alike. equals and
 * hashCode read the same fifteen properties, which keeps the rule that equal instances share a
 * hash.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class ImageOptions(
    val memoryCachePolicy: CoroutineDispatcherBase,
    val diskCachePolicy: CoroutineDispatcherBase,
    val networkCachePolicy: CoroutineDispatcherBase,
    val fetchPolicy: CoroutineDispatcherBase,
    val transformations: TransformationProvider,
    val scale: ScaleMode,
    val bitmapConfig: Bitmap.Config,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val placeholder: Drawable?,
    val errorDrawable: Drawable?,
    val fallbackDrawable: Drawable?,
    val memoryPolicy: CacheMode,
    val diskPolicy: CacheMode,
    val networkPolicy: CacheMode
) {
    /**
     * Checks fields in declaration order and stops at the first mismatch. scale, bitmapConfig and
     * the three CacheMode fields are compared by reference and the rest with ==, so two null
     * drawables count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageOptions) return false

        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false
        if (fetchPolicy != other.fetchPolicy) return false
        if (transformations != other.transformations) return false
        if (scale !== other.scale) return false
        if (bitmapConfig !== other.bitmapConfig) return false
        if (allowHardware != other.allowHardware) return false
        if (allowRgb565 != other.allowRgb565) return false
        if (placeholder != other.placeholder) return false
        if (errorDrawable != other.errorDrawable) return false
        if (fallbackDrawable != other.fallbackDrawable) return false
        if (memoryPolicy !== other.memoryPolicy) return false
        if (diskPolicy !== other.diskPolicy) return false
        if (networkPolicy !== other.networkPolicy) return false

        return true
    }

    /**
     * Folds each field into the running total as 31 * result + field hash, and a null drawable
     * adds 0. For example, if the first two hashes were 5 and 2, the total after them is 31 * 5 +
     * 2 = 157.
     */
    override fun hashCode(): Int {
        var result = memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + fetchPolicy.hashCode()
        result = 31 * result + transformations.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (errorDrawable?.hashCode() ?: 0)
        result = 31 * result + (fallbackDrawable?.hashCode() ?: 0)
        result = 31 * result + memoryPolicy.hashCode()
        result = 31 * result + diskPolicy.hashCode()
        result = 31 * result + networkPolicy.hashCode()
        return result
    }
}
