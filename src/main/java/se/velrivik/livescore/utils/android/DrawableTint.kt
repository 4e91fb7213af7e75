/*
 * Tints a drawable after mutating it, so the tint stays off other drawables that share its state.
 */
package se.velrivik.livescore.utils.android

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

fun Drawable.mutateAndSetTint(@ColorInt tint: Int): Drawable {
    val wrappedDrawable = mutate()
    wrappedDrawable.setTint(tint)
    return wrappedDrawable

}
