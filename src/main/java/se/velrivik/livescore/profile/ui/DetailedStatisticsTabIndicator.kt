/*
 * Draws the bar under the selected detailed-statistics tab, moved to that tab's position and
 * colored with the theme's secondaryVariant.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * selectedIndex must be a valid index into tabPositions or the lookup throws; the tab row passes
 * the time-span ordinal here.
 */
@Suppress("FunctionName")
@Composable
internal fun DetailedStatisticsTabIndicator(
    selectedIndex: Int,
    tabPositions: List<TabPosition>,
) {
    // Indicator under the selected tab, default height
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
        color = MaterialTheme.colors.secondaryVariant,
    )
}
