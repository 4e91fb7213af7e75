package se.velrivik.livescore.utils.country

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import java.util.Locale
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.LanguageStorage
import logging.Logger

/**
 * Supplies country and language codes. When useSettings is true, a stored custom locale of the
 * form language_COUNTRY takes priority over detection and the system locale.
 */
internal class CountryHelperImpl constructor(
    private val context: Context,
    private val settings: SharedPreferences,
    private val useSettings: Boolean,
    private val languageStorage: LanguageStorage,
    override val ietfLanguageTag: String,
    private val crashlyticsTracker: CrashlyticsTracker
) : CountryHelper {

    /**
     * Upper-cased ISO 3166-1 alpha-2 country code detected from the network operator, the SIM card
     * or the system locale, falling back to the default locale's country.
     * <p/>
     * Initialized lazily, so detection runs on first use.
     */
    private val countryLocale: String by lazy {
        // The default locale is read once, on first access, and becomes the last fallback. It does
        // not track later changes to the default.
        val defaultCountryLocale = Locale.getDefault().country
        getDetectedCountry(context, defaultCountryLocale).uppercase(Locale.US)
    }

    override val appLanguage: String
        get() = languageStorage.language.languageCode.ifBlank { languageCode }

    override val countryCode: String
        get() {
            if (useSettings) {
                SettingsHelper.getCustomLocale(settings)?.let {
                    // Expects the stored value as language_COUNTRY; for example "sv_se" gives
                    // "SE".
                    it.split("_".toRegex()).getOrNull(1)?.let { country -> return country.uppercase(Locale.US) }
                }
            }
            // This is the country detected and upper-cased once, then reused on every call.
            return countryLocale
        }

    override val languageCode: String
        get() {
            if (useSettings) {
                SettingsHelper.getCustomLocale(settings)?.let {
                    // For example "sv_SE" gives "sv". Unlike the country, the language is not
                    // upper-cased.
                    return it.split("_".toRegex())[0]
                }
            }
            return Locale.getDefault().language
        }

    override val localeString: String
        get() {
            if (useSettings) {
                SettingsHelper.getCustomLocale(settings)?.let {
                    // An empty stored value falls through to the system default below.
                    if (it.isNotEmpty()) {
                        return it
                    }
                }
            }
            // Reuses countryCode, so the system language is paired with the custom or detected
            // country, for example "en_SE".
            return "${Locale.getDefault().language}_$countryCode"
        }

    /**
     * Optimistic approach - gets network operator country, then SIM card ISO code, then system locale ISO code,
     * then the given default.
     */
    private fun getDetectedCountry(context: Context, defaultCountry: String): String =
        detectNetworkCountry(context)
            ?: detectSIMCountry(context)
            ?: detectLocaleCountry(context)
            ?: defaultCountry

    /**
     * Returns the ISO 3166-1 alpha-2 country code equivalent of the MCC (Mobile Country Code) of the current registered operator or the cell nearest to the device.
     * Returns null in case of error or if the network country code is empty.
     */
    private fun detectNetworkCountry(context: Context): String? =
        try {
            // An empty result is turned into NotFoundException, so it is handled the same way as a
            // real error.
            context.getSystemService(Context.TELEPHONY_SERVICE)
                .let { it as TelephonyManager }.networkCountryIso
                .also { Logger.log("detectNetworkCountry: $it") }
                .takeIf { it.isNotEmpty() } ?: throw NotFoundException()
        } catch (e: Exception) {
            // Every miss, including an empty result, is reported before returning null so the next
            // source is tried.
            crashlyticsTracker.trackException(wrapWithException(DetectionErrorPlace.NETWORK, e))
            null
        }

    /**
     * Returns the ISO country code equivalent for the SIM provider's country code, or null if no SIM card is present.
     */
    private fun detectSIMCountry(context: Context): String? =
        try {
            context.getSystemService(Context.TELEPHONY_SERVICE)
                .let { it as TelephonyManager }
                .apply { Logger.log("detectSIMCountry: $simCountryIso") }
                .takeIf { it.simState != TelephonyManager.SIM_STATE_ABSENT }
                ?.simCountryIso
                ?.takeIf { it.isNotEmpty() } ?: throw NotFoundException()
        } catch (e: Exception) {
            crashlyticsTracker.trackException(wrapWithException(DetectionErrorPlace.SIM_CARD, e))
            null
        }

    /**
     * Returns the ISO country code equivalent for the current Locale without network usage.
     */
    private fun detectLocaleCountry(context: Context): String? =
        try {
            // Uses the first locale in the configuration's preference list.
            context.resources.configuration.locales[0].country
                .also { Logger.log("detectNetworkCountry: $it") }
                .takeIf { it.isNotEmpty() } ?: throw NotFoundException()
        } catch (e: Exception) {
            crashlyticsTracker.trackException(wrapWithException(DetectionErrorPlace.DEFAULT_LOCALE, e))
            null
        }
}
