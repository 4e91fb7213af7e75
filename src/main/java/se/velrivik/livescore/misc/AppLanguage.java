/*
 * Lists the languages the app can be switched to, each pairing a locale string of the form
 * language_COUNTRY with the string resource of its display name. Display names come from the
 * resource id, so they follow the current resources, while the locale string is split on the
 * underscore to yield a language code and an optional country code. fromLocale maps a stored
 * locale string back to its constant.
 */
package se.velrivik.livescore.misc;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import se.velrivik.livescore.R;

public enum AppLanguage {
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
	CHINESE_TRADITIONAL("zh_TW", R.string.chinese_traditional);

	private String locale;
	/**
	 * String resource id of the display name, not the text itself.
	 */
	private int name;

	AppLanguage(String locale, int name) {
		this.locale = locale;
		this.name = name;
	}

	@Nullable
	public String getCountryCode() {
		// Example: "sv_SE" splits into ["sv", "SE"], so the country code is "SE".
		String[] split = locale.split("_");
		if (split.length > 1) {
			return split[1];
		}

		return null;
	}

	public boolean hasCountryCode() {
		return getCountryCode() != null;
	}

	public int getName() {
		return name;
	}

	public String getNameAsString(Resources resources) {
		return resources.getString(name);
	}

	/**
	 * Entries follow declaration order, so index i in the returned array is the constant at
	 * values()[i].
	 */
	public static CharSequence[] getAllLanguages(Resources resources) {
		CharSequence[] list = new CharSequence[values().length];
		int i = 0;
		for (AppLanguage language : values()) {
			list[i++] = language.getNameAsString(resources);
		}

		return list;
	}

	/**
	 * Matching is exact and case-sensitive, so "sv" or "sv_se" finds nothing; no match, including
	 * a null argument, returns null.
	 */
	public static AppLanguage fromLocale(String locale) {
		for (AppLanguage language : values()) {
			if (language.locale.equals(locale)) {
				return language;
			}
		}

		return null;
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * Everything before the first underscore, e.g. "pt" for both "pt_PT" and "pt_BR".
	 */
	public String getLanguageCode() {
		return locale.split("_")[0];
	}
}
