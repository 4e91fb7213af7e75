/*
 * Data class of read-only request settings for a bitmap: config, color space, scaling, precision,
 * size and format allowances, premultiplied alpha, disk cache key, parameters, transformations,
 * fetcher and three cache policies.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

data class BitmapRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: gla,
    val precision: vy9,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val parameters: v25,
    val transformations: lab,
    val fetcherFactory: jj8,
    val memoryCachePolicy: xb1,
    val diskCachePolicy: xb1,
    val networkCachePolicy: xb1,
)
