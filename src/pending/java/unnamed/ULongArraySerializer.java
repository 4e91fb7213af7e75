/*
 * Serializer for ULongArrayValue, which holds its longs in storage and encodes each element as an
 * inline long through the shared descriptor. Decoding goes through ULongArrayBuilder: toBuilder
 * seeds it from an existing storage, and readElement appends one decoded long per call.
 */
package unnamed;

public final class ULongArraySerializer extends ArraySerializerBase {
    public static final ULongArraySerializer INSTANCE = new ULongArraySerializer(ULongSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        // The size is the storage length, which is zero for the value returned by empty.
        return ((ULongArrayValue) obj).storage.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object obj) {
        // Obj builder should be ULongArrayBuilder instance
        ULongArrayBuilder builder = (ULongArrayBuilder) obj;
        builder.getClass();
        builder.append(decoder.decodeInlineElement(this.descriptor, index).decodeLong());
    }

    @Override
    public final Object toBuilder(Object obj) {
        ULongArrayBuilder arrayList = new ULongArrayBuilder(((ULongArrayValue) obj).storage);
        return arrayList;
    }

    @Override
    public final Object empty() {
        ULongArrayValue uLongArrayValue = new ULongArrayValue(new long[0]);
        return uLongArrayValue;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int size) {
        long[] values = ((ULongArrayValue) obj).storage;
        encoder.getClass();
        // Only the first size values are written, so a size above storage.length throws
        // ArrayIndexOutOfBoundsException, and size 0 writes nothing.
        for (int i = 0; i < size; i++) {
            encoder.encodeInlineElement(this.descriptor, i).encodeLong(values[i]);
        }
    }

    public ULongArraySerializer(ElementSerializer serializer) {
        super(serializer);
    }
}
