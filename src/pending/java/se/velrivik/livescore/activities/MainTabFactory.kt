/*
 * Maps each main navigation tab to a new fragment instance and gives it the shared navigation
 * holder before returning it.
 */
package se.velrivik.livescore.activities

import se.velrivik.livescore.CalendarMainFragment
import se.velrivik.livescore.activities.home.HomeMainFragment
import se.velrivik.livescore.activities.search.SearchMainFragment
import se.velrivik.livescore.view.MainTab

/**
 * With no else branch, a new MainTab value without a matching branch here stops compilation.
 */
fun create(tab: MainTab, mainNavigationHolder: MainNavigationHolder): MainFragment =
        when (tab) {
            MainTab.HOME -> HomeMainFragment()
            MainTab.CALENDAR -> CalendarMainFragment()
            MainTab.FORZA_CHALLENGE -> ForzaChallengeMainFragment()
            MainTab.SEARCH -> SearchMainFragment()
            MainTab.SETTINGS -> SettingsMainFragment()
        }.apply { this@apply.mainNavigationHolder = mainNavigationHolder }
