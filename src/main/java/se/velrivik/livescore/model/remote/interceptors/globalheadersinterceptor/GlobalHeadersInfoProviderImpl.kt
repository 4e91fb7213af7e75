/*
 * Supplies the locale details used in request headers, reading country, language tag and locale
 * from the CountryHelper and the language from the device default locale.
 */
package se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor

import java.util.Locale

import se.velrivik.livescore.utils.locale.CountryHelper

class GlobalHeadersInfoProviderImpl(
    private val countryHelper: CountryHelper,
) : GlobalHeadersInfoProvider {
    override val countryString: String get() {
        return countryHelper.countryCode!!.lowercase(Locale.US)
    }

    override val ietfLanguageTag: String get() {
        var languageCode = countryHelper.ietfLanguageTag
        // Only a tag equal to exactly "ckb" is swapped for "en"; every other tag is returned as
        // is.
        if (languageCode == "ckb") {
            languageCode = "en"
        }

        return languageCode!!
    }

    override val language: String get() {
        return Locale.getDefault().language
    }

    override val localeString: String get() {
        return countryHelper.localeString!!
    }
}
