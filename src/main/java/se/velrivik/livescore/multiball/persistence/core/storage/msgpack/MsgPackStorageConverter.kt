/*
 * Converts T to and from byte arrays with the given Jackson ObjectMapper and reads with the
 * supplied TypeReference. A None value passes through both directions untouched, so only present
 * values reach Jackson.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.msgpack

import arrow.core.Option
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverter

class MsgPackStorageConverter<T>(
    private val objectMapper: ObjectMapper,
    private val typeReference: TypeReference<*>
) : StorageConverter<T, ByteArray> {

    /**
     * The reader ignores unknown properties and maps unknown enum values to their default, so data
     * holding fields or constants this T lacks still reads, and the result is cast to T without a
     * check.
     */
    override fun deserialize(value: Option<ByteArray>): Option<T> =
        value.map { json ->
            objectMapper.readerFor(typeReference)
                .without(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .with(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
                .readValue<T>(json)
        }

    override fun serialize(value: Option<T>): Option<ByteArray> = value
        .map(objectMapper::writeValueAsBytes)
}
