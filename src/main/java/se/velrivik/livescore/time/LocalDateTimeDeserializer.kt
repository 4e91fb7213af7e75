package se.velrivik.livescore.time

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import java.io.IOException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class LocalDateTimeDeserializer : TypeAdapter<LocalDateTime>() {
	@Throws(IOException::class)
	override fun read(reader: JsonReader): LocalDateTime {
		val token = reader.peek()
		return when (token) {
			// The zone in the string is dropped, keeping the wall-clock time as written. Any other
			// token, JSON null included, throws.
			JsonToken.STRING -> ZonedDateTime.parse(reader.nextString()).toLocalDateTime()
			else -> throw RuntimeException("Invalid type for LocalDateTime serializer.")
		}
	}

	@Throws(IOException::class)
	override fun write(out: JsonWriter, value: LocalDateTime) {
		// Written in the system zone. UTC is only the preferred offset for an ambiguous local
		// time.
		out.value(ZonedDateTime.ofLocal(value, ZoneId.systemDefault(), ZoneOffset.UTC).toString())
	}
}
