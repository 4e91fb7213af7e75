/*
 * Turns the raw payload of a MessagePack extension value into a CalendarDate, and throws for any
 * payload that is not exactly four bytes.
 */
package se.velrivik.livescore.multiball.api.serializers

import org.msgpack.core.buffer.MessageBuffer
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers

import se.velrivik.livescore.domain.CalendarDate

class ExtDateDeserializer : ExtensionTypeCustomDeserializers.Deser {

    override fun deserialize(data: ByteArray): Any {
        if (data.size != 4) {
            throw IllegalStateException(
                    "Date extension type (1) expects 4 bytes of payload but got ${data.size} bytes"
            )
        } else {
            val buffer = MessageBuffer.wrap(data)
            // Layout: a two-byte year at offset 0, then one byte for the month at offset 2 and one
            // for the day at offset 3; for example, 07 E6 05 1F gives 2022, 5, 31.
            val year = buffer.getShort(0)
            val month = buffer.getByte(2)
            val day = buffer.getByte(3)
            return CalendarDate(
                    year.toInt(),
                    month.toInt(),
                    day.toInt()
            )
        }
    }
}
