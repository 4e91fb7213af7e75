/*
 * Lists the languages a user can pick. Each entry pairs a locale string with a string resource for
 * its display name; the locale string is a language code plus an optional country code, joined by
 * an underscore. The language and country parts come from splitting that string on the underscore.
 * The companion maps a stored locale string back to an entry and builds the display names for a
 * picker in declaration order.
 */
package se.velrivik.livescore.utils.locale

import android.content.res.Resources
import androidx.annotation.StringRes
import se.velrivik.livescore.R

enum class AppLanguage(val locale: String, @StringRes val value: Int) {
    /**
     * The empty locale stands for following the system, so its languageCode is empty and its
     * countryCode is null.
     */
    SYSTEM_DEFAULT(locale = "", R.string.language_system_default),
    ENGLISH(locale = "en_UK", R.string.language_english),
    ARABIC(locale = "ar_EG", R.string.language_arabic),
    /**
     * This entry has no country part, so countryCode is null and hasCountryCode returns false.
     */
    SORANI(locale = "ckb", R.string.language_sorani),
    CZECH(locale = "cs_CZ", R.string.language_czech),
    DANISH(locale = "da_DK", R.string.language_danish),
    GERMAN(locale = "de_DE", R.string.language_german),
    GREEK(locale = "el_GR", R.string.language_greek),
    SPANISH(locale = "es_ES", R.string.language_spanish),
    ESTONIAN(locale = "et_EE", R.string.language_estonian),
    FRENCH(locale = "fr_FR", R.string.language_french),
    HUNGARIAN(locale = "hu_HU", R.string.language_hungarian),
    INDONESIAN(locale = "in_ID", R.string.language_indonesian),
    ITALIAN(locale = "it_IT", R.string.language_italian),
    JAPANESE(locale = "ja_JP", R.string.language_japanese),
    KHMER(locale = "km_KH", R.string.language_khmer),
    KOREAN(locale = "ko_KR", R.string.language_korean),
    NORWEGIAN(locale = "nb_NO", R.string.language_norwegian),
    DUTCH(locale = "nl_NL", R.string.language_dutch),
    POLISH(locale = "pl_PL", R.string.language_polish),
    PORTUGUESE(locale = "pt_PT", R.string.language_portuguese),
    BRAZILIAN(locale = "pt_BR", R.string.language_brazilian),
    ROMANIAN(locale = "ro_RO", R.string.language_romanian),
    RUSSIAN(locale = "ru_RU", R.string.language_russian),
    SWEDISH(locale = "sv_SE", R.string.language_swedish),
    THAI(locale = "th_TH", R.string.language_thai),
    TURKISH(locale = "tr_TR", R.string.language_turkish),
    UKRAINIAN(locale = "uk_UA", R.string.language_ukrainian),
    VIETNAMESE(locale = "vi_VN", R.string.language_vietnamese),
    CHINESE_SIMPLIFIED(locale = "zh_CN", R.string.language_chinese_simplified),
    CHINESE_TRADITIONAL(locale = "zh_TW", R.string.language_chinese_traditional);

    /**
     * Example: "pt_BR" splits into [pt, BR], giving pt, while "" splits into [""], which
     * dropLastWhile empties, so the result falls back to "".
     */
    val languageCode: String
        get() = locale.split("_".toRegex())
            .dropLastWhile { it.isEmpty() }
            .getOrElse(0) { "" }

    internal val countryCode: String?
        get() = locale.split("_".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .getOrNull(1)

    fun hasCountryCode(): Boolean = countryCode != null

    fun getNameAsString(resources: Resources): String =
        resources.getString(value)

    companion object {
        @JvmStatic
        fun fromLocale(locale: String): AppLanguage? =
            values().find { it.locale == locale }

        // The names keep declaration order, so a picker index matches the index in values().
        fun getAllLanguages(resources: Resources): Array<CharSequence> =
            values().map { it.getNameAsString(resources) }.toTypedArray()
    }
}
