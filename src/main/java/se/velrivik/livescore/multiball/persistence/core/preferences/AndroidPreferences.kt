/*
 * Implements Preferences directly on an Android SharedPreferences. Reads delegate with the
 * caller's default, or false/null where none is given. Each single write opens its own editor and
 * commits it, while inTransaction stages several writes on one editor and applies them at the end.
 * Key changes come from one lazily built, shared Observable.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences

import android.content.SharedPreferences
import io.reactivex.Observable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

internal class AndroidPreferences(
	private val sharedPreferences: SharedPreferences
) : Preferences {

	/**
	 * Built on the first getKeyChangesObservable call and then reused; share() gives all
	 * subscribers one listener, registered for the first subscriber and unregistered by
	 * setCancellable when the last one disposes. Null keys are dropped because RxJava rejects null
	 * items.
	 */
	private val keyChangesLazy = unsafeLazy {
		Observable
				.create<String> { emitter ->
					val onSharedPreferenceChangeListener =
						SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null && !emitter.isDisposed) emitter.onNext(key) }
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
		// commit() writes synchronously on the calling thread; its success flag is ignored here
		// and in every put and remove below.
		sharedPreferences.edit().clear().commit()
	}

	override fun contains(key: String) = sharedPreferences.contains(key)

	override fun getAll(): Map<String, *> = sharedPreferences.all

	/**
	 * Goes through the all map, so any stored type comes back via toString() (an Int 5 gives "5"),
	 * and a missing key gives null.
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

	/**
	 * Returns a new mutable copy that callers may change without touching the set
	 * SharedPreferences holds.
	 */
	override fun getStringSet(key: String, defaultValue: Set<String>?) =
			sharedPreferences.getStringSet(key, defaultValue)?.toMutableSet()

	override fun inTransaction(transaction: (Preferences.Transaction) -> Unit) {
		val edit = sharedPreferences.edit()
		transaction(PreferencesTransactionProxy(edit))
		// apply() updates memory at once and disk in the background; if transaction throws, this
		// line is never reached and nothing is saved.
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
