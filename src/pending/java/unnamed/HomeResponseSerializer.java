/*
 * Converts HomeResponse to and from a structured form with two fields: home, handled by o65.a, and
 * url_templates, handled by aac.a. Both fields are declared required in the descriptor built at
 * class load. Deserialization reads the fields either straight in order or by element index, and
 * records which ones arrived in a bit mask that it passes to the HomeResponse constructor.
 * Serialization writes both fields in index order and then closes the composite.
 */
package unnamed;

public final class HomeResponseSerializer implements jv4 {
    public static final HomeResponseSerializer INSTANCE;
    private static final vba descriptor;

    static {
        HomeResponseSerializer homeResponseSerializer = new HomeResponseSerializer();
        INSTANCE = homeResponseSerializer;
        // The element count of 2 must match the two k calls below and the two child serializers;
        // index 0 is home and index 1 is url_templates.
        d09 pluginGeneratedSerialDescriptor = new d09("com.zenromex.client.HomeResponse", homeResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.k("home", false);
        pluginGeneratedSerialDescriptor.k("url_templates", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final p46[] childSerializers() {
        return new p46[]{o65.a, aac.a};
    }

    @Override
    public final Object deserialize(final p33 decoder) {
        dbc urlTemplates;
        q65 home;
        int mask;
        decoder.getClass();
        final vba serialDescriptor = descriptor;
        final e22 composite = decoder.c(serialDescriptor);
        q65 decodedHome = null;
        // In this branch both fields are read directly at indices 0 and 1, so the mask is fixed at
        // 3.
        if (composite.z()) {
            home = (q65) composite.t(serialDescriptor, 0, o65.a, null);
            urlTemplates = (dbc) composite.t(serialDescriptor, 1, aac.a, null);
            mask = 3;
        } else {
            boolean reading = true;
            urlTemplates = null;
            int readMask = 0;
            while (reading) {
                // An index of -1 ends the loop. Each field read sets its own bit, so reading only
                // home gives mask 1, reading only url_templates gives 2, and reading both gives 3.
                int index = composite.k(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The value decoded so far is passed back into t, so a repeated index hands
                    // the decoder the earlier result.
                    decodedHome = (q65) composite.t(serialDescriptor, 0, o65.a, decodedHome);
                    readMask |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 goes to ktc.k, and deserialize returns
                        // null.
                        ktc.k(index);
                        return null;
                    }
                    urlTemplates = (dbc) composite.t(serialDescriptor, 1, aac.a, urlTemplates);
                    readMask |= 2;
                }
            }
            home = decodedHome;
            mask = readMask;
        }
        // The composite is closed only after every field has been read and before the object is
        // built.
        composite.b(serialDescriptor);
        return new HomeResponse(mask, home, urlTemplates);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final xr3 encoder, final Object obj) {
        HomeResponse value = (HomeResponse) obj;
        encoder.getClass();
        value.getClass();
        final vba serialDescriptor = descriptor;
        final f22 compositeEncoder = encoder.c(serialDescriptor);
        compositeEncoder.o(serialDescriptor, 0, o65.a, value.home);
        compositeEncoder.o(serialDescriptor, 1, aac.a, value.urlTemplates);
        compositeEncoder.b(serialDescriptor);
    }
}
