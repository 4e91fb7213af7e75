/*
 * Declares the bottom tab bar operations the app uses, so callers add tabs, select them, react to
 * taps and manage badge dots without touching the Material widget directly.
 */
package se.velrivik.livescore.utils.uikit.navigation_bar

import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View

interface BottomNavigationView {

    val view: View

    val selectedTabId: Int

    fun setItemIconTintList(colors: ColorStateList?)
    fun setItemTextColor(colors: ColorStateList?)
    fun setSelectedTab(itemId: Int)
    fun setOnTabSelectedListener(onTabSelected: (MenuItem) -> Unit)
    fun setOnTabReselectedListener(onTabSelected: (MenuItem) -> Unit)
    /**
     * Badges are addressed by tab id, the same id passed to addItem.
     */
    fun setBadgeDot(itemId: Int)
    fun setBadgeDotCount(itemId: Int, count: Int)
    fun resetBadgeDot(itemId: Int)
    fun setBackgroundColor(color: Int)
    fun addItem(itemId: Int, titleRes: Int, iconRes: Int)
    fun clearItems()
}
