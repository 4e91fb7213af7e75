/*
 * Builds MessagePack request bodies and decodes HTTP responses into typed values, choosing a
 * MessagePack or JSON decoder from the response content type. Both decoders are lazily created
 * shared instances that skip unknown fields. The MessagePack mapper also reads snake_case keys and
 * decodes two extension types through custom deserializers. Any decoding failure, including a
 * missing or unsupported content type, comes back as a failed Result holding UnpackError with the
 * response status.
 */
package se.velrivik.livescore.platform.network

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers
import org.msgpack.jackson.dataformat.MessagePackFactory
import se.velrivik.livescore.multiball.api.serializers.ExtDateDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtTimestampDeserializer
import se.velrivik.livescore.multiball.api.serializers.ExtType

val messagePack: ContentType = ContentType("application", "msgpack")

val messagePackMapper: ObjectMapper by lazy {
    ObjectMapper(
        MessagePackFactory().apply {
            setExtTypeCustomDesers(
                ExtensionTypeCustomDeserializers().apply {
                    addCustomDeser(ExtType.DATE.code, ExtTimestampDeserializer())
                    addCustomDeser(ExtType.CALENDAR_DATE.code, ExtDateDeserializer())
                }
            )
        }
    )
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
}

val json: Json by lazy {
    Json { ignoreUnknownKeys = true }
}

/**
 * Jackson serializes o by its runtime class, and the body is always labelled application/msgpack.
 */
inline fun <T> pack(o: T): ByteArrayContent = ByteArrayContent(messagePackMapper.writeValueAsBytes(o), messagePack)

// Decodes the response body as MessagePack or JSON depending on its content type.
suspend inline fun <reified T> unpack(result: Result<HttpResponse>): Result<T> = result.mapCatching { response ->
    try {
        val contentType = checkNotNull(response.contentType()) { "No content type specified" }
        when {
            contentType.match(messagePack) -> {
                // Jackson receives only T::class.java, so generic type arguments of T are erased
                // here, unlike in the JSON branch.
                messagePackMapper.readValue(response.readBytes(), T::class.java)
            }
            contentType.match(ContentType.Application.Json) -> {
                json.decodeFromString<T>(response.bodyAsText())
            }
            else -> {
                error("Unsupported content type")
            }
        }
    } catch (t: Throwable) {
        throw UnpackError(response, t)
    }
}

/**
 * Exceptions thrown by transform become a plain failed Result, not an UnpackError.
 */
suspend inline fun <reified T, R> unpack(
    result: Result<HttpResponse>,
    transform: (T) -> R
) = unpack<T>(result).mapCatching(transform)
