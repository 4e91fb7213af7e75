/*
 * Defines Picasso bitmap transformations as a sealed family. Two crops keep a fixed-height strip
 * at one edge, and two rounding transforms are delegated to BitmapUtil. Each key() includes the
 * transform's parameters, so crops of different heights produce different keys.
 */
package se.velrivik.livescore.image_loader.picasso

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.squareup.picasso.Transformation
import se.velrivik.livescore.utils.android.BitmapUtil

sealed class PicassoTransformation : Transformation {

    class CropTopTransform(private val height: Int) : PicassoTransformation() {

        override fun key(): String = "CropTop$height"

        override fun transform(bitmap: Bitmap): Bitmap {
            // Keeps the bottom strip. For a bitmap 100 px tall and a height of 30, rows 70 to 99
            // remain. The height must be positive and no larger than the bitmap's height.
            val icon = Bitmap.createBitmap(bitmap, 0, bitmap.height - height, bitmap.width, height)
            // createBitmap can return the source itself when the region covers the whole bitmap,
            // so the input is recycled only when a new bitmap was made.
            if (bitmap !== icon) {
                bitmap.recycle()
            }
            return icon
        }
    }

    class CropBottomTransform(private val height: Int) : PicassoTransformation() {

        override fun key(): String = "CropBottom$height"

        override fun transform(bitmap: Bitmap): Bitmap {
            // Keeps the top strip, rows 0 up to but not including height, at full width.
            val icon = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, height)
            if (bitmap !== icon) {
                bitmap.recycle()
            }
            return icon
        }
    }

    class RoundBitmapTransform : PicassoTransformation() {

        override fun transform(bitmap: Bitmap): Bitmap = BitmapUtil.getRoundBitmap(bitmap, bitmap.width, bitmap.height)

        override fun key(): String = "RoundBitmap"
    }

    class RoundBitmapTransformWithBorder(@ColorInt private val color: Int, private val strokeWidth: Int) : PicassoTransformation() {

        override fun key(): String = "RoundBitmapWithBorder$color$strokeWidth"

        /**
         * The border variant passes 0, 0 for the two parameters before strokeWidth, rather than
         * the bitmap's size as RoundBitmapTransform does.
         */
        override fun transform(bitmap: Bitmap): Bitmap = BitmapUtil.getRoundBitmapWithBorder(bitmap, 0, 0, strokeWidth, color)
    }
}
