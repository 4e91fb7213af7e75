/*
 * Converts PlayerStatistics to and from any kotlinx.serialization format as a structure of 36
 * optional list elements. The first six elements hold Double values and the other thirty hold Int
 * values. The descriptor fixes each element's serial name and index, and childSerializers,
 * deserialize and serialize all take their element serializers from PlayerStatistics.lazyFields at
 * that same index. So for every element, the index, name, lazyFields entry, decode branch, seen
 * bit and encode call must stay aligned. deserialize gathers the elements into locals and records
 * in two Int masks which ones arrived, then passes values and masks to the PlayerStatistics
 * constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for PlayerStatistics; an empty list is left out unless defaults are encoded.
object PlayerStatisticsSerializer : GeneratedSerializer<PlayerStatistics> {
    /**
     * The descriptor is built once with a capacity of 36, matching the 36 addElement calls below.
     * Each call takes the next index starting at 0, so the order of these lines is the index every
     * other method here relies on. Passing this links the descriptor to this serializer, so
     * element descriptors come from childSerializers. The serial name given first is the type name
     * formats see, and it does not have to match this Kotlin package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.client.PlayerStatistics", this, 36).apply {
        // isOptional = true lets an input end without this key; deserialize then leaves the
        // element null with its bit clear. The snake_case names are what appear in the encoded
        // form, so in JSON element 0 is the key "expected_goals".
        addElement("expected_goals", isOptional = true)
        addElement("expected_assists", isOptional = true)
        addElement("expected_goal_involvement", isOptional = true)
        addElement("goals", isOptional = true)
        addElement("assists", isOptional = true)
        // minutes_played is element 5, the last of the six elements whose lists hold Double
        // values; total_shots at index 6 starts the Int elements.
        addElement("minutes_played", isOptional = true)
        addElement("total_shots", isOptional = true)
        addElement("shots_on_target", isOptional = true)
        addElement("big_chances_created", isOptional = true)
        addElement("key_passes", isOptional = true)
        addElement("won_dribbles", isOptional = true)
        addElement("total_dribbles", isOptional = true)
        addElement("penalty_area_entries", isOptional = true)
        addElement("hit_woodwork", isOptional = true)
        addElement("total_clearances", isOptional = true)
        addElement("total_tackles", isOptional = true)
        addElement("won_tackles", isOptional = true)
        addElement("interceptions", isOptional = true)
        addElement("touches", isOptional = true)
        addElement("total_passes", isOptional = true)
        addElement("accurate_passes", isOptional = true)
        addElement("total_long_balls", isOptional = true)
        addElement("accurate_long_balls", isOptional = true)
        addElement("total_crosses", isOptional = true)
        addElement("accurate_crosses", isOptional = true)
        addElement("corners_taken", isOptional = true)
        addElement("duels_won", isOptional = true)
        addElement("duels_lost", isOptional = true)
        addElement("aerial_duels_won", isOptional = true)
        addElement("aerial_duels_lost", isOptional = true)
        addElement("saves", isOptional = true)
        addElement("keeper_throws", isOptional = true)
        addElement("accurate_keeper_throws", isOptional = true)
        addElement("fouls", isOptional = true)
        addElement("yellow_cards", isOptional = true)
        // Element 35 is the last one. Adding an element here also requires raising the 36
        // capacity, extending lazyFields, adding a decode branch with its mask bit and adding an
        // encode call.
        addElement("red_cards", isOptional = true)
    }
    /**
     * Returns the 36 element serializers in descriptor index order. They are read from the same
     * lazyFields entries that deserialize and serialize use, so all three agree on each element's
     * type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Read once so that every position below indexes the same array.
        val lazyFields = PlayerStatistics.lazyFields
        // Array position i must describe the element added i-th to the descriptor. Each entry is
        // unwrapped through its value property and cast to KSerializer<*>, so an entry that is not
        // a serializer throws ClassCastException here.
        return arrayOf(
            lazyFields[0].value as KSerializer<*>, lazyFields[1].value as KSerializer<*>, lazyFields[2].value as KSerializer<*>, lazyFields[3].value as KSerializer<*>, lazyFields[4].value as KSerializer<*>, lazyFields[5].value as KSerializer<*>, lazyFields[6].value as KSerializer<*>, lazyFields[7].value as KSerializer<*>, lazyFields[8].value as KSerializer<*>, lazyFields[9].value as KSerializer<*>,
            lazyFields[10].value as KSerializer<*>, lazyFields[11].value as KSerializer<*>, lazyFields[12].value as KSerializer<*>, lazyFields[13].value as KSerializer<*>, lazyFields[14].value as KSerializer<*>, lazyFields[15].value as KSerializer<*>, lazyFields[16].value as KSerializer<*>, lazyFields[17].value as KSerializer<*>, lazyFields[18].value as KSerializer<*>, lazyFields[19].value as KSerializer<*>,
            lazyFields[20].value as KSerializer<*>, lazyFields[21].value as KSerializer<*>, lazyFields[22].value as KSerializer<*>, lazyFields[23].value as KSerializer<*>, lazyFields[24].value as KSerializer<*>, lazyFields[25].value as KSerializer<*>, lazyFields[26].value as KSerializer<*>, lazyFields[27].value as KSerializer<*>, lazyFields[28].value as KSerializer<*>, lazyFields[29].value as KSerializer<*>,
            lazyFields[30].value as KSerializer<*>, lazyFields[31].value as KSerializer<*>, lazyFields[32].value as KSerializer<*>, lazyFields[33].value as KSerializer<*>, lazyFields[34].value as KSerializer<*>, lazyFields[35].value as KSerializer<*>,
        )
    }
    /**
     * Reads one PlayerStatistics. It opens the structure, then fills 36 locals either in one fixed
     * sequence or by asking the decoder for element indices. It then closes the structure and
     * passes the locals and the seen masks to the constructor.
     */
    override fun deserialize(decoder: Decoder): PlayerStatistics {
        // Every read below goes through dec rather than decoder, and endStructure on the same
        // descriptor must follow before the method returns.
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once so both branches use the same entries. The casts below name the concrete
        // List<Double> or List<Int> type that each decodeSerializableElement call returns.
        val lazyFields = PlayerStatistics.lazyFields
        // Bit masks of the elements that were read: elements 0-31 and 32-35
        var bitField0 = 0
        // Only the low four bits of bitField1 are used, one for each of elements 32 to 35. For
        // example, element 34 sets 0x4, which is 1 shl (34 - 32).
        var bitField1 = 0
        // Every local starts as null, so an element that never arrives reaches the constructor as
        // null with its bit clear. Locals 0 to 5 are typed List<Double>.
        var field0: List<Double>? = null
        var field1: List<Double>? = null
        var field2: List<Double>? = null
        var field3: List<Double>? = null
        var field4: List<Double>? = null
        var field5: List<Double>? = null
        // From element 6 onward every local is List<Int>. These types must match the casts in both
        // decode branches and the property types used in serialize.
        var field6: List<Int>? = null
        var field7: List<Int>? = null
        var field8: List<Int>? = null
        var field9: List<Int>? = null
        var field10: List<Int>? = null
        var field11: List<Int>? = null
        var field12: List<Int>? = null
        var field13: List<Int>? = null
        var field14: List<Int>? = null
        var field15: List<Int>? = null
        var field16: List<Int>? = null
        var field17: List<Int>? = null
        var field18: List<Int>? = null
        var field19: List<Int>? = null
        var field20: List<Int>? = null
        var field21: List<Int>? = null
        var field22: List<Int>? = null
        var field23: List<Int>? = null
        var field24: List<Int>? = null
        var field25: List<Int>? = null
        var field26: List<Int>? = null
        var field27: List<Int>? = null
        var field28: List<Int>? = null
        var field29: List<Int>? = null
        var field30: List<Int>? = null
        var field31: List<Int>? = null
        var field32: List<Int>? = null
        var field33: List<Int>? = null
        var field34: List<Int>? = null
        var field35: List<Int>? = null
        // A format that returns true here delivers every element in index order with none missing.
        // Each element is then read exactly once, from 0 to 35, without calling
        // decodeElementIndex.
        if (dec.decodeSequentially()) {
            // null is passed as the previous value because nothing has been read for this element
            // yet on the sequential path.
            field0 = dec.decodeSerializableElement(descriptor, 0, lazyFields[0].value as KSerializer<List<Double>>, null)
            field1 = dec.decodeSerializableElement(descriptor, 1, lazyFields[1].value as KSerializer<List<Double>>, null)
            field2 = dec.decodeSerializableElement(descriptor, 2, lazyFields[2].value as KSerializer<List<Double>>, null)
            field3 = dec.decodeSerializableElement(descriptor, 3, lazyFields[3].value as KSerializer<List<Double>>, null)
            field4 = dec.decodeSerializableElement(descriptor, 4, lazyFields[4].value as KSerializer<List<Double>>, null)
            field5 = dec.decodeSerializableElement(descriptor, 5, lazyFields[5].value as KSerializer<List<Double>>, null)
            // The serializer type switches from List<Double> to List<Int> at element 6, matching
            // the local's declared type.
            field6 = dec.decodeSerializableElement(descriptor, 6, lazyFields[6].value as KSerializer<List<Int>>, null)
            field7 = dec.decodeSerializableElement(descriptor, 7, lazyFields[7].value as KSerializer<List<Int>>, null)
            field8 = dec.decodeSerializableElement(descriptor, 8, lazyFields[8].value as KSerializer<List<Int>>, null)
            field9 = dec.decodeSerializableElement(descriptor, 9, lazyFields[9].value as KSerializer<List<Int>>, null)
            field10 = dec.decodeSerializableElement(descriptor, 10, lazyFields[10].value as KSerializer<List<Int>>, null)
            field11 = dec.decodeSerializableElement(descriptor, 11, lazyFields[11].value as KSerializer<List<Int>>, null)
            field12 = dec.decodeSerializableElement(descriptor, 12, lazyFields[12].value as KSerializer<List<Int>>, null)
            field13 = dec.decodeSerializableElement(descriptor, 13, lazyFields[13].value as KSerializer<List<Int>>, null)
            field14 = dec.decodeSerializableElement(descriptor, 14, lazyFields[14].value as KSerializer<List<Int>>, null)
            field15 = dec.decodeSerializableElement(descriptor, 15, lazyFields[15].value as KSerializer<List<Int>>, null)
            field16 = dec.decodeSerializableElement(descriptor, 16, lazyFields[16].value as KSerializer<List<Int>>, null)
            field17 = dec.decodeSerializableElement(descriptor, 17, lazyFields[17].value as KSerializer<List<Int>>, null)
            field18 = dec.decodeSerializableElement(descriptor, 18, lazyFields[18].value as KSerializer<List<Int>>, null)
            field19 = dec.decodeSerializableElement(descriptor, 19, lazyFields[19].value as KSerializer<List<Int>>, null)
            field20 = dec.decodeSerializableElement(descriptor, 20, lazyFields[20].value as KSerializer<List<Int>>, null)
            field21 = dec.decodeSerializableElement(descriptor, 21, lazyFields[21].value as KSerializer<List<Int>>, null)
            field22 = dec.decodeSerializableElement(descriptor, 22, lazyFields[22].value as KSerializer<List<Int>>, null)
            field23 = dec.decodeSerializableElement(descriptor, 23, lazyFields[23].value as KSerializer<List<Int>>, null)
            field24 = dec.decodeSerializableElement(descriptor, 24, lazyFields[24].value as KSerializer<List<Int>>, null)
            field25 = dec.decodeSerializableElement(descriptor, 25, lazyFields[25].value as KSerializer<List<Int>>, null)
            field26 = dec.decodeSerializableElement(descriptor, 26, lazyFields[26].value as KSerializer<List<Int>>, null)
            field27 = dec.decodeSerializableElement(descriptor, 27, lazyFields[27].value as KSerializer<List<Int>>, null)
            field28 = dec.decodeSerializableElement(descriptor, 28, lazyFields[28].value as KSerializer<List<Int>>, null)
            field29 = dec.decodeSerializableElement(descriptor, 29, lazyFields[29].value as KSerializer<List<Int>>, null)
            field30 = dec.decodeSerializableElement(descriptor, 30, lazyFields[30].value as KSerializer<List<Int>>, null)
            field31 = dec.decodeSerializableElement(descriptor, 31, lazyFields[31].value as KSerializer<List<Int>>, null)
            field32 = dec.decodeSerializableElement(descriptor, 32, lazyFields[32].value as KSerializer<List<Int>>, null)
            field33 = dec.decodeSerializableElement(descriptor, 33, lazyFields[33].value as KSerializer<List<Int>>, null)
            field34 = dec.decodeSerializableElement(descriptor, 34, lazyFields[34].value as KSerializer<List<Int>>, null)
            // Element 35 ends the sequence; after it, no further input for this structure is read
            // before endStructure.
            field35 = dec.decodeSerializableElement(descriptor, 35, lazyFields[35].value as KSerializer<List<Int>>, null)
            // All 32 bits are set, because 0xFFFFFFFF converted to Int is -1 and elements 0
            // through 31 were all read above.
            bitField0 = 0xFFFFFFFF.toInt()
            // 0xF sets bits 0 to 3, marking elements 32 to 35 as read. Together the two masks
            // cover exactly 36 elements.
            bitField1 = 0x0000000F
        } else {
            // Loops until the decoder reports DECODE_DONE. Elements can arrive in any order, and
            // any of them can be absent.
            while (true) {
                // decodeElementIndex returns the descriptor index of the next element found in the
                // input. The numbers in this when must therefore match the addElement order.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    // Leaves the loop; any element that was never seen keeps its null value and
                    // clear bit.
                    CompositeDecoder.DECODE_DONE -> break
                    // The current local is passed as the previous value, so when a key repeats the
                    // format receives the earlier result and can build on it. Setting the bit
                    // again changes nothing. Element 0 sets 0x1 in bitField0.
                    0 -> { field0 = dec.decodeSerializableElement(descriptor, 0, lazyFields[0].value as KSerializer<List<Double>>, field0); bitField0 = bitField0 or 0x00000001 }
                    1 -> { field1 = dec.decodeSerializableElement(descriptor, 1, lazyFields[1].value as KSerializer<List<Double>>, field1); bitField0 = bitField0 or 0x00000002 }
                    2 -> { field2 = dec.decodeSerializableElement(descriptor, 2, lazyFields[2].value as KSerializer<List<Double>>, field2); bitField0 = bitField0 or 0x00000004 }
                    3 -> { field3 = dec.decodeSerializableElement(descriptor, 3, lazyFields[3].value as KSerializer<List<Double>>, field3); bitField0 = bitField0 or 0x00000008 }
                    4 -> { field4 = dec.decodeSerializableElement(descriptor, 4, lazyFields[4].value as KSerializer<List<Double>>, field4); bitField0 = bitField0 or 0x00000010 }
                    5 -> { field5 = dec.decodeSerializableElement(descriptor, 5, lazyFields[5].value as KSerializer<List<Double>>, field5); bitField0 = bitField0 or 0x00000020 }
                    // Each case sets bit 1 shl index in bitField0. For element 6 that is 0x40,
                    // which is 64.
                    6 -> { field6 = dec.decodeSerializableElement(descriptor, 6, lazyFields[6].value as KSerializer<List<Int>>, field6); bitField0 = bitField0 or 0x00000040 }
                    7 -> { field7 = dec.decodeSerializableElement(descriptor, 7, lazyFields[7].value as KSerializer<List<Int>>, field7); bitField0 = bitField0 or 0x00000080 }
                    8 -> { field8 = dec.decodeSerializableElement(descriptor, 8, lazyFields[8].value as KSerializer<List<Int>>, field8); bitField0 = bitField0 or 0x00000100 }
                    9 -> { field9 = dec.decodeSerializableElement(descriptor, 9, lazyFields[9].value as KSerializer<List<Int>>, field9); bitField0 = bitField0 or 0x00000200 }
                    10 -> { field10 = dec.decodeSerializableElement(descriptor, 10, lazyFields[10].value as KSerializer<List<Int>>, field10); bitField0 = bitField0 or 0x00000400 }
                    11 -> { field11 = dec.decodeSerializableElement(descriptor, 11, lazyFields[11].value as KSerializer<List<Int>>, field11); bitField0 = bitField0 or 0x00000800 }
                    12 -> { field12 = dec.decodeSerializableElement(descriptor, 12, lazyFields[12].value as KSerializer<List<Int>>, field12); bitField0 = bitField0 or 0x00001000 }
                    13 -> { field13 = dec.decodeSerializableElement(descriptor, 13, lazyFields[13].value as KSerializer<List<Int>>, field13); bitField0 = bitField0 or 0x00002000 }
                    14 -> { field14 = dec.decodeSerializableElement(descriptor, 14, lazyFields[14].value as KSerializer<List<Int>>, field14); bitField0 = bitField0 or 0x00004000 }
                    15 -> { field15 = dec.decodeSerializableElement(descriptor, 15, lazyFields[15].value as KSerializer<List<Int>>, field15); bitField0 = bitField0 or 0x00008000 }
                    16 -> { field16 = dec.decodeSerializableElement(descriptor, 16, lazyFields[16].value as KSerializer<List<Int>>, field16); bitField0 = bitField0 or 0x00010000 }
                    17 -> { field17 = dec.decodeSerializableElement(descriptor, 17, lazyFields[17].value as KSerializer<List<Int>>, field17); bitField0 = bitField0 or 0x00020000 }
                    18 -> { field18 = dec.decodeSerializableElement(descriptor, 18, lazyFields[18].value as KSerializer<List<Int>>, field18); bitField0 = bitField0 or 0x00040000 }
                    19 -> { field19 = dec.decodeSerializableElement(descriptor, 19, lazyFields[19].value as KSerializer<List<Int>>, field19); bitField0 = bitField0 or 0x00080000 }
                    20 -> { field20 = dec.decodeSerializableElement(descriptor, 20, lazyFields[20].value as KSerializer<List<Int>>, field20); bitField0 = bitField0 or 0x00100000 }
                    21 -> { field21 = dec.decodeSerializableElement(descriptor, 21, lazyFields[21].value as KSerializer<List<Int>>, field21); bitField0 = bitField0 or 0x00200000 }
                    22 -> { field22 = dec.decodeSerializableElement(descriptor, 22, lazyFields[22].value as KSerializer<List<Int>>, field22); bitField0 = bitField0 or 0x00400000 }
                    23 -> { field23 = dec.decodeSerializableElement(descriptor, 23, lazyFields[23].value as KSerializer<List<Int>>, field23); bitField0 = bitField0 or 0x00800000 }
                    24 -> { field24 = dec.decodeSerializableElement(descriptor, 24, lazyFields[24].value as KSerializer<List<Int>>, field24); bitField0 = bitField0 or 0x01000000 }
                    25 -> { field25 = dec.decodeSerializableElement(descriptor, 25, lazyFields[25].value as KSerializer<List<Int>>, field25); bitField0 = bitField0 or 0x02000000 }
                    26 -> { field26 = dec.decodeSerializableElement(descriptor, 26, lazyFields[26].value as KSerializer<List<Int>>, field26); bitField0 = bitField0 or 0x04000000 }
                    27 -> { field27 = dec.decodeSerializableElement(descriptor, 27, lazyFields[27].value as KSerializer<List<Int>>, field27); bitField0 = bitField0 or 0x08000000 }
                    28 -> { field28 = dec.decodeSerializableElement(descriptor, 28, lazyFields[28].value as KSerializer<List<Int>>, field28); bitField0 = bitField0 or 0x10000000 }
                    29 -> { field29 = dec.decodeSerializableElement(descriptor, 29, lazyFields[29].value as KSerializer<List<Int>>, field29); bitField0 = bitField0 or 0x20000000 }
                    30 -> { field30 = dec.decodeSerializableElement(descriptor, 30, lazyFields[30].value as KSerializer<List<Int>>, field30); bitField0 = bitField0 or 0x40000000 }
                    // 0x80000000 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE, so
                    // toInt() is needed. The result is Int.MIN_VALUE, the sign bit, which marks
                    // element 31.
                    31 -> { field31 = dec.decodeSerializableElement(descriptor, 31, lazyFields[31].value as KSerializer<List<Int>>, field31); bitField0 = bitField0 or 0x80000000.toInt() }
                    // Elements 32 and above move to bitField1 and start again at bit 0x1, because
                    // an Int holds only 32 bits.
                    32 -> { field32 = dec.decodeSerializableElement(descriptor, 32, lazyFields[32].value as KSerializer<List<Int>>, field32); bitField1 = bitField1 or 0x00000001 }
                    33 -> { field33 = dec.decodeSerializableElement(descriptor, 33, lazyFields[33].value as KSerializer<List<Int>>, field33); bitField1 = bitField1 or 0x00000002 }
                    34 -> { field34 = dec.decodeSerializableElement(descriptor, 34, lazyFields[34].value as KSerializer<List<Int>>, field34); bitField1 = bitField1 or 0x00000004 }
                    // This is the last valid index. Any other value, including a negative code
                    // other than DECODE_DONE, reaches the else branch and throws
                    // UnknownFieldException with that index.
                    35 -> { field35 = dec.decodeSerializableElement(descriptor, 35, lazyFields[35].value as KSerializer<List<Int>>, field35); bitField1 = bitField1 or 0x00000008 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Runs after the last read and before construction, closing the structure opened above. An
        // exception from a read or from the unknown-index branch skips it.
        dec.endStructure(descriptor)
        // Each local goes to the property with the same index. For input holding only "goals":
        // [1.0], field3 is [1.0], bitField0 is 0x8, bitField1 is 0, and every other list argument
        // is null.
        return PlayerStatistics(
            _seen1 = bitField0, _seen2 = bitField1, expectedGoals = field0, expectedAssists = field1, expectedGoalInvolvement = field2, goals = field3, assists = field4, minutesPlayed = field5,
            totalShots = field6, shotsOnTarget = field7, bigChancesCreated = field8, keyPasses = field9, wonDribbles = field10, totalDribbles = field11, penaltyAreaEntries = field12,
            hitWoodwork = field13, totalClearances = field14, totalTackles = field15, wonTackles = field16, interceptions = field17, touches = field18, totalPasses = field19, accuratePasses = field20,
            totalLongBalls = field21, accurateLongBalls = field22, totalCrosses = field23, accurateCrosses = field24, cornersTaken = field25, duelsWon = field26, duelsLost = field27,
            aerialDuelsWon = field28, aerialDuelsLost = field29, saves = field30, keeperThrows = field31, accurateKeeperThrows = field32, fouls = field33, yellowCards = field34, redCards = field35
        )
    }
    /**
     * Writes one PlayerStatistics in index order, 0 to 35. Each element is either written with its
     * lazyFields serializer or left out entirely, and nothing else is written between
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: PlayerStatistics) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Uses the same array and casts as deserialize, so a value written here is read back
        // through the same element serializer.
        val lazyFields = PlayerStatistics.lazyFields
        // shouldEncodeElementDefault is asked first, and the list is compared only when it returns
        // false. The comparison is by content, so an empty list of any implementation is skipped.
        // For example, expectedGoals = [0.4, 1.1] is always written, while [] is written only when
        // the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.expectedGoals != emptyList<Double>())
            output.encodeSerializableElement(descriptor, 0, lazyFields[0].value as KSerializer<List<Double>>, value.expectedGoals)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.expectedAssists != emptyList<Double>())
            output.encodeSerializableElement(descriptor, 1, lazyFields[1].value as KSerializer<List<Double>>, value.expectedAssists)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.expectedGoalInvolvement != emptyList<Double>())
            output.encodeSerializableElement(descriptor, 2, lazyFields[2].value as KSerializer<List<Double>>, value.expectedGoalInvolvement)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.goals != emptyList<Double>())
            output.encodeSerializableElement(descriptor, 3, lazyFields[3].value as KSerializer<List<Double>>, value.goals)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.assists != emptyList<Double>())
            output.encodeSerializableElement(descriptor, 4, lazyFields[4].value as KSerializer<List<Double>>, value.assists)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.minutesPlayed != emptyList<Double>())
            output.encodeSerializableElement(descriptor, 5, lazyFields[5].value as KSerializer<List<Double>>, value.minutesPlayed)
        // From element 6 the values are List<Int> and go through the Int list serializers. For
        // example, totalShots = [3, 0, 2] is written as element 6 under the name total_shots.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.totalShots != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 6, lazyFields[6].value as KSerializer<List<Int>>, value.totalShots)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.shotsOnTarget != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 7, lazyFields[7].value as KSerializer<List<Int>>, value.shotsOnTarget)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.bigChancesCreated != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 8, lazyFields[8].value as KSerializer<List<Int>>, value.bigChancesCreated)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.keyPasses != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 9, lazyFields[9].value as KSerializer<List<Int>>, value.keyPasses)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.wonDribbles != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 10, lazyFields[10].value as KSerializer<List<Int>>, value.wonDribbles)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.totalDribbles != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 11, lazyFields[11].value as KSerializer<List<Int>>, value.totalDribbles)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.penaltyAreaEntries != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 12, lazyFields[12].value as KSerializer<List<Int>>, value.penaltyAreaEntries)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.hitWoodwork != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 13, lazyFields[13].value as KSerializer<List<Int>>, value.hitWoodwork)
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.totalClearances != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 14, lazyFields[14].value as KSerializer<List<Int>>, value.totalClearances)
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.totalTackles != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 15, lazyFields[15].value as KSerializer<List<Int>>, value.totalTackles)
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.wonTackles != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 16, lazyFields[16].value as KSerializer<List<Int>>, value.wonTackles)
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.interceptions != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 17, lazyFields[17].value as KSerializer<List<Int>>, value.interceptions)
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.touches != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 18, lazyFields[18].value as KSerializer<List<Int>>, value.touches)
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.totalPasses != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 19, lazyFields[19].value as KSerializer<List<Int>>, value.totalPasses)
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.accuratePasses != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 20, lazyFields[20].value as KSerializer<List<Int>>, value.accuratePasses)
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.totalLongBalls != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 21, lazyFields[21].value as KSerializer<List<Int>>, value.totalLongBalls)
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.accurateLongBalls != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 22, lazyFields[22].value as KSerializer<List<Int>>, value.accurateLongBalls)
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.totalCrosses != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 23, lazyFields[23].value as KSerializer<List<Int>>, value.totalCrosses)
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.accurateCrosses != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 24, lazyFields[24].value as KSerializer<List<Int>>, value.accurateCrosses)
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.cornersTaken != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 25, lazyFields[25].value as KSerializer<List<Int>>, value.cornersTaken)
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.duelsWon != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 26, lazyFields[26].value as KSerializer<List<Int>>, value.duelsWon)
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.duelsLost != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 27, lazyFields[27].value as KSerializer<List<Int>>, value.duelsLost)
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.aerialDuelsWon != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 28, lazyFields[28].value as KSerializer<List<Int>>, value.aerialDuelsWon)
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.aerialDuelsLost != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 29, lazyFields[29].value as KSerializer<List<Int>>, value.aerialDuelsLost)
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.saves != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 30, lazyFields[30].value as KSerializer<List<Int>>, value.saves)
        // Element 31 is the highest element covered by bitField0 on the decode side, so leaving it
        // out here leaves bit 0x80000000 clear when the output is read back.
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.keeperThrows != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 31, lazyFields[31].value as KSerializer<List<Int>>, value.keeperThrows)
        // Elements 32 to 35 map to bitField1 on the decode side; an omitted accurateKeeperThrows
        // leaves bit 0x1 of that mask clear.
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.accurateKeeperThrows != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 32, lazyFields[32].value as KSerializer<List<Int>>, value.accurateKeeperThrows)
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.fouls != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 33, lazyFields[33].value as KSerializer<List<Int>>, value.fouls)
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.yellowCards != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 34, lazyFields[34].value as KSerializer<List<Int>>, value.yellowCards)
        // This is the last element. If every list is empty and the format does not encode
        // defaults, the structure is written with no elements at all.
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.redCards != emptyList<Int>())
            output.encodeSerializableElement(descriptor, 35, lazyFields[35].value as KSerializer<List<Int>>, value.redCards)
        // Closes the structure opened by beginStructure, and runs even when no element was
        // written.
        output.endStructure(descriptor)
    }
}
