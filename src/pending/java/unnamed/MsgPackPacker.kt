/*
 * Writes kotlinx.serialization values as MessagePack bytes into one shared buffer. Each primitive
 * encode call builds a marker byte plus a big-endian payload and appends it. beginStructure and
 * beginCollection write an array or map header that holds the element count up front, which is why
 * endStructure writes nothing. Classes and objects become maps through NestedEncoder, the
 * extension type goes to ExtensionEncoder, and inline descriptors found in extensionEncoders get
 * their own encoder on the same buffer.
 */
package unnamed

import com.welretor.kotlinx.serialization.msgpack.exceptions.MsgPackSerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

class MsgPackPacker(
    configuration: PackerConfiguration,
    override val serializersModule: SerializersModule,
    val extensionEncoders: Map<SerialDescriptor, (InlineEncoderHelper) -> Encoder>
) : AbstractEncoder() {
    /**
     * All output collects here; encodeInline passes this same buffer to extension encoders, so
     * their bytes land in order with the rest.
     */
    val buffer = PathBuilder(2.toByte())

    public override fun encodeLong(value: Long) {
        // Longs that fit an Int reuse the Int encoding. Otherwise negatives get -45 and eight
        // bytes, values above 4294967295 get -49 and eight bytes, and values in between get -50
        // and only the low four bytes; 3000000000 fits there, and toInt keeps exactly those four
        // bytes.
        val binary = if (value in Int.MIN_VALUE..Int.MAX_VALUE) {
            MsgPackCodec.toBytesInt(value.toInt())
        } else {
            val byte = if (value < 0) {
                -45
            } else {
                if (value > 4294967295L) {
                    -49
                } else {
                    -50
                }
            }
            if (byte == -50) {
                byteArrayOf(byte.toByte()) + value.toInt().splitBytes()
            } else {
                byteArrayOf(byte.toByte()) + value.splitBytes()
            }
        }
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun encodeString(value: String) {
        val binary = MsgPackCodec.encodeString(value, false)
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun beginCollection(descriptor: SerialDescriptor, size: Int): CompositeEncoder {
        when (descriptor.kind) {
            StructureKind.LIST -> {
                when {
                    size <= 15 -> {
                        // Fix size array
                        val rawByte = (0b10010000 or size).toByte()
                        buffer.addByte(rawByte)
                    }

                    size <= 65535 -> {
                        // 16 bit size array
                        buffer.addByte(-36)
                        // toShort keeps the low 16 bits, so sizes above 32767 still come out right
                        // as unsigned, e.g. 40000 yields bytes 0x9C and 0x40.
                        buffer.addLastOf(size.toShort().splitBytes().toTypedArray())
                    }

                    size > 4294967295L -> {
                        throw DecodeException.create(
                            buffer,
                            "Collection too long (max size = ${UInt.MAX_VALUE}, size = $size)!"
                        )
                    }

                    else -> {
                        // 32 bit size array
                        buffer.addByte(-35)
                        buffer.addLastOf(size.splitBytes().toTypedArray())
                    }
                }
            }

            in setOf(StructureKind.MAP, StructureKind.CLASS, StructureKind.OBJECT) -> {
                when {
                    size <= 15 -> {
                        // Fix size objects
                        buffer.addByte((0b10000000 or size).toByte())
                    }

                    size <= 65535 -> {
                        // 16 bit objects
                        buffer.addByte(-34)
                        buffer.addLastOf(size.toShort().splitBytes().toTypedArray())
                    }

                    size > 4294967295L -> {
                        throw DecodeException.create(
                            buffer,
                            "Object too long (max size = ${UInt.MAX_VALUE}, size = $size)!"
                        )
                    }

                    else -> {
                        // 32 bit objects
                        buffer.addByte(-33)
                        buffer.addLastOf(size.splitBytes().toTypedArray())
                    }
                }
            }

            else -> {
                throw DecodeException.create(buffer, "Unsupported collection type: ${descriptor.kind}")
            }
        }

        return this
    }

    public override fun endStructure(descriptor: SerialDescriptor) {
    }

    public override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // Enums are written as the element's name string, not its ordinal, so renaming a constant
        // changes the output.
        val binary = MsgPackCodec.encodeString(enumDescriptor.getElementName(index), false)
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        if (descriptor.kind in setOf(StructureKind.MAP, StructureKind.CLASS, StructureKind.OBJECT)) {
            // The extension type is matched by its serial name and gets no map header here;
            // ExtensionEncoder writes it.
            return if (descriptor.serialName == "com.welretor.kotlinx.serialization.msgpack.extensions.MsgPackExtension") {
                ExtensionEncoder(this)
            } else {
                // Classes and objects get a map header sized by their declared element count
                // before any field is written.
                beginCollection(descriptor, descriptor.elementsCount)
                NestedEncoder(this)
            }
        }

        // Other kinds, lists included, write no header here; lists reach beginCollection with
        // their runtime size instead.
        return this
    }

    public override fun encodeNull() {
        val binary = byteArrayOf(-64)
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun encodeDouble(value: Double) {
        var binary = byteArrayOf(-53)
        // The marker is followed by the eight IEEE 754 bytes, most significant first.
        binary += value.toRawBits().splitBytes()
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        if (serializer == ByteArraySerializer()) {
            val bytes = value as ByteArray
            // The length field's width follows the array size: up to 255 uses one byte, up to
            // 65535 two, otherwise four; e.g. 300 bytes get the middle header with length bytes
            // 0x01 0x2C.
            var binary = when {
                bytes.size <= UByte.MAX_VALUE.toInt() -> {
                    // Bin 8
                    byteArrayOf(-60) + (bytes.size.toByte()).splitBytes()
                }

                bytes.size <= UShort.MAX_VALUE.toInt() -> {
                    // Bin 16
                    byteArrayOf(-59) + (bytes.size.toShort()).splitBytes()
                }

                else -> {
                    if (bytes.size > 4294967295L) {
                        throw MsgPackSerializationException(
                            "MsgPack Serialization failure while packing value! Reason: " +
                                "Byte array too long. Byte size: ${bytes.size}. Max size: 4294967295"
                        )
                    }
                    // Bin 32
                    byteArrayOf(-58) + bytes.size.splitBytes()
                }
            }
            binary += bytes
            buffer.addBytesIfNotEmpty(binary)
        } else {
            // Every other type serializes through this packer, so its primitives use the methods
            // here.
            serializer.serialize(this, value)
        }
    }

    public override fun encodeShort(value: Short) {
        val binary = MsgPackCodec.toBytesShort(value)
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun encodeByte(value: Byte) {
        // Values from -32 to 127 are written as a single byte; anything lower, down to -128, gets
        // the -48 prefix before the byte.
        val binary = if (value >= -32) {
            byteArrayOf(value)
        } else {
            byteArrayOf(-48, value)
        }
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun encodeBoolean(value: Boolean) {
        val binary = byteArrayOf(if (value) -61 else -62)
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        var encoder: Encoder = this
        if (extensionEncoders.containsKey(descriptor)) {
            // Only descriptors listed in extensionEncoders change the encoder; the factory
            // receives the serializers module and the shared buffer.
            encoder = extensionEncoders[descriptor]!!.invoke(InlineEncoderHelper(serializersModule, buffer))
        }
        return encoder
    }

    public override fun encodeFloat(value: Float) {
        var binary = byteArrayOf(-54)
        binary += value.toRawBits().splitBytes()
        buffer.addBytesIfNotEmpty(binary)
    }

    public override fun encodeInt(value: Int) {
        val binary = MsgPackCodec.toBytesInt(value)
        buffer.addBytesIfNotEmpty(binary)
    }
}

// Big-endian bytes of the number, as many as its type holds
private inline fun <reified T : Number> T.splitBytes(): ByteArray {
    // Width comes from the static type, not the value: a Short always yields two bytes, even for
    // 1.
    val byteCount = when (T::class) {
        Byte::class -> 1
        Short::class -> 2
        Int::class -> 4
        Long::class -> 8
        else -> ErrorHelper.fail("Can't split number of type ${T::class} to bytes!")
    }
    val result = ByteArray(byteCount)
    for (index in byteCount - 1 downTo 0) {
        // Walks from the highest byte down, so Short 0x0102 gives [0x01, 0x02]; toLong
        // sign-extends negatives, but only the low byteCount bytes are kept.
        result[byteCount - (index + 1)] = ((this.toLong() shr (index * 8)) and 0xFFL).toByte()
    }
    return result
}
