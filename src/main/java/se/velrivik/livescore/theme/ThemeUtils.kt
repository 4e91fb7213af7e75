/*
 * Picks, from a list of themes, the one whose primary color scores lowest against a target color.
 * Each theme is scored as its color distance plus its hue distance.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.android.getColorDistance
import se.velrivik.livescore.utils.android.getHueDistance

fun List<AppTheme>.findClosestThemeForPrimaryColor(primaryColor: Int): AppTheme? {
    // An empty list gives null; a single theme is returned without computing any distance.
    if (isEmpty()) {
        return null
    }
    var closestTheme = this[0]
    if (size == 1) {
        return closestTheme
    }

    var minDistance = getColorDistance(primaryColor, closestTheme.primaryColor, true)
    minDistance += getHueDistance(primaryColor, closestTheme.primaryColor)

    (1 until size).forEach { i ->
        val nextTheme = this[i]
        var nextMinDistance = getColorDistance(primaryColor, nextTheme.primaryColor, true)
        nextMinDistance += getHueDistance(primaryColor, nextTheme.primaryColor)
        // Only a strictly smaller score replaces the best so far, so ties keep the earlier theme.
        if (minDistance.compareTo(nextMinDistance) > 0) {
            minDistance = nextMinDistance
            closestTheme = nextTheme
        }
    }

    return closestTheme
}
