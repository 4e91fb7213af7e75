/*
 * Maps each app language choice to a locale string, language and country joined by an underscore,
 * and to a string resource for its display name. Language and country codes are split from the
 * locale each time they are read, and the companion lists display names or finds an entry by
 * locale.
 */
package se.velrivik.livescore.utils.settings

import android.content.res.Resources
import se.velrivik.livescore.utils.android.R

/**
 * Provides a mapping between an enum value and its associated locale string.
 */
enum class AppLanguage(val locale: String, val value : Int) {
    /**
     * With an empty locale, languageCode yields "" and countryCode yields null.
     */
    SYSTEM_DEFAULT("", R.string.systemDefault),
    ENGLISH("en_UK", R.string.english),
    ARABIC("ar_EG", R.string.arabic),
    CZECH("cs_CZ", R.string.czech),
    DANISH("da_DK", R.string.danish),
    GERMAN("de_DE", R.string.german),
    GREEK("el_GR", R.string.greek),
    SPANISH("es_ES", R.string.spanish),
    ESTONIAN("et_EE", R.string.estonian),
    FRENCH("fr_FR", R.string.french),
    HUNGARIAN("hu_HU", R.string.hungarian),
    INDONESIAN("in_ID", R.string.indonesian),
    ITALIAN("it_IT", R.string.italian),
    JAPANESE("ja_JP", R.string.japanese),
    KOREAN("ko_KR", R.string.korean),
    NORWEGIAN("nb_NO", R.string.norwegian),
    DUTCH("nl_NL", R.string.dutch),
    POLISH("pl_PL", R.string.polish),
    PORTUGUESE("pt_PT", R.string.portuguese),
    BRAZILIAN("pt_BR", R.string.portuguese_brazil),
    ROMANIAN("ro_RO", R.string.romanian),
    RUSSIAN("ru_RU", R.string.russian),
    SWEDISH("sv_SE", R.string.swedish),
    THAI("th_TH", R.string.thai),
    TURKISH("tr_TR", R.string.turkish),
    CHINESE_SIMPLIFIED("zh_CN", R.string.chinese_simplified),
    CHINESE_TRADITIONAL("zh_TW", R.string.chinese_traditional)
    ;

    /**
     * Takes the part before the first underscore, e.g. "pt_BR" gives "pt".
     */
    val languageCode get() : String = locale.split("_".toRegex()).firstOrNull() ?: ""
    val countryCode get() : String? {
        // Trailing empty parts are dropped, so "zh_TW" gives ["zh", "TW"] and returns "TW".
        val split = locale.split("_".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
        return if (split.size > 1) split[1] else null
    }

    fun hasCountryCode() : Boolean = countryCode != null

    fun getNameAsString(resources: Resources) : String = resources.getString(value)

    companion object {
        // Names come out in declaration order, so index i matches values()[i].
        fun getAllLanguages(resources : Resources) : Array<CharSequence> = values().map { it.getNameAsString(resources) }.toTypedArray()
        // The match is exact and case-sensitive, so "en_US" returns null.
        fun fromLocale(locale : String) : AppLanguage? = values().firstOrNull { it.locale == locale }
    }
}
