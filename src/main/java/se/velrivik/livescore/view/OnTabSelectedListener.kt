/*
 * Callback interface that is notified with the MainTab that was selected.
 */
package se.velrivik.livescore.view

import se.velrivik.livescore.screens.main.MainTab

interface OnTabSelectedListener {
    fun onTabSelected(tab: MainTab)
}
