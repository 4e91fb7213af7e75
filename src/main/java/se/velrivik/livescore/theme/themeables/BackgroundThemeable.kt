/*
 * Applies a theme to a background image view by first setting an opaque background color and then
 * loading the theme's background image file into the view, or clearing the image when there is
 * none. The color is set before the image work, so the view keeps a fill when no image is shown or
 * loading fails.
 */
package se.velrivik.livescore.theme.themeables

import android.graphics.Color
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import java.io.File

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.theme.R
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.view.BackgroundImageView

internal class BackgroundThemeable(
    private val backgroundView: BackgroundImageView,
    private val imageLoader: ImageLoader
) : Themeable {

    override val canBeAsync: Boolean = true

    private fun ensureOpaqueBackgroundColor(view: ImageView, @ColorInt color: Int?) {
        // A translucent theme color is composited over the default background so the view stays opaque
        val backgroundColor =
            if (color == null) view.context.getColor(R.color.default_background)
            else {
                // A fully opaque color is used as it is.
                if (Color.alpha(color) == 255) color
                else {
                    // For example, a color with alpha 128 is blended over the default background,
                    // and the result has alpha 255 whenever the default color is opaque.
                    ColorUtils.compositeColors(color, view.context.getColor(R.color.default_background))
                }
            }
        view.setBackgroundColor(backgroundColor)
    }

    override fun consumeTheme(theme: AppTheme) {
        ensureOpaqueBackgroundColor(backgroundView, theme.mainBackgroundColor)
        val path = theme.backgroundImagePath
        if (path != null) {
            imageLoader.load(ImageRequest.Builder()
                .from(File(path))
                .into(backgroundView)
                .forceLoading()
                .onError {
                    // A failed load clears the image so the view does not keep an earlier theme's
                    // picture.
                    backgroundView.setImageDrawable(null)
                }
                .build())
        } else {
            backgroundView.setImageDrawable(null)
        }
    }
}
