package se.velrivik.livescore.screens.navigation

import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings

/**
 * Stores this screen's tab as the last active one, the tab NavigationState.getLastActive reopens.
 */
fun NavigationState.CurrentScreen.setAsLastActive(dataSettings: DataSettings) {
    dataSettings.setLastActiveNavTab(tabInfo.tag)
}
