/*
 * Models which navigation tab screen is current. Each CurrentScreen object returns one fixed
 * TabInfo, and toNavigationState maps every TabInfo back to its object, so the two sets stay
 * one-to-one. A screen can be built from a deep-link source or from the tab tag last stored in
 * DataSettings. toString returns that same tag, so a screen prints as the value that would be
 * stored.
 */
package se.velrivik.livescore.screens.navigation

import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.lastActiveNavTab
import se.velrivik.livescore.utils.kotlin.exhaustive

sealed class NavigationState {
    sealed class CurrentScreen : NavigationState() {
        object Home : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.HOME
        }

        object Calendar : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.CALENDAR
        }

        object CalendarOdds : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.CALENDAR_ODDS
        }

        object Search : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.SEARCH
        }

        object Settings : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.SETTINGS
        }

        object Profile : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.PROFILE
        }

        object NewsTab : CurrentScreen() {
            override val tabInfo: TabInfo
                get() = TabInfo.NEWS_TAB
        }

        /**
         * Fixed for each object, and it links the screen to its tab and tag.
         */
        abstract val tabInfo: TabInfo

        companion object {
            /**
             * Only weekly pushes, the womens tab and news pushes pick a screen; other sources give null.
             * exhaustive makes a new DeepLinkSource a compile error here.
             */
            fun fromDeepLinkSource(source: DeepLinkSource): CurrentScreen? = when (source) {
                DeepLinkSource.PUSH_NOTIFICATION -> null
                DeepLinkSource.WEEKLY_PUSH -> Profile
                DeepLinkSource.EMPTY -> null
                DeepLinkSource.WOMENS_TAB -> NewsTab
                DeepLinkSource.NEWS_PUSH -> NewsTab
            }.exhaustive

            /**
             * A null stored tag is looked up as an empty string, so the screen returned is
             * whatever TabInfo.findByTag gives for it.
             */
            fun getLastActive(dataSettings: DataSettings): CurrentScreen =
                TabInfo.findByTag(dataSettings.lastActiveNavTab.orEmpty()).toNavigationState()

            /**
             * This when is an expression with no else branch, so adding a TabInfo value will not
             * compile until it has a branch here.
             */
            private fun TabInfo.toNavigationState(): CurrentScreen = when (this) {
                TabInfo.HOME -> Home
                TabInfo.CALENDAR -> Calendar
                TabInfo.SEARCH -> Search
                TabInfo.SETTINGS -> Settings
                TabInfo.CALENDAR_ODDS -> CalendarOdds
                TabInfo.PROFILE -> Profile
                TabInfo.NEWS_TAB -> NewsTab
            }
        }

        override fun toString(): String = tabInfo.tag
    }
}
