/*
 * Builds a grey 66×60 magnifier-and-cross vector icon once and keeps it in a file-level variable.
 * getNothingFound returns the cached icon if there is one, otherwise assembles two filled paths
 * and stores the result. NothingFoundPreview only renders it for the IDE preview.
 */
package se.velrivik.livescore.search.icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// Built lazily on first use and reused afterwards.
private var cachedNothingFound: ImageVector? = null

@Composable
@Preview
fun NothingFoundPreview() {
    Icon(
        imageVector = getNothingFound(),
        contentDescription = "preview",
    )
}

fun getNothingFound(): ImageVector {
    // After the first build, every call returns this same instance, so later calls redraw nothing.
    cachedNothingFound?.let { return it }
    val iconColor = Color(0xFFCCCCCC)
    // The viewport matches the default size, so one path unit is one dp. For example, the handle
    // tip at (65.78, 54.18) lands 65.78dp from the left, and it scales proportionally at other
    // sizes.
    cachedNothingFound = ImageVector.Builder(
        name = "NothingFound",
        defaultWidth = 66.dp,
        defaultHeight = 60.dp,
        viewportWidth = 66f,
        viewportHeight = 60f,
    ).apply {
        // First path: a thick ring with a handle reaching the bottom-right corner. The ring's
        // lower-left part is left open, between y 20.85 on the left and x 27.48 at the bottom.
        path(fill = SolidColor(iconColor)) {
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
        // Second path: an X of two crossing bars centred at (10.82, 37.52), sitting in the ring's
        // open part.
        path(fill = SolidColor(iconColor)) {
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
    return cachedNothingFound!!
}
