package se.velrivik.livescore.utils.android

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import se.velrivik.livescore.bitmaps.BitmapModifier

/**
 * Circle crops for image transformations. The source bitmap is recycled once the new bitmap is
 * made (Picasso transformations must do so). A width or height of 0 means the source's own.
 */
object BitmapUtil {

    @JvmStatic
    fun getRoundBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        getRoundBitmapWithBorder(bitmap, width, height, 0, Color.TRANSPARENT)

    @JvmStatic
    fun getRoundBitmapWithBorder(bitmap: Bitmap, width: Int, height: Int, strokeWidth: Int, @ColorInt color: Int): Bitmap {
        val result = BitmapModifier.getRoundBitmapWithBorder(
            if (width > 0) width else bitmap.width,
            if (height > 0) height else bitmap.height,
            bitmap, strokeWidth, color
        )
        if (result !== bitmap) {
            bitmap.recycle()
        }
        return result
    }
}
