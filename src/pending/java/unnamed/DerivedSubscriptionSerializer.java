/*
 * Serializer for Member with three elements: entity_id and category are required, and
 * parent_entity_id is optional and nullable. Deserialization reads the elements either in fixed
 * order or by index until the decoder signals the end. It records which elements arrived in a
 * bitmask that goes to the Member constructor with the values. Serialization delegates the field
 * writing to Member.write between beginStructure and endStructure. The element serializers come
 * from Member.getSerializers and are resolved through getValue at each use.
 */
package unnamed;

public final class DerivedSubscriptionSerializer implements GeneratedSerializer {
    public static final DerivedSubscriptionSerializer INSTANCE = new DerivedSubscriptionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The true marks parent_entity_id as optional; indices 0, 1 and 2 here must match those
        // used in deserialize and childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.User.DerivedSubscription", INSTANCE, 3);
        serialDescriptor.addElement("entity_id", false);
        serialDescriptor.addElement("parent_entity_id", true);
        serialDescriptor.addElement("category", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        LazyRef[] serializers = Member.getSerializers();
        ComparableValue entityId;
        ComparableValue parentEntityId;
        MatchStatus category;
        int seen;
        // In sequential mode the format supplies every element in order, so all three are read and
        // the mask becomes 7, which is bits 1, 2 and 4 combined.
        if (compositeDecoder.decodeSequentially()) {
            entityId = (ComparableValue) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), null);
            parentEntityId = (ComparableValue) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), null);
            category = (MatchStatus) compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), null);
            seen = 7;
        } else {
            boolean reading = true;
            seen = 0;
            category = null;
            entityId = null;
            parentEntityId = null;
            while (reading) {
                // -1 means the structure has no more elements; the value already read for a field
                // is passed back as the previous value.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        entityId = (ComparableValue) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), entityId);
                        // Each branch sets its own bit; for example, reading entity_id and then
                        // category gives 1 | 4 = 5, with parent_entity_id left null.
                        seen |= 1;
                        break;
                    case 1:
                        parentEntityId = (ComparableValue) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), parentEntityId);
                        seen |= 2;
                        break;
                    case 2:
                        category = (MatchStatus) compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), category);
                        seen |= 4;
                        break;
                    default:
                        Failures.unknownFieldIndex(index);
                        return null;
                }
            }
        }
        // The structure is closed before the result is built, and any field never read reaches
        // Member as null alongside its clear bit.
        compositeDecoder.endStructure(descriptor);
        return new Member(seen, entityId, parentEntityId, category);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Member member = (Member) obj;
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Member.write(member, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyRef[] serializers = Member.getSerializers();
        // Element 1 is wrapped as nullable to match its nullable decode and its optional
        // descriptor entry.
        return new KSerializer[]{(KSerializer) serializers[0].getValue(), SerializerUtils.nullable((KSerializer) serializers[1].getValue()), (KSerializer) serializers[2].getValue()};
    }
}
