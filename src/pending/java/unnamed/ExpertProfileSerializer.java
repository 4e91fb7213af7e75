/*
 * Converts ExpertProfile to and from a five-element structure: bio, bio_image_url, expert_id,
 * first_name and last_name, of which only expert_id is required. The static block builds the
 * descriptor, and its element order fixes the indices used by childSerializers, deserialize and
 * serialize, so all three must change together. Decoding records which elements were seen as a bit
 * mask that is passed along with the values to the ExpertProfile constructor.
 */
package unnamed;

public final class ExpertProfileSerializer implements GeneratedSerializer {

    public static final ExpertProfileSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer primitiveSerializer = StringSerializer.instance;
        // Order matches the descriptor indices: string serializers for elements 0, 1, 3 and 4, and
        // the long serializer for expert_id at index 2.
        return new KSerializer[]{ComposeUtils5.asNonNullableDescriptor(primitiveSerializer), ComposeUtils5.asNonNullableDescriptor(primitiveSerializer), LongSerializer.instance, ComposeUtils5.asNonNullableDescriptor(primitiveSerializer), ComposeUtils5.asNonNullableDescriptor(primitiveSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        String label;
        String bioImageUrl;
        long expertId;
        String firstName;
        String lastName;
        int i;
        // In sequential mode all five elements are read in index order, and the mask is 31, with
        // every bit set.
        if (beginStructure.decodeSequentially()) {
            StringSerializer primitiveSerializer2 = StringSerializer.instance;
            label = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 0, primitiveSerializer2, null);
            bioImageUrl = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, primitiveSerializer2, null);
            expertId = beginStructure.decodeLongElement(serialDesc, 2);
            firstName = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 3, primitiveSerializer2, null);
            lastName = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 4, primitiveSerializer2, null);
            i = 31;
        } else {
            boolean reading = true;
            lastName = null;
            bioImageUrl = null;
            label = null;
            // Elements that never appear stay null or 0, and their bits stay clear.
            expertId = 0L;
            i = 0;
            firstName = null;
            while (reading) {
                // Index -1 ends the loop, and each known index sets bit 1 << index; input holding
                // only expert_id and first_name gives 4 | 8 = 12. Any other index goes to
                // throwUnknownIndex, and the value read so far is passed in as the previous value.
                int index = beginStructure.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        label = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.instance, label);
                        i = i | 1;
                        break;
                    case 1:
                        bioImageUrl = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.instance, bioImageUrl);
                        i = i | 2;
                        break;
                    case 2:
                        expertId = beginStructure.decodeLongElement(serialDesc, 2);
                        i = i | 4;
                        break;
                    case 3:
                        firstName = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.instance, firstName);
                        i = i | 8;
                        break;
                    case 4:
                        lastName = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.instance, lastName);
                        i = i | 16;
                        break;
                    default:
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                }
            }
        }
        beginStructure.endStructure(serialDesc);
        // The label field carries the bio element at index 0.
        return new ExpertProfile(i, label, bioImageUrl, expertId, firstName, lastName);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ExpertProfile value = (ExpertProfile) obj;
        String bioImageUrl = value.bioImageUrl;
        String label = value.label;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Optional strings are written only when non-null or when the format asks for defaults;
        // expert_id is written unconditionally because it is the one required element.
        if (output.shouldEncodeElementDefault(serialDesc) || label != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.instance, label);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || bioImageUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.instance, bioImageUrl);
        }
        long expertId = value.expertId;
        String lastName = value.lastName;
        String firstName = value.firstName;
        output.encodeLongElement(serialDesc, 2, expertId);
        if (output.shouldEncodeElementDefault(serialDesc) || firstName != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.instance, firstName);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || lastName != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.instance, lastName);
        }
        output.endStructure(serialDesc);
    }

    static {
        ExpertProfileSerializer obj = new ExpertProfileSerializer();
        INSTANCE = obj;
        // The addElement flag marks optionality: true for the four strings and false for
        // expert_id. Because the descriptor is built in the static initializer along with
        // INSTANCE, it exists before any serializer call.
        PluginGeneratedSerialDescriptor obj3 = new PluginGeneratedSerialDescriptor("com.zenromex.client.ExpertProfile", obj, 5);
        obj3.addElement("bio", true);
        obj3.addElement("bio_image_url", true);
        obj3.addElement("expert_id", false);
        obj3.addElement("first_name", true);
        obj3.addElement("last_name", true);
        descriptor = obj3;
    }
}
