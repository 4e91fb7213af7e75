package se.velrivik.livescore.service;

import android.content.SharedPreferences;

/**
 * The user's settings that the base data load keeps current (InitialDataLoader's country step).
 */
public class SettingsService {

	static final String COUNTRY = "settings.country";
	static final String COUNTRY_UPDATED = "settings.countryUpdated";

	private final SharedPreferences settings;

	public SettingsService(SharedPreferences settings) {
		this.settings = settings;
	}

	/**
	 * Stores the device's country code. The result is read as the time it was stored (the loader's
	 * country step reports progress only and reads nothing of it).
	 */
	public Long updateCountry(String countryCode) {
		long now = System.currentTimeMillis();
		settings.edit().putString(COUNTRY, countryCode).putLong(COUNTRY_UPDATED, now).apply();
		return now;
	}
}
