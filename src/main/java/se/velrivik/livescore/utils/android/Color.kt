/*
 * Colour arithmetic on packed ARGB ints: distances between two colours, darkening, lightening and
 * alpha replacement, all reading channels through android.graphics.Color.
 */
package se.velrivik.livescore.utils.android

import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Both branches are Euclidean distances over red, green and blue, and alpha is ignored. The
 * weighted one scales red and blue by the mean red level and green by 4. Black to white,
 * unweighted, gives sqrt(3 * 255²) ≈ 441.7.
 */
fun getColorDistance(color1: Int, color2: Int, weighted: Boolean): Double {
    return if (weighted) {
        val rmean = (Color.red(color1) + Color.red(color2)) / 2.0
        val r = (Color.red(color1) - Color.red(color2)).toDouble()
        val g = (Color.green(color1) - Color.green(color2)).toDouble()
        val b = (Color.blue(color1) - Color.blue(color2)).toDouble()
        Math.sqrt((2 + rmean / 256) * r * r + 4 * g * g + (2 + (255 - rmean) / 256) * b * b)
    } else {
        val r = (Color.red(color1) - Color.red(color2)).toDouble()
        val g = (Color.green(color1) - Color.green(color2)).toDouble()
        val b = (Color.blue(color1) - Color.blue(color2)).toDouble()
        Math.sqrt(r * r + g * g + b * b)
    }
}

/**
 * One hsv array is reused because only the hue, in degrees from 0 up to 360, is read after each
 * conversion.
 */
fun getHueDistance(color1: Int, color2: Int): Double {
    val hsv = FloatArray(3)
    Color.colorToHSV(color1, hsv)
    val h1 = hsv[0]
    Color.colorToHSV(color2, hsv)
    val h2 = hsv[0]
    return Math.abs(h1 - h2).toDouble()
}


/**
 * Each channel is scaled by 1 - factor and clamped to 0..255, so factor 0.2 turns 200 into 160.
 * Color.rgb makes the result fully opaque.
 */
fun makeColorDarker(color: Int, factor: Double): Int {
    val temp = 1 - factor
    var r: Int = (Color.red(color) * temp).roundToInt()
    var g: Int = (Color.green(color) * temp).roundToInt()
    var b: Int = (Color.blue(color) * temp).roundToInt()

    r = when {
        r < 0 -> 0
        r > 255 -> 255
        else -> r
    }
    g = when {
        g < 0 -> 0
        g > 255 -> 255
        else -> g
    }
    b = when {
        b < 0 -> 0
        b > 255 -> 255
        else -> b
    }

    return Color.rgb(r, g, b)
}

fun setOpacityForRGB(color: Int, opacity: Float): Int {
    // Opacity is expected in 0..1 and truncated, so 0.5 gives alpha 127.
    val alpha = (255 * opacity).toInt()
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    return Color.argb(alpha, r, g, b)
}


fun makeColorLighter(color: Int, factor: Double): Int {
    // The same clamping as darkening applies: factor 0.5 turns 200 into 300, which is clamped to
    // 255.
    val temp = 1 + factor
    var r: Int = (Color.red(color) * temp).roundToInt()
    var g: Int = (Color.green(color) * temp).roundToInt()
    var b: Int = (Color.blue(color) * temp).roundToInt()

    r = when {
        r < 0 -> 0
        r > 255 -> 255
        else -> r
    }
    g = when {
        g < 0 -> 0
        g > 255 -> 255
        else -> g
    }
    b = when {
        b < 0 -> 0
        b > 255 -> 255
        else -> b
    }

    return Color.rgb(r, g, b)
}

fun Int.toRGB(): List<Int> {
    return listOf(Color.red(this), Color.green(this), Color.blue(this))
}
