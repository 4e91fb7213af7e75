/*
 * Picks a promotion legal text: the country entry first, then the language entry falling back to
 * English, then a fixed default.
 */
@file:JvmName("PromotionsLegalsKt")

package se.velrivik.livescore.features.model

fun PromotionsLegals.getText(countryCode: String, languageCode: String): String {
    val region = textByCountry[countryCode]
    val localized = textByLanguage[languageCode] ?: textByLanguage["en"]
    val appendAgeText = ageText ?: ""
    // Country text for GR and US gets no age suffix, and their default says 21+; other countries
    // get 18+.
    return region?.let { if (countryCode == "GR" || countryCode == "US") it else it + appendAgeText } ?: localized?.let { it + appendAgeText } ?: if (countryCode == "GR" || countryCode == "US") "Gamble responsibly 21+" else "Gamble responsibly 18+"
}
