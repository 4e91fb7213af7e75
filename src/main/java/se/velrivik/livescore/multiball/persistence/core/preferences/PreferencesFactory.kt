/*
 * Declares how to get a Preferences instance: a default one or a named one, each in an Android
 * variant and a database variant.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

interface PreferencesFactory {
    fun getDefaultAndroidPreferences(): Preferences
    fun getDefaultDatabasePreferences(): Preferences
    fun getCustomAndroidPreferences(name: String): Preferences
    fun getCustomDatabasePreferences(name: String): Preferences
}
