/*
 * Turns a 4-byte msgpack date extension payload into a CalendarDate.
 */
package se.velrivik.livescore.remote.serializers

import org.msgpack.core.buffer.MessageBuffer
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers

import se.velrivik.livescore.domain.CalendarDate

class ExtDateDeserializer : ExtensionTypeCustomDeserializers.Deser {

    override fun deserialize(data: ByteArray): Any {
        // Any other length is rejected before a byte is read.
        if (data.size != 4) {
            throw IllegalStateException("Date extension type (1) expects 4 bytes of payload but got ${data.size} bytes")
        }
        val buffer = MessageBuffer.wrap(data)
        // Layout: the year is a 2-byte short at offset 0, then one byte each for month and day.
        // Byte values above 127 read as negative.
        val year = buffer.getShort(0)
        val month = buffer.getByte(2)
        val day = buffer.getByte(3)
        return CalendarDate(year, month, day)
    }
}
