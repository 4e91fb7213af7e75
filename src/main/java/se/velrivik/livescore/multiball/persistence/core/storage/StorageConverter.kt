/*
 * Converts an optional value of type T to its stored form R and back; serialize may throw
 * JsonProcessingException.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import arrow.core.Option
import com.fasterxml.jackson.core.JsonProcessingException

interface StorageConverter<T, R> {
    @Throws(JsonProcessingException::class)
    fun serialize(value: Option<T>): Option<R>

    fun deserialize(value: Option<R>): Option<T>
}
