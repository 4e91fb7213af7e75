/*
 * Holds a country built from a region code, with a display name and an emoji-flag label.
 */
package se.velrivik.livescore.profile.model

import java.util.Locale

data class Country(
    val countryCode: Int?,
    val regionCode: String
) {

    /**
     * An empty language with only a region yields a region-only locale.
     */
    private val locale: Locale = Locale("", regionCode)

    /**
     * Shown in the device's default locale, and computed once when the object is created.
     */
    val name: String = locale.displayName

    /**
     * Computed on first access; two spaces separate the flag from the name.
     */
    private val nameWithFlagLazy: Lazy<String> = lazy {
        "${locale.getFlagEmoji()}  ${name}"
    }

    val nameWithFlag: String by nameWithFlagLazy
}
