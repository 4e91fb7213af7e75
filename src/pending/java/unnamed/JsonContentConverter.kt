/*
 * Converts content to and from JSON. In both directions it asks each converter entry in order and
 * returns the first non-null result, and it falls back to the json object only when every entry
 * returns null.
 */
package unnamed

import io.ktor.serialization.JsonConvertException

import java.nio.charset.Charset

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException

class JsonContentConverter(private val json: n16) {
    /**
     * Holds one entry per element of converterExtensions, built once at construction and tried in
     * this order.
     */
    private val converters: ArrayList<JsonConverterEntry> = ArrayList<JsonConverterEntry>().apply {
        converterExtensions.forEach {
            add(JsonConverterEntry(json))
        }
    }

    suspend fun deserialize(charset: Charset, typeInfo: k4c, content: ErrorHolder): Any? {
        val body = content.readBody()
        for (converter in converters) {
            val result = converter.tryConvert(charset, typeInfo, ContentData(body))
            if (result != null) return result
        }

        // The serializer lookup sits outside the try, so its errors propagate unwrapped; only
        // decoding failures become JsonConvertException.
        val serializer = json.b.serializerForProperty(typeInfo)
        try {
            return json.b(serializer, body.readUtf8String(charset))
        } catch (cause: Throwable) {
            throw JsonConvertException("Illegal input: ${cause.message}", cause)
        }
    }

    suspend fun serialize(
        contentType: jb2,
        charset: Charset,
        typeInfo: k4c,
        value: Any?
    ): Any? {
        val module = json.b
        // The cold flow stops at the first non-null result, so later converters are never called.
        val converted = converters.asFlow()
            .map { it.serialize(contentType, charset, typeInfo, value) }
            .firstOrNull { it != null }
        if (converted != null) return converted

        val serializer = try {
            module.serializerForProperty(typeInfo)
        } catch (error: SerializationException) {
            serializerFor(value, module)
        }

        return wgb(json.c(serializer, value), contentType.applyCharset(charset))
    }
}
