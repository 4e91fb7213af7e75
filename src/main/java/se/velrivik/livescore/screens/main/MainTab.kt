/*
 * Lists the six main tabs, each tying a menu item id to its title string, icon drawable and
 * tracking value. The item id also serves as the tab's tag and as the key for lookup.
 */
package se.velrivik.livescore.screens.main

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import se.velrivik.livescore.R
import se.velrivik.livescore.utils.tracking.Value

enum class MainTab(
  @IdRes
  val itemId: Int,
  @StringRes
  val titleResourceId: Int,
  @DrawableRes
  val iconResourceId: Int,
  val trackingValue: Value
) {

  HOME(
    R.id.home_tab,
    R.string.home,
    R.drawable.ic_home_black_24dp,
    Value.HOME
  ),
  CALENDAR(
    R.id.calendar_tab,
    R.string.calendar,
    R.drawable.ic_calendar_black_24dp,
    Value.CALENDAR
  ),
  FORZA_CHALLENGE(
    R.id.forza_challenge_tab,
    R.string.forza_challenge,
    R.drawable.ic_trophy_24,
    Value.FORZA_CHALLENGE
  ),
  DISCOVER(
    R.id.discover_tab,
    R.string.discover,
    R.drawable.ic_public_black_24dp,
    Value.DISCOVER
  ),
  SEARCH(
    R.id.search_tab,
    R.string.search,
    R.drawable.search_icon,
    Value.SEARCH
  ),
  SETTINGS(
    R.id.settings_tab,
    R.string.settings_information,
    R.drawable.ic_settings_black_24dp,
    Value.SETTINGS
  );

  /**
   * The tag is the decimal string of the item id, so tags stay distinct as long as item ids do.
   */
  val tag = itemId.toString()

  companion object {
    @JvmStatic
    fun getById(@IdRes itemId: Int): MainTab {
      // Any id that matches no tab falls back to CALENDAR rather than failing, so an unknown item
      // id resolves to the calendar tab.
      return MainTab.values().firstOrNull { itemId == it.itemId } ?: CALENDAR
    }
  }

}
