package se.velrivik.livescore.screens.main

import se.velrivik.livescore.screens.navigation.NavigationActivity

/**
 * The main screen under the name the setup guide (activities/setup/SetupActivity) opens it by: the
 * app's main screen, NavigationActivity (this package's older main-screen module is an older form of
 * its module).
 */
typealias MainActivity = NavigationActivity
