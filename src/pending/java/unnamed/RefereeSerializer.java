/*
 * Converts Referee values to and from a structured encoding with eight elements: id as a long,
 * then first_name, last_name, nickname, sex, region, birthdate and statistics, each nullable.
 * Element indices 0 to 7 tie together the descriptor, childSerializers, deserialize and serialize,
 * so a change in one must be mirrored in all four. The serializers for sex and birthdate are taken
 * from Referee.childSerializers at indices 4 and 6.
 */
package unnamed;

public final class RefereeSerializer implements ModelSerializer {
    public static final RefereeSerializer INSTANCE = new RefereeSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // INSTANCE is already set when this block runs because its initializer comes earlier, so
        // the descriptor receives a non-null serializer. The 8 matches the number of elements
        // added below.
        GeneratedTypeDescriptor generated = new GeneratedTypeDescriptor("com.zenromex.client.MatchDetails.Referee", INSTANCE, 8);
        // id is added with false and every other element with true, matching serialize, which
        // writes only id unconditionally.
        generated.addElement("id", false);
        generated.addElement("first_name", true);
        generated.addElement("last_name", true);
        generated.addElement("nickname", true);
        generated.addElement("sex", true);
        generated.addElement("region", true);
        generated.addElement("birthdate", true);
        generated.addElement("statistics", true);
        descriptor = generated;
    }

    /**
     * Returns the element serializers in index order. Every one except id is wrapped as nullable,
     * matching the nullable decode and encode calls.
     */
    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] lazies = Referee.childSerializers;
        TextSerializer text = TextSerializer.INSTANCE;
        ValueSerializer firstName = Serializers.nullable(text);
        ValueSerializer lastName = Serializers.nullable(text);
        ValueSerializer nickname = Serializers.nullable(text);
        ValueSerializer sex = Serializers.nullable((ValueSerializer) lazies[4].getValue());
        ValueSerializer region = Serializers.nullable(RegionSerializer.INSTANCE);
        ValueSerializer birthdate = Serializers.nullable((ValueSerializer) lazies[6].getValue());
        ValueSerializer statistics = Serializers.nullable(RefereeStatisticsSerializer.INSTANCE);
        return new ValueSerializer[]{LongValueSerializer.INSTANCE, firstName, lastName, nickname, sex, region, birthdate, statistics};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor = RefereeSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        LazyValue[] lazies = Referee.childSerializers;
        // In sequential mode all eight elements are read in index order with no index lookups.
        // Otherwise indices are read one at a time until -1.
        boolean sequential = structure.decodeSequentially();
        Sex sex = null;
        CalendarDate birthdate;
        String nickname;
        RefereeStatistics statistics;
        Region region;
        String lastName;
        // Bit mask of the elements that were present: element i sets bit 1 << i.
        int seenFields;
        String firstName;
        long id;
        if (sequential) {
            id = structure.decodeLongElement(descriptor, 0);
            TextSerializer text = TextSerializer.INSTANCE;
            firstName = (String) structure.decodeNullableSerializableElement(descriptor, 1, text, null);
            lastName = (String) structure.decodeNullableSerializableElement(descriptor, 2, text, null);
            nickname = (String) structure.decodeNullableSerializableElement(descriptor, 3, text, null);
            // lazies[4] must be the sex serializer and lazies[6] the birthdate serializer. The
            // same indices are used in childSerializers and serialize.
            sex = (Sex) structure.decodeNullableSerializableElement(descriptor, 4, (ValueSerializer) lazies[4].getValue(), null);
            region = (Region) structure.decodeNullableSerializableElement(descriptor, 5, RegionSerializer.INSTANCE, null);
            birthdate = (CalendarDate) structure.decodeNullableSerializableElement(descriptor, 6, (ValueSerializer) lazies[6].getValue(), null);
            statistics = (RefereeStatistics) structure.decodeNullableSerializableElement(descriptor, 7, RefereeStatisticsSerializer.INSTANCE, null);
            // Sequential decoding reads every element, so all eight bits are set, giving 255.
            seenFields = 255;
        } else {
            int reading = 1;
            // Absent elements keep these starting values: 0 for id and null for the rest.
            seenFields = 0;
            birthdate = null;
            lastName = null;
            region = null;
            firstName = null;
            id = 0L;
            nickname = null;
            statistics = null;
            while (reading != 0) {
                // Elements can arrive in any order. For example, input holding only nickname and
                // id yields seenFields 8 | 1 = 9, with every other field left null.
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 marks the end of the structure and stops the loop.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        id = structure.decodeLongElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        // The value decoded so far is passed in as the old value, so a repeated
                        // element is decoded with the earlier value available.
                        firstName = (String) structure.decodeNullableSerializableElement(descriptor, 1, TextSerializer.INSTANCE, firstName);
                        seenFields |= 2;
                        continue;
                    case 2:
                        lastName = (String) structure.decodeNullableSerializableElement(descriptor, 2, TextSerializer.INSTANCE, lastName);
                        seenFields |= 4;
                        continue;
                    case 3:
                        nickname = (String) structure.decodeNullableSerializableElement(descriptor, 3, TextSerializer.INSTANCE, nickname);
                        seenFields |= 8;
                        continue;
                    case 4:
                        sex = (Sex) structure.decodeNullableSerializableElement(descriptor, 4, (ValueSerializer) lazies[4].getValue(), sex);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        region = (Region) structure.decodeNullableSerializableElement(descriptor, 5, RegionSerializer.INSTANCE, region);
                        seenFields |= 0x20;
                        continue;
                    case 6:
                        birthdate = (CalendarDate) structure.decodeNullableSerializableElement(descriptor, 6, (ValueSerializer) lazies[6].getValue(), birthdate);
                        seenFields |= 0x40;
                        continue;
                    case 7:
                        statistics = (RefereeStatistics) structure.decodeNullableSerializableElement(descriptor, 7, RefereeStatisticsSerializer.INSTANCE, statistics);
                        seenFields |= 0x80;
                        continue;
                    // An index outside 0 to 7 is reported through
                    // SerializationErrors.unknownField, and deserialize returns null.
                    default:
                        SerializationErrors.unknownField(index);
                        return null;
                }
            }
        }
        structure.endStructure(descriptor);
        // The presence mask is passed to the Referee constructor together with the decoded values.
        return new Referee(seenFields, id, firstName, lastName, nickname, sex, region, birthdate, statistics);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Always writes id. Each other element is written only when it is non-null or the encoder asks
     * for defaults, so null fields are normally left out.
     */
    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        Referee referee = (Referee) value;
        TypeDescriptor descriptor = RefereeSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        LazyValue[] lazies = Referee.childSerializers;
        long id = referee.id;
        RefereeStatistics statistics = referee.statistics;
        CalendarDate birthdate = referee.birthdate;
        Region region = referee.region;
        Sex sex = referee.sex;
        String nickname = referee.nickname;
        String lastName = referee.lastName;
        String firstName = referee.firstName;
        structure.encodeLongElement(descriptor, 0, id);
        if (structure.shouldEncodeDefaults(descriptor) || firstName != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, TextSerializer.INSTANCE, firstName);
        }
        if (structure.shouldEncodeDefaults(descriptor) || lastName != null) {
            structure.encodeNullableSerializableElement(descriptor, 2, TextSerializer.INSTANCE, lastName);
        }
        if (structure.shouldEncodeDefaults(descriptor) || nickname != null) {
            structure.encodeNullableSerializableElement(descriptor, 3, TextSerializer.INSTANCE, nickname);
        }
        if (structure.shouldEncodeDefaults(descriptor) || sex != null) {
            structure.encodeNullableSerializableElement(descriptor, 4, (ValueSerializer) lazies[4].getValue(), sex);
        }
        if (structure.shouldEncodeDefaults(descriptor) || region != null) {
            structure.encodeNullableSerializableElement(descriptor, 5, RegionSerializer.INSTANCE, region);
        }
        if (structure.shouldEncodeDefaults(descriptor) || birthdate != null) {
            structure.encodeNullableSerializableElement(descriptor, 6, (ValueSerializer) lazies[6].getValue(), birthdate);
        }
        if (structure.shouldEncodeDefaults(descriptor) || statistics != null) {
            structure.encodeNullableSerializableElement(descriptor, 7, RefereeStatisticsSerializer.INSTANCE, statistics);
        }
        structure.endStructure(descriptor);
    }
}
