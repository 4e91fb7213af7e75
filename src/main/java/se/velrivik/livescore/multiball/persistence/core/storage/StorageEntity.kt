/*
 * Describes one stored value that carries a version, with synchronous set, get and clear, a
 * Completable change, and an Observable of updates; set and get may throw JsonProcessingException.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import arrow.core.Option
import com.fasterxml.jackson.core.JsonProcessingException
import io.reactivex.Completable
import io.reactivex.Observable

interface StorageEntity<T> {
    val version: Int

    @Throws(JsonProcessingException::class)
    fun set(value: Option<T>): Option<T>

    fun change(value: Option<T>): Completable

    @Throws(JsonProcessingException::class)
    fun get(): Option<T>

    fun observe(): Observable<Option<T>>

    fun clear(): Option<Unit>
}
