/*
 * Serializes an Absences value as a structure of two list fields: home at index 0 and away at
 * index 1. The static descriptor names both fields. childSerializers pulls each list serializer
 * lazily from Absences.childSerializers. deserialize and serialize each open the structure on that
 * descriptor, move both fields, then close it with b.
 */
package unnamed;

import java.util.List;

public final class AbsencesSerializer implements jv4 {
    public static final AbsencesSerializer INSTANCE = new AbsencesSerializer();
    private static final vba descriptor;

    static {
        // The order of the k calls fixes the indices 0 and 1 that deserialize and serialize use.
        d09 pluginDescriptor = new d09("com.zenromex.client.Absences", INSTANCE, 2);
        pluginDescriptor.k("home", false);
        pluginDescriptor.k("away", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final p46[] childSerializers() {
        return new p46[]{((p46)Absences.childSerializers[0].getValue()), ((p46)Absences.childSerializers[1].getValue())};
    }

    @Override
    public final Object deserialize(p33 decoder) {
        List home;
        List away;
        vba desc = AbsencesSerializer.descriptor;
        e22 compositeDecoder = decoder.c(desc);
        jb6[] serializers = Absences.childSerializers;
        // Bit 0 records home and bit 1 records away; Absences receives this mask along with the
        // values.
        int mask;
        // When z() is true, both fields are read in order without asking for indices, so the mask
        // is 3.
        if(compositeDecoder.z()) {
            home = (List)compositeDecoder.t(desc, 0, ((p46)serializers[0].getValue()), null);
            away = (List)compositeDecoder.t(desc, 1, ((p46)serializers[1].getValue()), null);
            mask = 3;
        }
        else {
            home = null;
            away = null;
            mask = 0;
            boolean decoding = true;
            while(decoding) {
                // Otherwise indices come from k until it returns -1. A payload carrying only away
                // ends with mask 2 and home null. A repeated index passes the previous value back
                // to t.
                int index = compositeDecoder.k(desc);
                switch(index) {
                    case -1: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        home = (List)compositeDecoder.t(desc, 0, ((p46)serializers[0].getValue()), home);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        away = (List)compositeDecoder.t(desc, 1, ((p46)serializers[1].getValue()), away);
                        mask |= 2;
                        break;
                    }
                    default: {
                        // Any index other than -1, 0 or 1 goes to ktc.k; if that returns,
                        // deserialize yields null.
                        ktc.k(index);
                        return null;
                    }
                }
            }
        }
        // b closes the structure only after the fields have been read.
        compositeDecoder.b(desc);
        return new Absences(mask, home, away);
    }

    @Override
    public final vba getDescriptor() {
        return AbsencesSerializer.descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object object) {
        vba desc = AbsencesSerializer.descriptor;
        f22 compositeEncoder = encoder.c(desc);
        jb6[] serializers = Absences.childSerializers;
        // Both fields are written every time, home first and then away, whether or not they are
        // null.
        compositeEncoder.o(desc, 0, ((p46)serializers[0].getValue()), ((Absences)object).home);
        compositeEncoder.o(desc, 1, ((p46)serializers[1].getValue()), ((Absences)object).away);
        compositeEncoder.b(desc);
    }
}
