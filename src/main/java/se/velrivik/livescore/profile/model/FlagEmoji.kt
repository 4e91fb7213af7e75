package se.velrivik.livescore.profile.model

import java.util.Locale

/**
 * The flag emoji of the locale's country: each letter of the two-letter region code becomes its
 * regional indicator symbol (e.g. "SE" gives the Swedish flag). Other codes give an empty string.
 * Written from its caller, Country.nameWithFlag.
 */
internal fun Locale.getFlagEmoji(): String {
    val region = country.uppercase(Locale.ROOT)
    if (region.length != 2 || !region.all { it in 'A'..'Z' }) return ""
    return region.map { String(Character.toChars(it.code - 'A'.code + 0x1F1E6)) }.joinToString("")
}
