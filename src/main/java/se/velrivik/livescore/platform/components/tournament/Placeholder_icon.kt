/*
 * Defines a 24dp vector image that is built on first read and cached in a file-level variable,
 * plus a composable that shows it through Material's Icon. The getter returns the cached value if
 * it exists. Otherwise it builds one filled path made of three closed subpaths in a 192-unit
 * viewport, stores it, and returns the stored instance. Callers read tournamentPlaceholder
 * wherever an ImageVector is accepted, and the preview composable is one such caller.
 */
package se.velrivik.livescore.platform.components.tournament

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Icon tints with the current content colour by default, so the black fill set on the path is not
 * the colour that appears on screen. The description string is what accessibility services read
 * out.
 */
@Composable
fun TournamentPlaceholderPreview() {
    Icon(imageVector = tournamentPlaceholder, contentDescription = "preview")
}

/**
 * Holds the built vector after the first read, and null means it has not been built yet. Only the
 * getter below writes it.
 */
private var __IcTrophy: ImageVector? = null

val tournamentPlaceholder: ImageVector
    get() {
        // Later reads return the same instance, so the path commands are turned into an
        // ImageVector only on the first read.
        if (__IcTrophy != null) {
            return __IcTrophy!!
        }
        // The 192-unit viewport is scaled onto 24dp by default, so each path unit draws as 24 /
        // 192 = 0.125dp. For example, a coordinate of 96 lands at 12dp, the centre.
        __IcTrophy = ImageVector.Builder(name = "IcTrophy", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 192.0f, viewportHeight = 192.0f).apply {
            // The stroke is fully transparent and zero wide, so only the fill shows. The NonZero
            // rule decides whether the later closed subpaths leave gaps in the first one, and that
            // depends on their winding direction.
            path(fill = SolidColor(Color(0xFF000000)), stroke = SolidColor(Color(0x00000000)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Relative commands are offsets from the current point. From (61, 16.5) the first
                // curve ends at (61 - 15.5, 16.5 + 4.4) = (45.5, 20.9), and each command after it
                // continues from its predecessor's end point.
                moveTo(61.0f, 16.5f)
                curveToRelative(-9.9f, 1.4f, -14.4f, 2.7f, -15.5f, 4.4f)
                curveToRelative(-0.3f, 0.6f, 0.8f, 6.8f, 2.5f, 13.7f)
                curveToRelative(1.7f, 7.0f, 2.8f, 12.9f, 2.5f, 13.2f)
                curveToRelative(-0.3f, 0.3f, -3.6f, -0.4f, -7.3f, -1.6f)
                curveToRelative(-9.3f, -3.0f, -17.8f, -2.9f, -22.3f, 0.1f)
                curveToRelative(-5.7f, 3.8f, -7.9f, 8.1f, -7.9f, 15.2f)
                curveToRelative(0.0f, 7.7f, 1.8f, 12.8f, 7.5f, 22.0f)
                curveToRelative(2.4f, 3.9f, 7.5f, 13.6f, 11.4f, 21.6f)
                curveToRelative(3.9f, 8.1f, 8.7f, 16.4f, 10.8f, 18.8f)
                curveToRelative(3.4f, 3.8f, 4.4f, 4.4f, 8.8f, 4.8f)
                curveToRelative(6.1f, 0.5f, 8.9f, -0.9f, 13.1f, -6.4f)
                lineToRelative(3.3f, -4.3f)
                lineToRelative(2.3f, 10.0f)
                lineToRelative(2.3f, 10.0f)
                lineToRelative(3.2f, -0.0f)
                lineToRelative(3.1f, -0.0f)
                lineToRelative(-1.6f, 6.2f)
                lineToRelative(-1.7f, 6.3f)
                lineToRelative(-9.6f, 0.3f)
                lineToRelative(-9.5f, 0.3f)
                lineToRelative(-1.8f, 10.2f)
                curveToRelative(-0.9f, 5.6f, -2.0f, 11.4f, -2.3f, 12.9f)
                lineToRelative(-0.5f, 2.8f)
                lineToRelative(44.2f, -0.0f)
                lineToRelative(44.2f, -0.0f)
                lineToRelative(-0.5f, -2.8f)
                curveToRelative(-0.3f, -1.5f, -1.4f, -7.3f, -2.3f, -12.9f)
                lineToRelative(-1.8f, -10.2f)
                lineToRelative(-9.5f, -0.3f)
                lineToRelative(-9.6f, -0.3f)
                lineToRelative(-1.7f, -6.2f)
                lineToRelative(-1.6f, -6.3f)
                lineToRelative(5.3f, -0.0f)
                curveToRelative(5.9f, -0.0f, 5.8f, -0.0f, 7.0f, -7.5f)
                curveToRelative(1.3f, -8.0f, 1.3f, -7.9f, 5.2f, -4.4f)
                curveToRelative(3.3f, 2.9f, 4.1f, 3.1f, 9.2f, 2.7f)
                curveToRelative(5.0f, -0.5f, 5.9f, -0.9f, 9.4f, -4.9f)
                curveToRelative(2.1f, -2.4f, 6.9f, -10.7f, 10.8f, -18.8f)
                curveToRelative(3.9f, -8.0f, 9.0f, -17.7f, 11.4f, -21.6f)
                curveToRelative(5.7f, -9.2f, 7.5f, -14.3f, 7.5f, -22.0f)
                curveToRelative(0.0f, -7.1f, -2.2f, -11.4f, -7.9f, -15.2f)
                curveToRelative(-4.5f, -3.0f, -13.3f, -3.1f, -22.0f, -0.2f)
                curveToRelative(-3.4f, 1.2f, -6.4f, 1.9f, -6.7f, 1.7f)
                curveToRelative(-0.2f, -0.3f, 0.7f, -6.1f, 2.1f, -12.9f)
                curveToRelative(1.4f, -6.8f, 2.3f, -12.9f, 2.0f, -13.6f)
                curveToRelative(-0.7f, -2.1f, -5.1f, -3.3f, -16.5f, -4.9f)
                curveToRelative(-13.4f, -1.8f, -55.8f, -1.7f, -69.0f, 0.1f)
                close()
                // Starts a second closed subpath at absolute coordinates. The move resets the
                // current point, so the relative offsets that follow are measured from here.
                moveTo(37.2f, 60.2f)
                curveToRelative(3.5f, 1.2f, 8.8f, 2.2f, 11.9f, 2.2f)
                lineToRelative(5.5f, 0.1f)
                lineToRelative(3.8f, 16.0f)
                lineToRelative(3.7f, 16.0f)
                lineToRelative(-4.0f, 8.7f)
                curveToRelative(-2.3f, 4.9f, -4.6f, 8.8f, -5.2f, 8.8f)
                curveToRelative(-0.6f, -0.0f, -3.9f, -6.0f, -7.4f, -13.4f)
                curveToRelative(-3.5f, -7.3f, -8.7f, -17.1f, -11.5f, -21.7f)
                curveToRelative(-6.3f, -10.6f, -7.9f, -15.7f, -5.4f, -17.6f)
                curveToRelative(2.2f, -1.6f, 1.3f, -1.7f, 8.6f, 0.9f)
                close()
                // The third and last closed subpath is also placed absolutely before its relative
                // segments.
                moveTo(163.4f, 59.3f)
                curveToRelative(2.5f, 1.9f, 0.9f, 7.0f, -5.4f, 17.6f)
                curveToRelative(-2.8f, 4.6f, -8.0f, 14.4f, -11.5f, 21.7f)
                curveToRelative(-3.5f, 7.4f, -6.9f, 13.4f, -7.5f, 13.4f)
                curveToRelative(-0.6f, -0.0f, -2.5f, -3.0f, -4.1f, -6.8f)
                lineToRelative(-3.1f, -6.7f)
                lineToRelative(3.2f, -16.0f)
                curveToRelative(1.7f, -8.8f, 3.3f, -16.7f, 3.6f, -17.6f)
                curveToRelative(0.3f, -1.1f, 2.1f, -1.9f, 5.4f, -2.3f)
                curveToRelative(2.7f, -0.4f, 7.5f, -1.5f, 10.7f, -2.6f)
                curveToRelative(7.1f, -2.3f, 6.6f, -2.3f, 8.7f, -0.7f)
                close()
            }
        }.build()
        // Returns the value just stored. The assignment above always runs on this path, so the
        // non-null assertion holds.
        return __IcTrophy!!
    }
