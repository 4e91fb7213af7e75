package se.velrivik.livescore.remote.serializers

import org.msgpack.core.buffer.MessageBuffer
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers

import se.velrivik.livescore.multiball.api.model.entities.TimestampHolder

class ExtTimestampDeserializer : ExtensionTypeCustomDeserializers.Deser {

    override fun deserialize(data: ByteArray): Any =
        when (data.size) {
            // timestamp 32: data of the extension type is a 4-byte unsigned integer and represents seconds since
            // 1970-01-01 00:00:00 UTC
            4 -> {
                // getInt is signed. toUInt() keeps high values positive, so bytes FF FF FF FF give
                // 4294967295 rather than -1.
                val seconds = MessageBuffer.wrap(data).getInt(0).toUInt().toLong()
                TimestampHolder(seconds = seconds, nanoSeconds = 0)
            }
            // timestamp 64: data is 8-byte unsigned long and represents nanoseconds:seconds, storing in 30-bit and
            // 34-bit unsigned integers, respectively.
            8 -> {
                val longValue = MessageBuffer.wrap(data).getLong(0)
                // ushr, not shr, so the top 30 bits come out unsigned even when the sign bit is
                // set.
                val nanoSeconds = longValue ushr 34
                // The mask is 2^34 - 1, keeping only the low 34 seconds bits.
                val seconds = longValue and 0x00000003_FFFFFFFFL
                TimestampHolder(seconds = seconds, nanoSeconds = nanoSeconds)
            }
            // timestamp 96: data is a 12-byte sequence, where first 4 bytes represent 32-bit unsigned nanoseconds and
            // the rest 8 bytes is 64-bit signed integer of seconds.
            12 -> {
                val buffer = MessageBuffer.wrap(data)
                // The unsigned read keeps nanoseconds non-negative.
                val nanoSeconds = buffer.getInt(0).toUInt().toLong()
                // Seconds stay signed here, so times before 1970 come out negative.
                val seconds = buffer.getLong(4)
                TimestampHolder(seconds = seconds, nanoSeconds = nanoSeconds)
            }
            else ->
                throw IllegalStateException("Timestamp extension type (-1) expects 4, 8, or 12 bytes of payload but got ${data.size} bytes")
        }
}
