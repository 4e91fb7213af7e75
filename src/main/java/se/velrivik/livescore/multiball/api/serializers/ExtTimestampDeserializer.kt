/*
 * Decodes a MessagePack timestamp extension payload into seconds and nanoseconds, held in a
 * TimestampHolder. It picks the layout by payload length, 4, 8 or 12 bytes, and throws for any
 * other size.
 */
package se.velrivik.livescore.multiball.api.serializers

import org.msgpack.core.buffer.MessageBuffer
import org.msgpack.jackson.dataformat.ExtensionTypeCustomDeserializers

import se.velrivik.livescore.multiball.api.model.entities.TimestampHolder

class ExtTimestampDeserializer : ExtensionTypeCustomDeserializers.Deser {

  override fun deserialize(data: ByteArray): Any {
    val seconds: Long
    val nanos: Long
    when (data.size) {
      4 -> {
        // The mask reads the signed int as unsigned, so 0xFFFFFFFF becomes 4294967295 seconds
        // instead of -1.
        seconds = MessageBuffer.wrap(data).getInt(0).toLong() and 0xffffffffL
        nanos = 0L
      }
      8 -> {
        val u64 = MessageBuffer.wrap(data).getLong(0)
        // The low 34 bits hold seconds and the upper 30 bits hold nanoseconds; ushr shifts in
        // zeros, so nanos cannot turn negative.
        seconds = u64 and 0x03ffffffffL
        nanos = u64 ushr 34
      }
      12 -> {
        val buffer = MessageBuffer.wrap(data)
        nanos = buffer.getInt(0).toLong() and 0xffffffffL
        // Here the seconds stay signed, which allows times before 1970.
        seconds = buffer.getLong(4)
      }
      else -> {
        throw IllegalStateException("Timestamp extension type (-1) expects 4, 8, or 12 bytes of payload but got ${data.size} bytes")
      }
    }
    return TimestampHolder(
            seconds,
            nanos
    )
  }
}
