/*
 * A kotlinx.serialization-style serializer for HydrationBreak, which has four int fields. The
 * static block builds one shared descriptor named "hydration_break" with four elements, indexed 0
 * to 3. deserialize reads the fields on one of two paths and tracks which indices arrived in a bit
 * mask, which it passes on to the HydrationBreak constructor. serialize writes all four fields in
 * index order.
 */
package unnamed;

public final class HydrationBreakSerializer implements jv4 {
    public static final HydrationBreakSerializer INSTANCE;
    private static final vba descriptor;

    static {
        HydrationBreakSerializer instance = new HydrationBreakSerializer();
        INSTANCE = instance;
        // The element count, 4, must match the four names registered below in index order 0 to 3,
        // because the indices used in deserialize and serialize refer to these positions.
        d09 generatedDescriptor = new d09("hydration_break", instance, 4);
        generatedDescriptor.k("id", false);
        generatedDescriptor.k("event_index", false);
        generatedDescriptor.k("match_minute", false);
        generatedDescriptor.k("added_minute", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final p46[] childSerializers() {
        // All four children share the same int serializer, one per element.
        lr5 intSerializer = lr5.a;
        return new p46[]{(p46) intSerializer, (p46) intSerializer, (p46) intSerializer, (p46) intSerializer};
    }

    @Override
    public final Object deserialize(final p33 decoder) {
        final byte mask = 1;
        vba serialDesc = descriptor;
        e22 compositeDecoder = decoder.c(serialDesc);
        int id;
        int addedMinute;
        int matchMinute;
        int eventIndex;
        int seenMask;
        // On this branch all four fields are read directly in index order, and every bit is set:
        // 1|2|4|8 = 15.
        if (compositeDecoder.z()) {
            id = compositeDecoder.u(serialDesc, 0);
            eventIndex = compositeDecoder.u(serialDesc, 1);
            matchMinute = compositeDecoder.u(serialDesc, 2);
            addedMinute = compositeDecoder.u(serialDesc, 3);
            seenMask = mask | 2 | 4 | 8;
        } else {
            final int mask2 = 2;
            int dec = 1;
            id = 0;
            addedMinute = 0;
            matchMinute = 0;
            eventIndex = 0;
            seenMask = 0;

            // Loops until the index is -1. Each index i stores its field and sets bit 1<<i; for
            // example, index 2 (match_minute) sets 4. If an index repeats, its field is
            // overwritten.
            while (dec != 0) {
                final int index = compositeDecoder.k(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != mask) {
                            if (index != mask2) {
                                if (index == 3) {
                                    addedMinute = compositeDecoder.u(serialDesc, 3);
                                    seenMask |= 8;
                                } else {
                                    // An index outside 0 to 3 is passed to ktc.k, and deserialize
                                    // returns null without building an object.
                                    ktc.k(index);
                                    return null;
                                }
                            } else {
                                matchMinute = compositeDecoder.u(serialDesc, mask2);
                                seenMask |= 4;
                            }
                        } else {
                            eventIndex = compositeDecoder.u(serialDesc, mask);
                            seenMask |= mask2;
                        }
                    } else {
                        id = compositeDecoder.u(serialDesc, 0);
                        seenMask |= mask;
                    }
                } else {
                    dec = 0;
                }
            }
        }

        // Called on both paths after the fields have been read and before the result is built.
        compositeDecoder.b(serialDesc);
        // The mask goes in as the first argument. For example, if only id and match_minute
        // arrived, it is 1|4 = 5, and the fields that are missing stay 0.
        return new HydrationBreak(seenMask, id, eventIndex, matchMinute, addedMinute);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object res) {
        // Throws NullPointerException on a null value before any encoding starts.
        res.getClass();
        vba serialDesc = descriptor;
        f22 compositeEncoder = encoder.c(serialDesc);
        // The write order 0 to 3 matches the element indices in the descriptor.
        compositeEncoder.v(0, ((HydrationBreak) res).id, serialDesc);
        compositeEncoder.v(1, ((HydrationBreak) res).eventIndex, serialDesc);
        compositeEncoder.v(2, ((HydrationBreak) res).matchMinute, serialDesc);
        compositeEncoder.v(3, ((HydrationBreak) res).addedMinute, serialDesc);
        compositeEncoder.b(serialDesc);
    }
}
