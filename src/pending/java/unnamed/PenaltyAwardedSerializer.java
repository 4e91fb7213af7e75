/*
 * Serializer for PenaltyAwarded built around a static descriptor named penalty_awarded with five
 * elements, id, event_index, team_side, match_minute and added_minute, at indices 0 to 4.
 * childSerializers, deserialize and serialize all rely on those indices. team_side at index 2 is
 * the only element whose serializer comes from the lazy PenaltyAwarded.serializers array; the
 * other four are ints.
 */
package unnamed;

public final class PenaltyAwardedSerializer implements GeneratedSerializer {

    public static final PenaltyAwardedSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PenaltyAwardedSerializer serializer = new PenaltyAwardedSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("penalty_awarded", INSTANCE, 5)).addElement("id", false);
        serialDescriptor.addElement("event_index", false);
        serialDescriptor.addElement("team_side", false);
        serialDescriptor.addElement("match_minute", false);
        serialDescriptor.addElement("added_minute", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = PenaltyAwarded.serializers;
        // This order must match the element indices: int, int, the lazily resolved team_side
        // serializer, int, int.
        return new KSerializer[] { IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder input) {
        input.getClass();
        SerialDescriptor descriptor;
        CompositeDecoder decoder = input.beginStructure(descriptor = PenaltyAwardedSerializer.descriptor);
        Lazy[] serializers = PenaltyAwarded.serializers;

        TeamSide teamSide;
        int id;
        int matchMinute;
        int addedMinute;
        int bitField;
        int eventIndex;

        // When the decoder allows sequential reading, all five elements are read in index order
        // and bitField is set to 31, which has every element bit set.
        if (decoder.decodeSequentially()) {
            id = decoder.decodeIntElement(descriptor, 0);
            eventIndex = decoder.decodeIntElement(descriptor, 1);
            teamSide = (TeamSide) decoder.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), null);
            matchMinute = decoder.decodeIntElement(descriptor, 3);
            addedMinute = decoder.decodeIntElement(descriptor, 4);
            bitField = 31;
        } else {
            // Otherwise the fields start at 0 or null, and the loop reads whichever indices the
            // decoder reports, in any order, until decodeElementIndex returns -1.
            int decoding = 1;

            id = 0;
            matchMinute = 0;
            addedMinute = 0;
            bitField = 0;
            eventIndex = 0;
            teamSide = null;

            while (decoding != 0) {
                int index;
                if ((index = decoder.decodeElementIndex(descriptor)) != -1) {
                    switch (index) {
                        case 0:
                            id = decoder.decodeIntElement(descriptor, 0);
                            // Each element sets bit 1 << index. For input holding only id and
                            // team_side, bitField ends as 1 | 4 = 5, and that mask is passed to
                            // the PenaltyAwarded constructor.
                            bitField |= 1;
                            break;
                        case 1:
                            eventIndex = decoder.decodeIntElement(descriptor, 1);
                            bitField |= 2;
                            break;
                        case 2:
                            // The current teamSide is passed as the previous value, so a repeated
                            // index 2 is decoded against what was read before.
                            teamSide = (TeamSide) decoder.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), teamSide);
                            bitField |= 4;
                            break;
                        case 3:
                            matchMinute = decoder.decodeIntElement(descriptor, 3);
                            bitField |= 8;
                            break;
                        case 4:
                            addedMinute = decoder.decodeIntElement(descriptor, 4);
                            bitField |= 16;
                            break;
                        default:
                            // An index outside 0..4 goes to SerializationErrors.throwUnknownIndex;
                            // the null return runs only if that call returns.
                            SerializationErrors.throwUnknownIndex(index);
                            return null;
                    }
                } else {
                    decoding = 0;
                }
            }
        }

        // endStructure runs on both paths before the object is built.
        decoder.endStructure(descriptor);
        return new PenaltyAwarded(bitField, id, eventIndex, teamSide, matchMinute, addedMinute);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return PenaltyAwardedSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder output, Object o) {
        PenaltyAwarded value = (PenaltyAwarded) o;
        output.getClass();
        value.getClass();
        // All five elements are written in index order, including ones that hold 0 or null.
        SerialDescriptor descriptor = PenaltyAwardedSerializer.descriptor;
        CompositeEncoder encoder = output.beginStructure(descriptor);
        Lazy[] serializers = PenaltyAwarded.serializers;
        encoder.v(0, value.id, descriptor);
        encoder.v(1, value.eventIndex, descriptor);
        // team_side is written through the same lazy serializer that deserialize uses.
        encoder.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.teamSide);
        encoder.v(3, value.matchMinute, descriptor);
        encoder.v(4, value.addedMinute, descriptor);
        encoder.endStructure(descriptor);
    }
}
