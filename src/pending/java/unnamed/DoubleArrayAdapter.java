/*
 * Serializer for double[] built on ArraySerializerBase, shared through one instance backed by
 * DoubleElementSerializer. Encoding writes each element with its index; decoding appends each read
 * double to a DoubleListBuilder seeded from an existing array, and empty yields a new zero-length
 * array.
 */
package unnamed;

public final class DoubleArrayAdapter extends ArraySerializerBase {
    public static final DoubleArrayAdapter INSTANCE;

    static {
        DoubleCompanion.INSTANCE.getClass();
        INSTANCE = new DoubleArrayAdapter(DoubleElementSerializer.INSTANCE);
    }

    public DoubleArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        return dArr.length;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        return new DoubleListBuilder(dArr);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        encoder.getClass();
        dArr.getClass();
        // Writes indices 0 to i-1; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.writeDouble(this.descriptor, i2, dArr[i2]);
        }
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        DoubleListBuilder builder = (DoubleListBuilder) obj;
        builder.getClass();
        builder.append(decoder.readDouble(this.descriptor, i));
    }
}
