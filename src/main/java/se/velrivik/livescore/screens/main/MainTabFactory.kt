/*
 * Maps each main tab to a new instance of its fragment and hands it the navigation holder before
 * returning it.
 */
@file:JvmName("MainTabFactory")

package se.velrivik.livescore.screens.main

import se.velrivik.livescore.CalendarMainFragment
import se.velrivik.livescore.activities.ForzaChallengeMainFragment
import se.velrivik.livescore.activities.SettingsMainFragment
import se.velrivik.livescore.activities.home.HomeMainFragment
import se.velrivik.livescore.activities.search.SearchMainFragment
import se.velrivik.livescore.screens.discover.view.DiscoverMainFragment

fun create(tab: MainTab, mainNavigationHolder: MainNavigationHolder): MainFragment {
  // The when covers every MainTab value, so adding a tab requires a new branch here.
  val mainFragment = when (tab) {
    MainTab.HOME -> HomeMainFragment()
    MainTab.CALENDAR -> CalendarMainFragment()
    MainTab.FORZA_CHALLENGE -> ForzaChallengeMainFragment()
    MainTab.DISCOVER -> DiscoverMainFragment()
    MainTab.SEARCH -> SearchMainFragment()
    MainTab.SETTINGS -> SettingsMainFragment()
  }
  // The holder is set before the fragment is returned, so callers get it with the holder already
  // in place.
  mainFragment.setMainNavigationHolder(mainNavigationHolder)
  return mainFragment
}
