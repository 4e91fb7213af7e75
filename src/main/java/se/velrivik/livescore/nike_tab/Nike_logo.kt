/*
 * Builds a 24 by 9 vector logo from one filled path and keeps it in a file-level variable, so only
 * the first call does the build and later calls return that same ImageVector. The Compose preview
 * draws it through Icon.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Null until the first getNikeLogo call, then holds the built vector for as long as the process
 * runs.
 */
private var cachedNikeLogo: ImageVector? = null

@Preview
@Composable
fun NikeLogoPreview() {
    Icon(imageVector = getNikeLogo(), contentDescription = "preview")
}

internal fun getNikeLogo(): ImageVector {
    if (cachedNikeLogo != null) return cachedNikeLogo!!

    // The viewport is the same size as the default dp size, so one path unit maps to one dp.
    cachedNikeLogo = ImageVector.Builder(
        name = "NikeLogo", defaultWidth = 24.dp, defaultHeight = 9.dp, 
        viewportWidth = 24f, viewportHeight = 9f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF191919)),
        ) {
            moveTo(6.4342f, 8.0117f)
            curveTo(4.541f, 8.8673f, 1.571f, 9.8488f, 0.3344f, 7.7239f)
            curveTo(-0.3558f, 6.5445f, 0.0823f, 4.7074f, 1.1003f, 3.0333f)
            curveTo(1.7475f, 1.9619f, 2.5806f, 0.9815f, 3.4137f, 0f)
            curveTo(2.9515f, 0.8016f, 1.6477f, 3.4842f, 3.3549f, 4.8254f)
            curveTo(4.0199f, 5.3381f, 5.1892f, 5.3921f, 6.6443f, 4.9873f)
            // The outline runs to the right edge at (24, 0.0809) and then back to the start
            // through (15.2171, 4.0463). That point is the exact midpoint of the two ends, since
            // (6.4342 + 24) / 2 = 15.2171, so the return edge is a straight line.
            lineTo(24f, 0.0809f)
            lineTo(15.2171f, 4.0463f)
            lineTo(6.4342f, 8.0117f)
            close()
        }
    }.build()

    return cachedNikeLogo!!
}
