/*
 * Resolves Preferences instances from the Kodein container through a binding that takes a String
 * argument, picking the binding by the tag android_shared_preferences or db_shared_preferences.
 * The default getters pass the fixed name shared_preferences as that argument, while the custom
 * getters pass the caller's file name.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.direct

class PreferencesFactoryImpl(private val kodein: Kodein) : PreferencesFactory {

    override fun getDefaultAndroidPreferences(): Preferences = kodein.direct.Instance(TT(String::class), TT(Preferences::class), tag = "android_shared_preferences", arg = "shared_preferences")

    override fun getDefaultDatabasePreferences(): Preferences = kodein.direct.Instance(TT(String::class), TT(Preferences::class), tag = "db_shared_preferences", arg = "shared_preferences")

    override fun getCustomAndroidPreferences(file: String): Preferences = kodein.direct.Instance(TT(String::class), TT(Preferences::class), tag = "android_shared_preferences", arg = file)

    override fun getCustomDatabasePreferences(file: String): Preferences = kodein.direct.Instance(TT(String::class), TT(Preferences::class), tag = "db_shared_preferences", arg = file)
}
