/*
 * Recolours a BottomNavigationView: one background colour, and one state-to-colour list shared by
 * the item icons and the item labels.
 */
package se.velrivik.livescore.utils.uikit.navigation_bar

import android.content.res.ColorStateList

fun BottomNavigationView.changeTheme(backgroundColor: Int, statesAndColors: Pair<Array<IntArray>, IntArray>) {
    val (states, colors) = statesAndColors
    val colorStateList = ColorStateList(states, colors)
    setBackgroundColor(backgroundColor)
    setItemIconTintList(colorStateList)
    setItemTextColor(colorStateList)
}
