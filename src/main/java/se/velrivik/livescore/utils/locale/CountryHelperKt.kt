/*
 * Compares the helper's country code with fixed codes, ignoring case, so "nl" and "NL" both match.
 */
@file:JvmName("CountryHelperKt")

package se.velrivik.livescore.utils.locale

fun CountryHelper.isNetherlands(): Boolean =
    countryCodeEquals("NL") 
    
fun CountryHelper.isSweden(): Boolean =
    countryCodeEquals("SE")

fun CountryHelper.isSpain(): Boolean =
    countryCodeEquals("ES")

fun CountryHelper.countryCodeEquals(countryCode: String): Boolean =
    this.countryCode.contentEquals(countryCode, ignoreCase = true)
