/*
 * Read-only contract for locale identifiers; every value is nullable.
 */
package se.velrivik.livescore.utils.locale

interface CountryHelper {
    val appLanguage: String?
    val ietfLanguageTag: String?
    val languageCode: String?
    val localeString: String?
    val countryCode: String?
}
