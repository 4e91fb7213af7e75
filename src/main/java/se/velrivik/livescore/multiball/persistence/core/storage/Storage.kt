/*
 * Declares a typed key-value store that wraps values in Option, with save, read and clear
 * operations and an Observable of a single key's value.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import arrow.core.Option

import com.fasterxml.jackson.core.JsonProcessingException

import io.reactivex.Observable

interface Storage<K, V> {
    @Throws(JsonProcessingException::class)
    fun save(key: K, value: Option<V>): Option<V>
    operator fun get(key: K): Option<V>
    fun observeValue(key: K): Observable<Option<V>>
    fun clear(key: K): Option<Unit>
    val name: String
}
