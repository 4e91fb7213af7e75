/*
 * Contract for remembering and restoring which main tab was last active.
 */
package se.velrivik.livescore.screens.main

interface MainTabSettings {

    fun getLastActiveMainTab(): MainTab

    fun setLastActiveMainTab(tab: MainTab)

}
