/*
 * Defines a gray vector icon drawn from two filled paths on a 66 by 60 viewport, built once on
 * first access and cached in a private field. The getter checks the cache, otherwise builds and
 * stores the image, and then returns it; a preview composable shows it through Icon.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Null until NothingFound is first read; afterwards it holds the built image.
 */
private var nothingFound: ImageVector? = null

val NothingFound: ImageVector
    get() {
        // Later reads return the cached instance without rebuilding the paths.
        if (nothingFound != null) {
            return nothingFound!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        nothingFound = ImageVector.Builder(
            name = "NothingFound",
            defaultWidth = 66.dp,
            defaultHeight = 60.dp,
            viewportWidth = 66f,
            viewportHeight = 60f,
        ).apply {
            // Opaque solid fill with stroke set to null, so the stroke arguments have no visible
            // effect.
            path(
                fill = SolidColor(Color(0xFFCCCCCC)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Mixes curves and straight segments; the last lineTo returns to this start point
                // before close.
                moveTo(49.1501f, 37.5167f)
                horizontalLineTo(46.5168f)
                lineTo(45.5835f, 36.6167f)
                curveTo(48.8501f, 32.8167f, 50.8168f, 27.8834f, 50.8168f, 22.5167f)
                curveTo(50.8168f, 10.55f, 41.1168f, 0.85f, 29.1501f, 0.85f)
                curveTo(17.7501f, 0.85f, 8.4168f, 9.65f, 7.5835f, 20.85f)
                horizontalLineTo(14.3168f)
                curveTo(15.1501f, 13.35f, 21.4168f, 7.5167f, 29.1501f, 7.5167f)
                curveTo(37.4501f, 7.5167f, 44.1501f, 14.2167f, 44.1501f, 22.5167f)
                curveTo(44.1501f, 30.8167f, 37.4501f, 37.5167f, 29.1501f, 37.5167f)
                curveTo(28.5835f, 37.5167f, 28.0501f, 37.4167f, 27.4835f, 37.35f)
                verticalLineTo(44.0834f)
                curveTo(28.0501f, 44.15f, 28.5835f, 44.1834f, 29.1501f, 44.1834f)
                curveTo(34.5168f, 44.1834f, 39.4501f, 42.2167f, 43.2501f, 38.95f)
                lineTo(44.1501f, 39.8834f)
                verticalLineTo(42.5167f)
                lineTo(60.8168f, 59.15f)
                lineTo(65.7835f, 54.1834f)
                lineTo(49.1501f, 37.5167f)
                close()
            }
            // Same fill settings as the first path; it is drawn over the first in declaration
            // order.
            path(
                fill = SolidColor(Color(0xFFCCCCCC)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Twelve straight segments that end back at this start point.
                moveTo(19.0501f, 26.9167f)
                lineTo(10.8168f, 35.15f)
                lineTo(2.5835f, 26.9167f)
                lineTo(0.2168f, 29.2834f)
                lineTo(8.4501f, 37.5167f)
                lineTo(0.2168f, 45.75f)
                lineTo(2.5835f, 48.1167f)
                lineTo(10.8168f, 39.8834f)
                lineTo(19.0501f, 48.1167f)
                lineTo(21.4168f, 45.75f)
                lineTo(13.1835f, 37.5167f)
                lineTo(21.4168f, 29.2834f)
                lineTo(19.0501f, 26.9167f)
                close()
            }
        }.build()
        // Non-null here because the field was assigned just above.
        return nothingFound!!
    }

@Preview
@Composable
fun NothingFoundPreview() {
    // Icon applies the current content color as tint by default, so the preview shows the shape in
    // that color rather than the gray fill.
    Icon(
        imageVector = NothingFound,
        contentDescription = "preview",
    )
}
