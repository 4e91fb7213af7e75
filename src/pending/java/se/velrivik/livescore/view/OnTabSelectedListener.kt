package se.velrivik.livescore.view

/**
 * Receives the MainTab value, not the raw menu item id.
 */
interface OnTabSelectedListener {
    fun onTabSelected(tab: MainTab)
}
