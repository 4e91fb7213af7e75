package se.velrivik.livescore.theme

import se.velrivik.livescore.domain.AppTheme

/**
 * The theme whose primary colour is [defaultColor] (a team's colour); else the one whose primary
 * colour is [fallbackColor]; else [fallbackTheme].
 */
fun List<AppTheme>.findMatchingThemeForColor(defaultColor: Int, fallbackColor: Int, fallbackTheme: AppTheme): AppTheme =
    firstOrNull { it.primaryColor == defaultColor }
        ?: firstOrNull { it.primaryColor == fallbackColor }
        ?: fallbackTheme
