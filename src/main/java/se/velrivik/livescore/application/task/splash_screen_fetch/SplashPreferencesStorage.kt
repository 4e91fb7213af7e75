/*
 * Read-only splash preferences: flags for checking and moving themes, the current theme identifier
 * and a sportsbet description flag.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

interface SplashPreferencesStorage {
    fun shouldCheckForNewStandardTheme(): Boolean
    fun hasMovedThemesFromAssets(): Boolean
    fun getCurrentThemeIdentifier(): String
    fun shouldFetchSportsbetThemeDescription(): Boolean
}
