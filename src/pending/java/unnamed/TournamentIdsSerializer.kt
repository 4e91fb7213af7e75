/*
 * Converts TournamentIds to and from a structure with one optional element, "v2_tournamentIds".
 * Decoding reads that element either in one sequential pass or through an index loop, notes in a
 * bitmask whether it was present, and passes the bitmask and the value to TournamentIds. Encoding
 * writes the set unless it is empty and the format does not ask for default values. Both
 * directions take the element serializer from TournamentIds.childSerializers at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

/** Serializer for [TournamentIds]. */
@OptIn(InternalSerializationApi::class)
object TournamentIdsSerializer :
  @Suppress("DEPRECATION", "ReplaceGetOrSet", "UNCHECKED_CAST") GeneratedSerializer<TournamentIds> {

    /**
     * The element is added as optional, so input that lacks it still decodes.
     */
    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
          "com.zenromex.devcycle.AdSpaceConfig.TournamentIds",
          this,
          1
        )
        .apply { addElement("v2_tournamentIds", true) }

    override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
        TournamentIds.childSerializers[0].value as KSerializer<*>,
      )

    override fun deserialize(decoder: Decoder): TournamentIds {
      val localInternal_getCachedDescriptor = descriptor
      val local_composite = decoder.beginStructure(localInternal_getCachedDescriptor)
      val local_childSerializers = TournamentIds.childSerializers
      var local_tournamentIds: Set<LongId>? = null
      // Set to 1 once element 0 is read and left at 0 otherwise, so TournamentIds can tell a
      // missing field from one that was given.
      var local_bitMask_tournamentIds = 0

      // Formats that return true here give the elements in descriptor order, so the single element
      // is read once without asking for its index.
      if (local_composite.decodeSequentially()) {
        local_tournamentIds =
          local_composite.decodeSerializableElement(
            localInternal_getCachedDescriptor,
            0,
            local_childSerializers[0].value as KSerializer<*>,
            null
          ) as Set<LongId>?
        local_bitMask_tournamentIds = 1
      } else {
        var local_decoding = true
        while (local_decoding) {
          when (val local_index = local_composite.decodeElementIndex(localInternal_getCachedDescriptor)) {
            CompositeDecoder.DECODE_DONE -> local_decoding = false
            0 -> {
              // The value read so far is passed in as the previous value, so a repeated key is
              // decoded with the earlier set available.
              local_tournamentIds =
                local_composite.decodeSerializableElement(
                  localInternal_getCachedDescriptor,
                  0,
                  local_childSerializers[0].value as KSerializer<*>,
                  local_tournamentIds
                ) as Set<LongId>?
              local_bitMask_tournamentIds = 1
            }
            else -> SerializationErrors.throwUnknownField(local_index)
          }
        }
      }

      local_composite.endStructure(localInternal_getCachedDescriptor)

      // For example, input without the field gives TournamentIds(0, null).
      return TournamentIds(local_bitMask_tournamentIds, local_tournamentIds)
    }

    override fun serialize(encoder: Encoder, value: TournamentIds) {
      val localInternal_getCachedDescriptor = descriptor

      val local_output = encoder.beginStructure(localInternal_getCachedDescriptor)
      // For example, an empty set leaves the field out of the output unless the format asks for
      // defaults to be encoded.
      if (
        local_output.shouldEncodeElementDefault(localInternal_getCachedDescriptor, 0) ||
          value.tournamentIds != emptySet<LongId>()
      ) {
        local_output.encodeSerializableElement(
          localInternal_getCachedDescriptor,
          0,
          TournamentIds.childSerializers[0].value as KSerializer<Set<LongId>>,
          value.tournamentIds
        )
      }

      local_output.endStructure(localInternal_getCachedDescriptor)
    }
  }
