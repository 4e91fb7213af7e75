/*
 * Hands out converters bound to a runtime Type, one writing JSON strings and one writing
 * MessagePack bytes.
 */
package se.velrivik.livescore.multiball.persistence.core.storage

import java.lang.reflect.Type

interface StorageConverterFactory {
    fun <T> provideGsonConverter(type: Type): StorageConverter<T, String>

    fun <T> provideMsgPackConverter(type: Type): StorageConverter<T, ByteArray>
}
