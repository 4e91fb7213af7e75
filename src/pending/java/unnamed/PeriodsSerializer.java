/*
 * Encodes and decodes a Periods value as a structure with one element, periods, whose serializer
 * is taken from Periods.childSerializers[0].
 */
package unnamed;

import java.util.List;

public final class PeriodsSerializer implements jv4 {
    public static final PeriodsSerializer instance;
    private static final vba descriptor;

    static {
        PeriodsSerializer serializer = new PeriodsSerializer();
        instance = serializer;
        d09 generated = new d09("com.zenromex.client.Periods", serializer, 1);
        generated.k("periods", false);
        descriptor = generated;
    }

    @Override
    public final p46[] childSerializers() {
        return new p46[]{(p46) Periods.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(p33 decoder) {
        vba serialDescriptor = descriptor;
        e22 composite = decoder.c(serialDescriptor);
        jb6[] serializers = Periods.childSerializers;
        // When z() is true, the single element is read directly and counted as seen; otherwise
        // indices are pulled from k until -1.
        boolean sequential = composite.z();
        int seen = 1;
        List list;
        if (sequential) {
            list = (List) composite.t(serialDescriptor, 0, (p46) serializers[0].getValue(), null);
        } else {
            int running = 1;
            seen = 0;
            list = null;
            while (running != 0) {
                int index = composite.k(serialDescriptor);
                if (index == -1) {
                    running = 0;
                } else if (index == 0) {
                    // A repeated index 0 passes the previous list back to t, and seen becomes 1
                    // once the element has been read.
                    list = (List) composite.t(serialDescriptor, 0, (p46) serializers[0].getValue(), list);
                    seen = 1;
                } else {
                    // Any index other than 0 or -1 goes to throwUnknownIndex; the return after it
                    // is reached only if that call returns.
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
                }
            }
        }
        composite.b(serialDescriptor);
        // seen stays 0, with list null, if the loop ended before index 0 appeared; Periods
        // receives both.
        return new Periods(seen, list);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object value) {
        Periods periods = (Periods) value;
        vba serialDescriptor = descriptor;
        f22 composite = encoder.c(serialDescriptor);
        composite.o(serialDescriptor, 0, (p46) Periods.childSerializers[0].getValue(), periods.periods);
        composite.b(serialDescriptor);
    }
}
