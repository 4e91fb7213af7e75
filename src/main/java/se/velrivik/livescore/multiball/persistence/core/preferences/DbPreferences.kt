/*
 * Offers the same Preferences API as AndroidPreferences, but every call goes to a
 * DbSharedPreferences built from a DAO, Gson, build info, an analytics engine and a file name.
 * Single writes commit their own editor per call. inTransaction applies one editor after the
 * lambda has staged its writes. Key changes come from a lazily created, shared Observable fed by a
 * listener on that same object.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferences
import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferencesDao
import se.velrivik.livescore.utils.kotlin.unsafeLazy

/**
 * file defaults to "shared_preferences" and, like the other arguments, is passed straight to
 * DbSharedPreferences without being kept as a field.
 */
class DbPreferences(
	dbSharedPreferencesDao: DbSharedPreferencesDao,
	gson: Gson,
	buildInfo: BuildInfo,
	analyticsEngine: AnalyticsEngine,
	file: String = "shared_preferences"
) : Preferences {

	/**
	 * Created once per instance; every method below reads or writes through this one object, so
	 * all of them see the same store.
	 */
	private val sharedPreferences: SharedPreferences = DbSharedPreferences(dbSharedPreferencesDao, gson, buildInfo, analyticsEngine, file)

	/**
	 * Created on the first getKeyChangesObservable call; share() lets all subscribers reuse one
	 * registered listener, which setCancellable unregisters once the last subscriber disposes. A
	 * disposed emitter receives no further keys.
	 */
	private val keyChangesLazy = unsafeLazy {
		Observable
				.create<String> { emitter ->
					val onSharedPreferenceChangeListener =
						SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (!emitter.isDisposed) emitter.onNext(key) }
					sharedPreferences.registerOnSharedPreferenceChangeListener(
							onSharedPreferenceChangeListener
					)
					emitter.setCancellable {
						sharedPreferences.unregisterOnSharedPreferenceChangeListener(
								onSharedPreferenceChangeListener
						)
					}
				}
				.share()
	}

	override fun clear() {
		sharedPreferences.edit().clear().commit()
	}

	override fun contains(key: String) = sharedPreferences.contains(key)

	override fun getAll(): Map<String, *> = sharedPreferences.all

	/**
	 * Reads through the all map, so a stored value of any type is returned in its toString() form,
	 * and an absent key yields null.
	 */
	override fun getAsString(key: String) = sharedPreferences.all[key]?.toString()

	override fun getBoolean(key: String) = sharedPreferences.getBoolean(key, false)

	override fun getBoolean(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)

	override fun getFloat(key: String, defaultValue: Float) = sharedPreferences.getFloat(key, defaultValue)

	override fun getInt(key: String, defaultValue: Int) = sharedPreferences.getInt(key, defaultValue)

	override fun getKeyChangesObservable(): Observable<String> = keyChangesLazy.value

	override fun getLong(key: String, defaultValue: Long) = sharedPreferences.getLong(key, defaultValue)

	override fun getString(key: String) = sharedPreferences.getString(key, null)

	override fun getString(key: String, defaultValue: String?) = sharedPreferences.getString(key, defaultValue)

	override fun getStringSet(key: String, defaultValue: Set<String>?) =
			sharedPreferences.getStringSet(key, defaultValue)

	/**
	 * Writes staged by transaction reach the store only when apply() runs after it returns; if
	 * transaction throws, the editor is dropped without being applied.
	 */
	override fun inTransaction(transaction: (Preferences.Transaction) -> Unit) {
		val edit = sharedPreferences.edit()
		transaction(PreferencesTransactionProxy(edit))
		edit.apply()
	}

	override fun putBoolean(key: String, value: Boolean) {
		sharedPreferences.edit().putBoolean(key, value).commit()
	}

	override fun putFloat(key: String, value: Float) {
		sharedPreferences.edit().putFloat(key, value).commit()
	}

	override fun putInt(key: String, value: Int) {
		sharedPreferences.edit().putInt(key, value).commit()
	}

	override fun putLong(key: String, value: Long) {
		sharedPreferences.edit().putLong(key, value).commit()
	}

	override fun putString(key: String, value: String?) {
		sharedPreferences.edit().putString(key, value).commit()
	}

	override fun putStringSet(key: String, values: Set<String>?) {
		sharedPreferences.edit().putStringSet(key, values).commit()
	}

	override fun remove(key: String) {
		sharedPreferences.edit().remove(key).commit()
	}
}
