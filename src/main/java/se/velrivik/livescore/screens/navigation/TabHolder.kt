package se.velrivik.livescore.screens.navigation

import androidx.fragment.app.Fragment

/**
 * A bottom navigation tab together with the fragment it shows.
 */
class TabHolder(
    val fragment: Fragment,
    val tabInfo: TabInfo
)
