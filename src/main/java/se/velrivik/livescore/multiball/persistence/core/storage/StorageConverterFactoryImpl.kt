/*
 * Builds converters over one shared Gson and one shared Jackson ObjectMapper, each converter bound
 * to the Type the caller passes in.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import se.velrivik.livescore.multiball.persistence.core.storage.gson.GsonStorageConverter
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.MsgPackStorageConverter
import java.lang.reflect.Type

class StorageConverterFactoryImpl(
    private val gson: Gson,
    private val objectMapper: ObjectMapper
) : StorageConverterFactory {
    override fun <T> provideGsonConverter(type: Type): StorageConverter<T, String> {
        return GsonStorageConverter(gson, type)
    }

    override fun <T> provideMsgPackConverter(type: Type): StorageConverter<T, ByteArray> {
        // T is erased at runtime, so the TypeReference cannot capture it from the subclass;
        // getType is overridden to return the caller's Type instead.
        return MsgPackStorageConverter(objectMapper, object : TypeReference<T>() {
            override fun getType(): Type = type
        })
    }
}
