/*
 * Gson adapter that writes a ZonedDateTime as its toString text and reads back only JSON strings
 * in ISO zoned form.
 */
package se.velrivik.livescore.time

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ZonedDateTimeDeserializer : TypeAdapter<ZonedDateTime>() {

    override fun write(out: JsonWriter, value: ZonedDateTime) {
        out.value("$value")
    }

    override fun read(reader: JsonReader): ZonedDateTime {
        // Every token except a string throws, including JSON null, so a null field cannot be read
        // through this adapter.
        val value = when (reader.peek()) {
            JsonToken.NULL -> throw RuntimeException("Invalid type for ZonedDateTime serializer.")
            JsonToken.BOOLEAN -> throw RuntimeException("Invalid type for ZonedDateTime serializer.")
            JsonToken.STRING -> reader.nextString()
            else -> throw RuntimeException("Invalid type for ZonedDateTime serializer.")
        }
        // The offset is required while the bracketed zone is optional, so text such as
        // 2020-05-01T12:00+02:00[Europe/Stockholm], the shape written above, parses back.
        return ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
}
