/*
 * Converts ExpectedReturn to and from a structure of three elements: type, display_text and an
 * optional estimated_date. The static block builds the descriptor once and shares one instance.
 * Type and date serializers come from ExpectedReturn.lazySerializers at indexes 0 and 2, while
 * display_text uses the string serializer. deserialize records which elements it read in a bitmask
 * that the ExpectedReturn constructor receives. serialize always writes the first two elements and
 * writes the date only when needed.
 */
package unnamed;

public final class ExpectedReturnSerializer implements GeneratedSerializer {

    public static final ExpectedReturnSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ExpectedReturnSerializer serializer = new ExpectedReturnSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zenromex.client.ExpectedReturn", serializer, 3);
        // The boolean marks an element optional; only estimated_date may be absent from input.
        desc.addElement("type", false);
        desc.addElement("display_text", false);
        desc.addElement("estimated_date", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 1 of the lazy array is not read, since display_text is a plain string.
        Lazy[] ls = ExpectedReturn.lazySerializers;
        return new KSerializer[]{
            (KSerializer) ls[0].getValue(),
            StringSerializer.INSTANCE,
            ComposeUtils5.asNonNullableDescriptor((KSerializer) ls[2].getValue())
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder == null) throw null;
        SerialDescriptor desc = this.descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        ReturnType type;
        CalendarId estimatedDate;
        String displayText;
        // Bit 0 marks type, bit 1 display_text and bit 2 estimated_date. Input carrying only type
        // and display_text ends with mask 1 | 2 = 3.
        int mask;
        Lazy[] ls = ExpectedReturn.lazySerializers;
        boolean reading = true;
        estimatedDate = null;
        type = null;
        displayText = null;
        mask = 0;
        // In sequential mode the elements arrive in order, so all three are read and all bits set,
        // giving 7.
        if (dec.decodeSequentially()) {
            type = (ReturnType) dec.decodeSerializableElement(desc, 0, (KSerializer) ls[0].getValue(), null);
            displayText = dec.decodeStringElement(desc, 1);
            estimatedDate = (CalendarId) dec.decodeNullableSerializableElement(desc, 2, (KSerializer) ls[2].getValue(), null);
            mask = 7;
        } else {

            while (reading) {
                // Elements may arrive in any order; -1 signals the end of the structure and stops
                // the loop.
                int index = dec.decodeElementIndex(desc);
                if (index != -1) {
                    if (index == 0) {
                        // The previous value is passed in, so a repeated element decodes against
                        // what was read before.
                        type = (ReturnType) dec.decodeSerializableElement(desc, 0, (KSerializer) ls[0].getValue(), type);
                        mask |= 1;

                    } else if (index == 1) {
                        displayText = dec.decodeStringElement(desc, 1);
                        mask |= 2;

                    } else if (index == 2) {
                        estimatedDate = (CalendarId) dec.decodeNullableSerializableElement(desc, 2, (KSerializer) ls[2].getValue(), estimatedDate);
                        mask |= 4;

                    } else {
                        // An index outside 0 to 2 throws, so the return after it is not reached
                        // normally.
                        SerializationErrors.throwUnknownIndex(index);
                        return null;
                    }
                } else {
                    reading = false;
                }
            }
        }
        // The structure is closed only after every element is read and before the object is built.
        dec.endStructure(desc);
        return new ExpectedReturn(mask, type, displayText, estimatedDate);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ExpectedReturn expectedReturn = (ExpectedReturn) obj;
        if (encoder == null) throw null;
        if (expectedReturn == null) throw null;
        SerialDescriptor desc = this.descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        Lazy[] ls = ExpectedReturn.lazySerializers;
        KSerializer typeSer = (KSerializer) ls[0].getValue();
        ReturnType rt = expectedReturn.type;
        CalendarId est = expectedReturn.estimatedDate;
        enc.encodeSerializableElement(desc, 0, typeSer, rt);
        enc.encodeStringElement(desc, 1, expectedReturn.displayText);
        // The optional date is written when defaults are encoded or when it is set
        if (enc.shouldEncodeElementDefault(desc) || est != null) {
            KSerializer calendarSer = (KSerializer) ls[2].getValue();
            enc.encodeNullableSerializableElement(desc, 2, calendarSer, est);
        }
        enc.endStructure(desc);
    }
}
