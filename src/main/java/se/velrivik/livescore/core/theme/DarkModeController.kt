package se.velrivik.livescore.core.theme

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

interface DarkModeController {
    /**
     * Updates app theme on the fly if necessary.
     *
     * @param activityStateCallback a callback used when the new theme is applied
     */
    fun updateThemeIfNecessary(activityStateCallback: () -> Unit)

    /**
     * Turn dark mode on or off.
     */
    fun turnOnDarkMode(enable: Boolean)

    /**
     * Allow the app to switch themes based on device's mode.
     */
    fun turnOnFollowSystem(enable: Boolean)

    /**
     * Set light theme id.
     */
    fun setLightThemeId(id: String)

    /**
     * Set dark theme id.
     */
    fun setDarkThemeId(id: String)

    /**
     * Check if app is currently on dark mode.
     */
    fun isAppOnDarkMode(): Boolean

    /**
     * These read AppCompatDelegate's process-wide default on every access, so they follow the
     * latest setDefaultNightMode call. Both are false for any other mode.
     */
    companion object {
        /**
         * Returns true if dark mode feature is available. DM is available on device running API 29+.
         */
        @JvmStatic
        val isDarkModeAvailable: Boolean
            get() = darkModeAvailable

        /**
         * Returns true if the default night mode is set to dark.
         */
        @JvmStatic
        val isDarkModeEnabled: Boolean
            get() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

        /**
         * Returns true if DM is set up to follow system config.
         */
        @JvmStatic
        val isFollowingSystem: Boolean
            get() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

        /**
         * Computed once when the companion loads. Q is API 29, so older devices always report
         * false.
         */
        private val darkModeAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
