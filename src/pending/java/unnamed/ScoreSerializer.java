/*
 * Converts a Score object with six List fields to and from a kotlinx.serialization structure,
 * through one shared descriptor whose element indices match Score.serializers and the bits of a
 * presence mask. deserialize reads the elements either in one fixed sequence or by index in any
 * order, records which were seen, and then builds a Score from them. serialize writes each field
 * that is non-null, or every field when the format asks for defaults. childSerializers gives the
 * format one element serializer per index.
 */
package unnamed;

import java.util.List;

/**
 * Serializer for Score, whose six fields are all optional Lists. Index i refers to the same field
 * in the descriptor, in Score.serializers and as bit 1<<i in flags.
 */
public final class ScoreSerializer implements GeneratedSerializer {

    /**
     * The single shared instance. It is created before the static block runs, so the descriptor
     * built there can refer back to it.
     */
    public static final ScoreSerializer INSTANCE = new ScoreSerializer();
    /**
     * Set once in the static block and read by every method, so each method sees the same element
     * names and indices.
     */
    private static final SerialDescriptor descriptor;

    static {
        // Element order here defines the indices used by deserialize, serialize and
        // childSerializers. Reordering these lines desynchronises all of them.
        PluginGeneratedSerialDescriptor desc =
                new PluginGeneratedSerialDescriptor("com.zenromex.client.Match.Score", INSTANCE, 6);
        // The second argument marks the element as optional, so input that leaves it out is
        // accepted and its bit in flags stays clear.
        desc.addElement("aggregate", true);
        desc.addElement("current", true);
        desc.addElement("extra_time", true);
        desc.addElement("first_half", true);
        desc.addElement("second_half", true);
        desc.addElement("penalty_shootout", true);
        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Each lazy serializer is passed through asNonNullableDescriptor, in descriptor index
        // order.
        Lazy[] lazies = Score.serializers;
        KSerializer s0 = ComposeUtils5.asNonNullableDescriptor((KSerializer) lazies[0].getValue());
        KSerializer s1 = ComposeUtils5.asNonNullableDescriptor((KSerializer) lazies[1].getValue());
        KSerializer s2 = ComposeUtils5.asNonNullableDescriptor((KSerializer) lazies[2].getValue());
        KSerializer s3 = ComposeUtils5.asNonNullableDescriptor((KSerializer) lazies[3].getValue());
        KSerializer s4 = ComposeUtils5.asNonNullableDescriptor((KSerializer) lazies[4].getValue());
        KSerializer s5 = ComposeUtils5.asNonNullableDescriptor((KSerializer) lazies[5].getValue());
        // The array position is the element index, so this order must match the addElement calls
        // above.
        return new KSerializer[]{s0, s1, s2, s3, s4, s5};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        // Each beginStructure is paired with the endStructure further down, which runs once all
        // elements have been read.
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] lazies = Score.serializers;
        List aggregate;
        List current;
        List firstHalf;
        List penaltyShootout;
        List extraTime;
        List secondHalf;
        int flags;

        // In sequential mode all six elements arrive in index order, so each is read directly and
        // every bit is set.
        if (composite.decodeSequentially()) {
            // No earlier value exists in this branch, so null is passed as the previous value for
            // each element.
            aggregate = (List) composite.decodeNullableSerializableElement(desc, 0,
                    (KSerializer) lazies[0].getValue(), null);
            current = (List) composite.decodeNullableSerializableElement(desc, 1,
                    (KSerializer) lazies[1].getValue(), null);
            List decodedExtraTime = (List) composite.decodeNullableSerializableElement(desc, 2,
                    (KSerializer) lazies[2].getValue(), null);
            List decodedFirstHalf = (List) composite.decodeNullableSerializableElement(desc, 3,
                    (KSerializer) lazies[3].getValue(), null);
            List decodedSecondHalf = (List) composite.decodeNullableSerializableElement(desc, 4,
                    (KSerializer) lazies[4].getValue(), null);
            List decodedPenaltyShootout = (List) composite.decodeNullableSerializableElement(desc, 5,
                    (KSerializer) lazies[5].getValue(), null);
            // 63 = 1+2+4+8+16+32, meaning all six fields are present.
            flags = 63;
            // These copies only move the decoded values into the variables shared with the other
            // branch, so the field assignments after the branches can handle both cases the same
            // way.
            secondHalf = decodedSecondHalf;
            extraTime = decodedExtraTime;
            firstHalf = decodedFirstHalf;
            penaltyShootout = decodedPenaltyShootout;
        } else {
            int idx;
            flags = 0;
            // Otherwise elements may arrive in any order or be missing, and each read sets bit
            // 1<<index. A repeated index passes the earlier value as the old value and overwrites
            // it.
            List readAggregate = null, readCurrent = null, readExtraTime = null, readFirstHalf = null, readSecondHalf = null, readPenaltyShootout = null;
            boolean running = true;
            while (running) {
                // Returns the index of the next element present in the input, which the switch
                // uses to choose the field, the serializer and the flag bit.
                idx = composite.decodeElementIndex(desc);
                switch (idx) {
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        readAggregate = (List) composite.decodeNullableSerializableElement(desc, 0,
                                (KSerializer) lazies[0].getValue(), readAggregate);
                        flags |= 1;
                        break;
                    case 1:
                        readCurrent = (List) composite.decodeNullableSerializableElement(desc, 1,
                                (KSerializer) lazies[1].getValue(), readCurrent);
                        flags |= 2;
                        break;
                    case 2:
                        readExtraTime = (List) composite.decodeNullableSerializableElement(desc, 2,
                                (KSerializer) lazies[2].getValue(), readExtraTime);
                        flags |= 4;
                        break;
                    case 3:
                        readFirstHalf = (List) composite.decodeNullableSerializableElement(desc, 3,
                                (KSerializer) lazies[3].getValue(), readFirstHalf);
                        flags |= 8;
                        break;
                    case 4:
                        readSecondHalf = (List) composite.decodeNullableSerializableElement(desc, 4,
                                (KSerializer) lazies[4].getValue(), readSecondHalf);
                        flags |= 16;
                        break;
                    case 5:
                        readPenaltyShootout = (List) composite.decodeNullableSerializableElement(desc, 5,
                                (KSerializer) lazies[5].getValue(), readPenaltyShootout);
                        flags |= 32;
                        break;
                    default:
                        // Any index outside 0..5 stops decoding here.
                        SerializationHelper.throwUnknownIndex(idx);
                        return null;
                }
            }
            aggregate = readAggregate;
            current = readCurrent;
            firstHalf = readFirstHalf;
            penaltyShootout = readPenaltyShootout;
            extraTime = readExtraTime;
            secondHalf = readSecondHalf;
        }
        // Reached after all six sequential reads, or after the loop ends at DECODE_DONE.
        composite.endStructure(desc);

        // The Score is built with its no-argument constructor, and its fields are then set one by
        // one from the decoded values.
        Score score = new Score();
        // apply fields based on flags
        if ((flags & 1) == 0) {
            score.aggregate = null;
        } else {
            score.aggregate = aggregate;
        }
        if ((flags & 2) == 0) {
            score.current = null;
        } else {
            score.current = current;
        }
        if ((flags & 4) == 0) {
            score.extraTime = null;
        } else {
            score.extraTime = extraTime;
        }
        if ((flags & 8) == 0) {
            score.firstHalf = null;
        } else {
            score.firstHalf = firstHalf;
        }
        if ((flags & 16) == 0) {
            score.secondHalf = null;
        } else {
            score.secondHalf = secondHalf;
        }
        if ((flags & 32) == 0) {
            score.penaltyShootout = null;
        } else {
            score.penaltyShootout = penaltyShootout;
        }
        return score;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the same object used by serialize and deserialize, so any format that inspects
        // it sees the element layout they rely on.
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException if value is not a Score.
        Score score = (Score) value;
        // All six fields are read into locals before the structure is opened, and the checks and
        // writes below use only these copies.
        List penaltyShootout = score.penaltyShootout;
        List secondHalf = score.secondHalf;
        List firstHalf = score.firstHalf;
        List extraTime = score.extraTime;
        List current = score.current;
        List aggregate = score.aggregate;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = Score.serializers;

        // A non-null field is always written. A null field is written only when the format asks
        // for defaults, since null is what deserialize assigns to absent fields.
        if (composite.shouldEncodeElementDefault(desc) || aggregate != null) {
            composite.encodeNullableSerializableElement(desc, 0,
                    (KSerializer) lazies[0].getValue(), aggregate);
        }
        if (composite.shouldEncodeElementDefault(desc) || current != null) {
            composite.encodeNullableSerializableElement(desc, 1,
                    (KSerializer) lazies[1].getValue(), current);
        }
        if (composite.shouldEncodeElementDefault(desc) || extraTime != null) {
            composite.encodeNullableSerializableElement(desc, 2,
                    (KSerializer) lazies[2].getValue(), extraTime);
        }
        if (composite.shouldEncodeElementDefault(desc) || firstHalf != null) {
            composite.encodeNullableSerializableElement(desc, 3,
                    (KSerializer) lazies[3].getValue(), firstHalf);
        }
        if (composite.shouldEncodeElementDefault(desc) || secondHalf != null) {
            composite.encodeNullableSerializableElement(desc, 4,
                    (KSerializer) lazies[4].getValue(), secondHalf);
        }
        if (composite.shouldEncodeElementDefault(desc) || penaltyShootout != null) {
            composite.encodeNullableSerializableElement(desc, 5,
                    (KSerializer) lazies[5].getValue(), penaltyShootout);
        }
        // Closes the structure opened by beginStructure, after all six elements have been
        // considered in index order.
        composite.endStructure(desc);
    }
}
