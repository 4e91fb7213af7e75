/*
 * Decodes MessagePack bytes from a ByteReader into kotlinx.serialization values. Scalars and
 * strings are read through primitiveDecoder, while collection headers, booleans and nil are
 * matched against tag bytes here. Classes and maps are entered through beginStructure, which reads
 * the map header and hands the count to CollectionDecoder. Field lookup peeks for a string key and
 * resolves it against the descriptor. When the configuration ignores unknown keys, the value
 * behind an unknown key is skipped.
 */
package unnamed

import kotlin.reflect.KClass

class MsgPackDecoder(
    val config: MsgPackConfiguration,
    override val serializersModule: SerializersModule,
    val reader: ByteReader,
    val contextualDecoders: Map<SerialDescriptor, (DecoderCommon) -> Decoder>
) : AbstractDecoder(), StreamDecoder {
    /**
     * Built over this decoder's reader; every scalar and string read below goes through it.
     */
    val primitiveDecoder: ServiceHub = ServiceHub(reader, 18.toByte())

    override fun decodeByte(): Byte = primitiveDecoder.readByteValue(false, true)

    override fun decodeShort(): Short = primitiveDecoder.readShortValue(false, true)

    override fun decodeFloat(): Float = primitiveDecoder.readFloatValue(false)

    /**
     * Takes one byte exactly as stored, with no MessagePack tag check.
     */
    override fun decodeRawByte(): Byte = reader.readBytes(1)[0]

    override fun decodeDouble(): Double = primitiveDecoder.readDoubleValue(false)

    /**
     * For classes and maps, peeks the byte at the reader's position without consuming it. A string
     * header (fixstr, whose top three bits are 101, or str 8/16/32 tags 0xD9 to 0xDB) means a key
     * follows, which is read and resolved through the descriptor. Any other byte ends the
     * structure with DECODE_DONE, and every other kind returns 0.
     */
    fun decodeElementIndexInternal(descriptor: SerialDescriptor): Int {
        if (descriptor.kind in arrayOf(StructureKind.CLASS, StructureKind.MAP)) {
            // getOrNull turns a position past the end of the buffer into null, which falls through
            // to DECODE_DONE.
            val nextElement = (reader.buffer as ByteArray).getOrNull(reader.position)
            if (nextElement != null) {
                // fixstr, str 8, str 16 or str 32 key
                if (
                    nextElement.toInt().and(0xE0) == 0xA0 || nextElement == (-39).toByte() ||
                    nextElement == (-38).toByte() ||
                    nextElement == (-37).toByte()
                ) {

                    // A key that fails to read counts as an unknown name, unless unknown keys are
                    // ignored, in which case the error is thrown.
                    val elementName = runCatching { primitiveDecoder.readString() }
                        .getOrElse { if (config.ignoreUnknownKeys) throw it else null }
                    if (elementName == null) {
                        return CompositeDecoder.UNKNOWN_NAME
                    }
                    val elementIndex = descriptor.getElementIndex(elementName)
                    if (elementIndex == CompositeDecoder.UNKNOWN_NAME && config.ignoreUnknownKeys) {
                        // The unknown key's value is consumed here so the reader sits on the next
                        // key when decodeElementIndex retries; otherwise the value bytes would be
                        // taken for a key or would end the structure early.
                        SkipElementMsgPackDecoder.deserialize(this)
                    }
                    return elementIndex
                }
            }
            return CompositeDecoder.DECODE_DONE
        }
        return 0
    }

    /**
     * The extension type is matched by serial name before any header is read, so its own decoder
     * sees the tag. Other classes, maps and objects read their map header here. Every other kind gets this
     * decoder back unchanged.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return if (descriptor.kind in arrayOf(StructureKind.CLASS, StructureKind.MAP, StructureKind.OBJECT)) {
            if (descriptor.serialName == "com.welretor.kotlinx.serialization.msgpack.extensions.MsgPackExtension") {
                return MsgPackExtensionDecoder(this)
            }
            CollectionDecoder(this, config, decodeCollectionSize(descriptor))
        } else {
            this
        }
    }

    /**
     * Consumes the header tag and returns the element count it encodes, using array forms for
     * lists and map forms for classes, maps and objects. Fixed forms keep the count in the low
     * nibble, e.g. 0x93 xor 0x90 = 3 and 0x82 xor 0x80 = 2. The 16- and 32-bit forms read that
     * many following bytes, and any other tag or kind throws.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int {
        val nextByteInt = reader.readTag()
        return when (descriptor.kind) {
            StructureKind.LIST -> {
                when {
                    (nextByteInt.toUByte() and 0xF0u) == 0x90u -> (nextByteInt.toUByte() xor 0x90u).toByte().toInt()
                    // array 16
                    nextByteInt == (-36).toByte() -> {
                        // The bytes are folded big-endian, so 0x01 0x00 gives (1 shl 8) or 0 =
                        // 256; masking with 0xFF stops bytes above 0x7F from sign-extending.
                        val sizeBytes = reader.readBytes(2)
                        // big-endian size
                        val size = sizeBytes
                            .mapIndexed { index, byte -> (byte.toLong() and 0xFF) shl ((sizeBytes.size - index - 1) * 8) }
                            .fold(0L) { acc, part -> acc or part }
                        // numberType is fixed to Int::class, so the when always yields
                        // size.toInt() and the cast holds; two bytes give at most 65535.
                        val numberType: KClass<*> = Int::class
                        val number: Number = when (numberType) {
                            Byte::class -> size.toInt().toByte()
                            Short::class -> size.toInt().toShort()
                            Int::class -> size.toInt()
                            Long::class -> size
                            else -> throw UnsupportedOperationException("Can't build $numberType from ByteArray (${sizeBytes.contentToString()})")
                        }
                        return number as Int
                    }
                    // array 32
                    nextByteInt == (-35).toByte() -> {
                        // Four bytes can reach 0xFFFFFFFF = 4294967295, so the value stays a Long
                        // until it passes the Int range check.
                        val sizeBytes = reader.readBytes(4)
                        // big-endian size
                        val sizeValue = sizeBytes
                            .mapIndexed { index, byte -> (byte.toLong() and 0xFF) shl ((sizeBytes.size - index - 1) * 8) }
                            .fold(0L) { acc, part -> acc or part }
                        val numberType: KClass<*> = Long::class
                        val number: Number = when (numberType) {
                            Byte::class -> sizeValue.toInt().toByte()
                            Short::class -> sizeValue.toInt().toShort()
                            Int::class -> sizeValue.toInt()
                            Long::class -> sizeValue
                            else -> throw UnsupportedOperationException("Can't build $numberType from ByteArray (${sizeBytes.contentToString()})")
                        }
                        val size = (number as Long)
                        // The masked fold is never negative, so only the upper bound can fail:
                        // 0x80 0x00 0x00 0x00 gives 2147483648, one above Int.MAX_VALUE, and
                        // throws.
                        if (size !in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
                            throw DecodeException.of(reader, "Overflow error!")
                        }
                        return size.toInt()
                    }
                    else -> throw DecodeException.of(reader, "Unknown array type: ${nextByteInt.toInt()}")
                }
            }
            StructureKind.CLASS,
            StructureKind.MAP,
            StructureKind.OBJECT -> {
                when {
                    (nextByteInt.toUByte() and 0xF0u) == 0x80u -> (nextByteInt.toUByte() xor 0x80u).toByte().toInt()
                    // map 16
                    nextByteInt == (-34).toByte() -> {
                        // Same big-endian decoding as array 16, with the count giving key-value
                        // pairs.
                        val sizeBytes = reader.readBytes(2)
                        // big-endian size
                        val size = sizeBytes
                            .mapIndexed { index, byte -> (byte.toLong() and 0xFF) shl ((sizeBytes.size - index - 1) * 8) }
                            .fold(0L) { acc, part -> acc or part }
                        val numberType: KClass<*> = Int::class
                        val number: Number = when (numberType) {
                            Byte::class -> size.toInt().toByte()
                            Short::class -> size.toInt().toShort()
                            Int::class -> size.toInt()
                            Long::class -> size
                            else -> throw UnsupportedOperationException("Can't build $numberType from ByteArray (${sizeBytes.contentToString()})")
                        }
                        return number as Int
                    }
                    // map 32
                    nextByteInt == (-33).toByte() -> {
                        // Same Long decoding and Int range check as array 32.
                        val sizeBytes = reader.readBytes(4)
                        // big-endian size
                        val sizeValue = sizeBytes
                            .mapIndexed { index, byte -> (byte.toLong() and 0xFF) shl ((sizeBytes.size - index - 1) * 8) }
                            .fold(0L) { acc, part -> acc or part }
                        val numberType: KClass<*> = Long::class
                        val number: Number = when (numberType) {
                            Byte::class -> sizeValue.toInt().toByte()
                            Short::class -> sizeValue.toInt().toShort()
                            Int::class -> sizeValue.toInt()
                            Long::class -> sizeValue
                            else -> throw UnsupportedOperationException("Can't build $numberType from ByteArray (${sizeBytes.contentToString()})")
                        }
                        val size = (number as Long)
                        if (size !in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
                            throw DecodeException.of(reader, "Overflow error!")
                        }
                        return size.toInt()
                    }
                    else -> throw DecodeException.of(reader, "Unknown map type: ${nextByteInt.toInt()}")
                }
            }
            else -> throw DecodeException.of(reader, "Unsupported collection: ${descriptor.kind}")
        }
    }

    /**
     * Booleans are single tags: 0xC2 (-62) is false and 0xC3 (-61) is true; any other byte throws.
     */
    override fun decodeBoolean(): Boolean {
        val nextByte = (primitiveDecoder.source as ByteReader).readTag()
        return when (nextByte) {
            (-62).toByte() -> false
            (-61).toByte() -> true
            else -> throw Exception("Invalid boolean $nextByte")
        }
    }

    /**
     * ContextualMarker is read by primitiveDecoder.readContextual and cast to T unchecked; every
     * other strategy decodes from this decoder.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        if (deserializer == ContextualMarker) {
            return primitiveDecoder.readContextual() as T
        } else {
            return deserializer.deserialize(this)
        }
    }

    /**
     * With ignoreUnknownKeys set, each skipped unknown key triggers one more recursive call, so
     * UNKNOWN_NAME reaches the caller only when unknown keys are not ignored.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return decodeElementIndexInternal(descriptor).let {
            if (it == CompositeDecoder.UNKNOWN_NAME && config.ignoreUnknownKeys) {
                decodeElementIndex(descriptor)
            } else {
                it
            }
        }
    }

    override fun decodeInt() = primitiveDecoder.readIntValue(false, true)

    /**
     * Consumes one tag and accepts only the nil tag 0xC0 (-64), the same byte decodeNotNullMark
     * tests for.
     */
    override fun decodeNull(): Nothing? {
        val nullTag = (primitiveDecoder.source as ByteReader).readTag()
        if (nullTag == (-64).toByte()) {
            return null
        } else {
            throw Exception("Invalid null $nullTag")
        }
    }

    /**
     * A descriptor with a registered factory gets a decoder built from a new DecoderCommon over
     * this decoder's module and reader; any other inline value is read by this decoder.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return if (contextualDecoders.containsKey(descriptor)) {
            contextualDecoders[descriptor]!!.invoke(DecoderCommon(serializersModule, reader))
        } else {
            this
        }
    }

    override fun decodeString() = primitiveDecoder.readString()

    /**
     * Enums are stored as their serial names, so "post" maps to its index; a name the descriptor
     * lacks yields UNKNOWN_NAME.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        return enumDescriptor.getElementIndex(primitiveDecoder.readString())
    }

    override fun decodeLong() = primitiveDecoder.readLongValue(false, true)

    /**
     * Only the nil tag 0xC0 counts as null; the byte is checked with peek rather than readTag.
     */
    override fun decodeNotNullMark(): Boolean {
        return reader.peek() != (-64).toByte()
    }
}
