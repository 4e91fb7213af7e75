/*
 * Maps an expert coupon to and from the serialization format as a structure of 16 named elements,
 * driven by kotlinx.serialization encoders and decoders. The descriptor fixes each element's name,
 * index and optional flag, and childSerializers supplies the per-index serializer in the same
 * order. Deserialization reads elements in whatever order the decoder reports and records each one
 * read in a bitmask, which is passed to the ExpertCoupon constructor with the values.
 * Serialization writes required elements unconditionally and skips optional ones that hold their
 * default unless the encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-ins are required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked internal or experimental in kotlinx.serialization.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object ExpertCouponSerializer : GeneratedSerializer<ExpertCoupon> {
  /**
   * Element order here defines the indices used by every decode and encode call below, so
   * inserting or reordering a name shifts all later indices. The second argument marks the element
   * optional (true) or required (false).
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.zenromex.client.ExpertCoupon", this, 16).apply {
    addElement("analysis_expected_on", true)
    addElement("available_shares", true)
    addElement("combination_multiplier", true)
    addElement("coupon_id", false)
    addElement("deadline_at", false)
    addElement("description", true)
    addElement("expert", false)
    addElement("id", false)
    addElement("is_sold_out", false)
    addElement("matches", true)
    addElement("max_shares_per_user", true)
    addElement("name", true)
    addElement("partner_coupon_url", true)
    addElement("share_price", true)
    addElement("status", false)
    addElement("submitted_shares", true)
  }

  /**
   * Entry i must be the serializer for descriptor element i. Nullable wrappers match the nullable
   * fields, and entries 9 and 14 are read from ExpertCoupon.childSerializers rather than built
   * here.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      CalendarIdSerializer.nullable,
      Int.serializer().nullable,
      Int.serializer(),
      Long.serializer(),
      Instant2Serializer,
      String.serializer().nullable,
      Expert.serializer(),
      Long.serializer(),
      Boolean.serializer(),
      ExpertCoupon.childSerializers[9].value,
      Int.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Int.serializer().nullable,
      ExpertCoupon.childSerializers[14].value,
      Int.serializer().nullable,
  )

  /**
   * Each element is held in a local until the structure ends, then all are passed to the
   * constructor at once.
   */
  override fun deserialize(decoder: Decoder): ExpertCoupon {
    val descriptor = descriptor
    val output = decoder.beginStructure(descriptor)
    // Bit i is set when element i was read, for example coupon_id at index 3 sets 1 shl 3 = 0x8.
    var bitMask0 = 0
    var index0: CalendarId? = null
    var index1: Int? = null
    var index2 = 0
    var index3 = 0L
    var index4: Instant2? = null
    var index5: String? = null
    var index6: Expert? = null
    var index7 = 0L
    var index8 = false
    // Elements 9 and 14 are held as Any? because their serializers are typed only as
    // KSerializer<*>; they are cast at construction.
    var index9: Any? = null
    var index10: Int? = null
    var index11: String? = null
    var index12: String? = null
    var index13: Int? = null
    var index14: Any? = null
    var index15: Int? = null
    // In sequential mode the decoder guarantees every element arrives in index order, so each is
    // read once without asking for indices.
    if (output.decodeSequentially()) {
      index0 = output.decodeNullableSerializableElement(descriptor, 0, CalendarIdSerializer,
          index0)
      index1 = output.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), index1)
      index2 = output.decodeIntElement(descriptor, 2)
      index3 = output.decodeLongElement(descriptor, 3)
      index4 = output.decodeSerializableElement(descriptor, 4, Instant2Serializer, index4)
      index5 = output.decodeNullableSerializableElement(descriptor, 5, String.serializer(), index5)
      index6 = output.decodeSerializableElement(descriptor, 6, Expert.serializer(), index6)
      index7 = output.decodeLongElement(descriptor, 7)
      index8 = output.decodeBooleanElement(descriptor, 8)
      index9 = output.decodeSerializableElement(descriptor, 9, ExpertCoupon.childSerializers[9].value,
          index9)
      index10 = output.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), index10)
      index11 = output.decodeNullableSerializableElement(descriptor, 11, String.serializer(),
          index11)
      index12 = output.decodeNullableSerializableElement(descriptor, 12, String.serializer(),
          index12)
      index13 = output.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), index13)
      index14 = output.decodeSerializableElement(descriptor, 14, ExpertCoupon.childSerializers[14].value,
          index14)
      index15 = output.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), index15)
      // All 16 elements were read, so all 16 low bits are set.
      bitMask0 = 0xFFFF
    } else  loop@while(true){
      // decodeElementIndex returns the next element present in the input, in input order, so
      // elements may arrive out of order or not at all; -1 marks the end of the structure.
      when(val i = output.decodeElementIndex(descriptor)) {
        -1 -> break@loop
        0 -> {
          index0 = output.decodeNullableSerializableElement(descriptor, 0, CalendarIdSerializer,
              index0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          index1 = output.decodeNullableSerializableElement(descriptor, 1, Int.serializer(),
              index1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          index2 = output.decodeIntElement(descriptor, 2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          index3 = output.decodeLongElement(descriptor, 3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          index4 = output.decodeSerializableElement(descriptor, 4, Instant2Serializer, index4)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          index5 = output.decodeNullableSerializableElement(descriptor, 5, String.serializer(),
              index5)
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          index6 = output.decodeSerializableElement(descriptor, 6, Expert.serializer(), index6)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          index7 = output.decodeLongElement(descriptor, 7)
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          index8 = output.decodeBooleanElement(descriptor, 8)
          bitMask0 = bitMask0 or 0x100
        }
        9 -> {
          index9 = output.decodeSerializableElement(descriptor, 9, ExpertCoupon.childSerializers[9].value,
              index9)
          bitMask0 = bitMask0 or 0x200
        }
        10 -> {
          index10 = output.decodeNullableSerializableElement(descriptor, 10, Int.serializer(),
              index10)
          bitMask0 = bitMask0 or 0x400
        }
        11 -> {
          index11 = output.decodeNullableSerializableElement(descriptor, 11,
              String.serializer(), index11)
          bitMask0 = bitMask0 or 0x800
        }
        12 -> {
          index12 = output.decodeNullableSerializableElement(descriptor, 12,
              String.serializer(), index12)
          bitMask0 = bitMask0 or 0x1000
        }
        13 -> {
          index13 = output.decodeNullableSerializableElement(descriptor, 13, Int.serializer(),
              index13)
          bitMask0 = bitMask0 or 0x2000
        }
        14 -> {
          index14 = output.decodeSerializableElement(descriptor, 14, ExpertCoupon.childSerializers[14].value,
              index14)
          bitMask0 = bitMask0 or 0x4000
        }
        15 -> {
          index15 = output.decodeNullableSerializableElement(descriptor, 15, Int.serializer(),
              index15)
          bitMask0 = bitMask0 or 0x8000
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure must run after the last element and before construction so the decoder can
    // finish reading the structure.
    output.endStructure(descriptor)
    // The bitmask goes first so the constructor can tell which elements were absent from the
    // input.
    return ExpertCoupon(
      bitMask0,
      index0,
      index1,
      index2,
      index3,
      index4,
      index5,
      index6,
      index7,
      index8,
      index9 as List<*>?,
      index10,
      index11,
      index12,
      index13,
      index14 as SerializerHolder4?,
      index15
    )
  }

  /**
   * The casts on the serializers for elements 9 and 14 are needed to pass typed values to a
   * KSerializer<*>.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: ExpertCoupon) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // Each optional element is omitted when it equals its default, unless
    // shouldEncodeElementDefault asks for defaults to be written; for nullable elements the
    // default is null.
    if (output.shouldEncodeElementDefault(descriptor, 0) || `value`.analysisExpectedOn != null) {
      output.encodeNullableSerializableElement(descriptor, 0, CalendarIdSerializer, value.analysisExpectedOn)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || `value`.availableShares != null) {
      output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.availableShares)
    }
    // The default for combination_multiplier is 1, so a value of 1 is omitted unless defaults are
    // requested.
    if (output.shouldEncodeElementDefault(descriptor, 2) || `value`.combinationMultiplier != 1) {
      output.encodeIntElement(descriptor, 2, value.combinationMultiplier)
    }
    // Required elements such as coupon_id, deadline_at, expert, id, is_sold_out and status are
    // always written.
    output.encodeLongElement(descriptor, 3, value.couponId)
    output.encodeSerializableElement(descriptor, 4, Instant2Serializer, value.deadlineAt)
    if (output.shouldEncodeElementDefault(descriptor, 5) || `value`.description != null) {
      output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.description)
    }
    output.encodeSerializableElement(descriptor, 6, Expert.serializer(), value.expert)
    output.encodeLongElement(descriptor, 7, value.id)
    output.encodeBooleanElement(descriptor, 8, value.isSoldOut)
    // Any list equal to an empty list counts as the default, so an empty matches list is not
    // written unless defaults are requested.
    if (output.shouldEncodeElementDefault(descriptor, 9) || `value`.matches != emptyList<Any?>()) {
      output.encodeSerializableElement(descriptor, 9,
          ExpertCoupon.childSerializers[9].value as KSerializer<Any?>, value.matches)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || `value`.maxSharesPerUser != null) {
      output.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.maxSharesPerUser)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || `value`.name != null) {
      output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.name)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || `value`.partnerCouponUrl != null) {
      output.encodeNullableSerializableElement(descriptor, 12, String.serializer(),
          value.partnerCouponUrl)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || `value`.sharePrice != null) {
      output.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.sharePrice)
    }
    output.encodeSerializableElement(descriptor, 14,
        ExpertCoupon.childSerializers[14].value as KSerializer<Any?>, value.status)
    if (output.shouldEncodeElementDefault(descriptor, 15) || `value`.submittedShares != null) {
      output.encodeNullableSerializableElement(descriptor, 15, Int.serializer(),
          value.submittedShares)
    }
    output.endStructure(descriptor)
  }
}
