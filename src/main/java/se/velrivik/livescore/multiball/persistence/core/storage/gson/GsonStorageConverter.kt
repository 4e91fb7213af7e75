/*
 * Converts between T and a JSON string using Gson. The explicit Type lets generic types be rebuilt
 * when reading.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.gson

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import com.google.gson.Gson

import java.lang.reflect.Type

import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverter

class GsonStorageConverter<T>(
    private val gson: Gson,
    private val type: Type
) : StorageConverter<T, String> {
    /**
     * For None, orNull hands Gson a null string, and Gson returns null, which toOption turns into
     * None.
     */
    override fun deserialize(value: Option<String>): Option<T> {
        val json = gson.fromJson<T>(value.orNull(), type)
        return json.toOption()
    }

    /**
     * None passes through unchanged, while Some is encoded to JSON and wrapped again in Some.
     */
    override fun serialize(value: Option<T>): Option<String> {
        return when (value) {
            is None -> value
            is Some -> {
                val json = gson.toJson(value.t)
                Some(json)
            }
        }
    }
}
