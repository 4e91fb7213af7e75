/*
 * Enumerates the image transformations a caller can request: none, round, or round with a border
 * defaulting to light gray and width 2.
 */
package se.velrivik.livescore.image_loader

import android.graphics.Color as AndroidColor

sealed class Transformation {
  object Default : Transformation()
  object RoundBitmap : Transformation()
  data class RoundBitmapWithBorder(
    val color: Int = AndroidColor.LTGRAY,
    val strokeWidth: Int = 2
  ) : Transformation()
}
