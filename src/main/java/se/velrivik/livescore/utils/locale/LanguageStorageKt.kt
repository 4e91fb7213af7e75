/*
 * Builds a java.util.Locale from an app language. System default copies Locale.getDefault(), and
 * the others set the language plus the region when one is present, so BRAZILIAN gives pt with
 * region BR.
 */
@file:JvmName("LanguageStorageKt")

package se.velrivik.livescore.utils.locale

import java.util.Locale
import logging.Logger

internal fun AppLanguage.convertToLocale(): Locale =
    Locale.Builder().apply {
        if (this@convertToLocale == AppLanguage.SYSTEM_DEFAULT) {
            setLocale(Locale.getDefault())
        } else {
            if (hasCountryCode()) {
                setLanguage(languageCode).setRegion(countryCode)
            } else {
                setLanguage(languageCode)
            }
        }
    }.build()
        .also { Logger.log("convertToLocale appLanguage: $this, locale: $it.") }
