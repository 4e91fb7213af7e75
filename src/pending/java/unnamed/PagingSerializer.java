/*
 * Converts a PagingCursor to and from a structure with one string element, "after", which
 * StringSerializer reads and writes. Decoding and encoding both open a composite section on the
 * shared descriptor with c, move that one field, and close the section with b.
 */
package unnamed;

public final class PagingSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PagingSerializer instance;

    static {
        PagingSerializer obj = new PagingSerializer();
        instance = obj;
        // Declares exactly one element, at index 0; its false flag marks that element as not
        // optional.
        PluginGeneratedSerialDescriptor pluginSdesc = new PluginGeneratedSerialDescriptor("com.zenromex.client.TransfersResponse.Paging", obj, 1);
        pluginSdesc.addElement("after", false);
        descriptor = pluginSdesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ComposeUtils5.asNonNullableDescriptor(StringSerializer.instance)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor pluginDesc = descriptor;
        CompositeDecoder decoded = decoder.c(pluginDesc);
        String result = null;
        boolean parsing = true;
        int count = 0;
        // When z returns true, element 0 is read once with no loop; otherwise k is called for each
        // index until it returns -1.
        boolean parsingComplete = decoded.z();
        if (parsingComplete) {
            result = (String) decoded.A(pluginDesc, 0, StringSerializer.instance, null);
            count = 1;
        } else {
            int subIdx = 0;
            while (parsing) {
                switch (subIdx = decoded.k(pluginDesc)) {
                    case -1:
                        parsing = false;
                        break;
                    case 0:
                        result = (String) decoded.A(pluginDesc, 0, StringSerializer.instance, result);
                        // count is a presence bitmask in which bit 1 records that "after" was
                        // read, so input without the field yields PagingCursor(0, null).
                        count |= 1;
                        break;
                    default:
                        // Any index other than 0 or -1 is an unknown element and goes to
                        // throwUnknownField.
                        SerializationHelper.throwUnknownField(subIdx);
                        return null;
                }
            }
        }
        decoded.b(pluginDesc);
        return new PagingCursor(count, result);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PagingCursor cursor = (PagingCursor) value;
        encoder.getClass();
        cursor.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder encoded = encoder.c(desc);
        encoded.A(desc, 0, StringSerializer.instance, cursor.after);
        encoded.b(desc);
    }
}
