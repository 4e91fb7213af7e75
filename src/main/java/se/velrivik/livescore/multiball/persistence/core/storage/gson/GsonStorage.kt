/*
 * Keeps values of T as strings in a Preferences store, one entry per key, and converts them
 * through a StorageConverter to String. get and observeValue both read through getAndDeserialize,
 * save serializes and writes, and clear removes the entry.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.gson

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.preferences.keyChangesObservable
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverter

class GsonStorage<T>(
    private val preferences: Preferences,
    private val converter: StorageConverter<T, String>
) : Storage<String, T> {
    /**
     * A missing preference becomes None before it reaches the converter, so the converter decides
     * what an absent value yields.
     */
    private fun getAndDeserialize(key: String): Option<T> =
        preferences.getString(key).toOption().let { converter.deserialize(it) }

    override val name: String
        get() = "gson_storage"

    override fun clear(key: String): Option<Unit> {
        Logger.d("NoSqlStorage clear() call. key=$key.")
        preferences.remove(key)
        // Returns None whether or not the key existed.
        return None
    }

    override fun get(key: String): Option<T> {
        Logger.d("NoSqlStorage get() call. key=$key.")
        return getAndDeserialize(key)
    }

    /**
     * startWith(key) sends the current value to a new subscriber right away, and the filter then
     * ignores changes to other keys, re-reading this key each time it changes.
     */
    override fun observeValue(key: String): Observable<Option<T>> =
        preferences.keyChangesObservable
            .startWith(key)
            .filter { it == key }
            .map { getAndDeserialize(key) }

    override fun save(key: String, value: Option<T>): Option<T> {
        Logger.d("NoSqlStorage save() call. key=$key.")
        val serializedValue = converter.serialize(value)
        // A None value serializes to None, so null goes to putString.
        val preferenceValue = serializedValue.orNull()
        preferences.putString(key, preferenceValue)
        return value
    }
}
