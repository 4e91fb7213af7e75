/*
 * A kotlinx.serialization-style serializer for Standings, which has one list element,
 * "league_tables", at index 0. The descriptor is built once in the static block. The list's
 * serializer is taken lazily from Standings.childSerializers[0] on every use. deserialize records
 * whether the element arrived in a bit mask and passes it to the Standings constructor. serialize
 * writes the list at index 0.
 */
package unnamed;

import java.util.List;

public final class StandingsSerializer implements jv4 {
    public static final StandingsSerializer INSTANCE;
    private static final vba descriptor;

    static {
        StandingsSerializer instance = new StandingsSerializer();
        INSTANCE = instance;
        d09 generatedDescriptor = new d09("com.zenromex.client.Standings", instance, 1);
        generatedDescriptor.k("league_tables", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final p46[] childSerializers() {
        return new p46[]{(p46) Standings.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(final p33 decoder) {
        final byte mask = 1;
        vba serialDesc = descriptor;
        e22 compositeDecoder = decoder.c(serialDesc);
        jb6[] typeParamsSerializers = Standings.childSerializers;
        // Starts at 1 for the direct-read branch, where the single field is always read. The
        // looping branch resets it to 0.
        int seenMask = mask;
        List leagueTables;
        if (compositeDecoder.z()) {
            leagueTables = (List) compositeDecoder
                    .t(serialDesc, 0, (p46) typeParamsSerializers[0].getValue(), null);
        } else {
            int dec = 1;
            seenMask = 0;
            leagueTables = null;
            while (dec != 0) {
                final int index = compositeDecoder.k(serialDesc);
                if (index != -1) {
                    if (index == 0) {
                        // The list decoded so far is passed as the last argument when index 0 is
                        // read.
                        leagueTables = (List) compositeDecoder
                                .t(serialDesc, 0, (p46) typeParamsSerializers[0].getValue(), leagueTables);
                        seenMask |= mask;
                    } else {
                        // Any index other than 0 is passed to ktc.k, and deserialize returns null.
                        ktc.k(index);
                        return null;
                    }
                } else {
                    dec = 0;
                }
            }
        }
        compositeDecoder.b(serialDesc);
        // If the input held no element at all, the mask is 0 and leagueTables is null.
        return new Standings(seenMask, leagueTables);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object res) {
        // Throws NullPointerException on a null value before encoding starts.
        res.getClass();
        vba serialDesc = descriptor;
        f22 compositeEncoder = encoder.c(serialDesc);
        compositeEncoder.o(serialDesc, 0, (p46) Standings.childSerializers[0].getValue(), ((Standings) res).leagueTables);
        compositeEncoder.b(serialDesc);
    }
}
