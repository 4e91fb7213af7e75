/*
 * Serializes and deserializes a theme's colors as a structure of 13 elements: twelve colors, each
 * wrapped in a ColorValue and handled by the shared color serializer, and a final domain element.
 * The static block builds one descriptor that names the elements by index. serialize, deserialize
 * and childSerializers must all keep that same order, 0 to 12. deserialize records which elements
 * it read in a bit mask and passes it to the ThemeColors constructor.
 */
package unnamed;

public final class ThemeColorsSerializer implements GeneratedSerializer {
    public static final ThemeColorsSerializer INSTANCE = new ThemeColorsSerializer();

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ThemeColors colors = (ThemeColors) value;
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the structure with the shared descriptor. It must be closed with b once all
        // elements are written.
        CompositeEncoder composite = encoder.c(serialDescriptor);
        // Each color is wrapped in a new ColorValue, so its wire form is whatever
        // ColorValueSerializer writes for that wrapper.
        composite.o(serialDescriptor, 0, ColorValueSerializer.INSTANCE, new ColorValue(colors.primary));
        composite.o(serialDescriptor, 1, ColorValueSerializer.INSTANCE, new ColorValue(colors.onPrimary));
        composite.o(serialDescriptor, 2, ColorValueSerializer.INSTANCE, new ColorValue(colors.background));
        composite.o(serialDescriptor, 3, ColorValueSerializer.INSTANCE, new ColorValue(colors.onBackground));
        composite.o(serialDescriptor, 4, ColorValueSerializer.INSTANCE, new ColorValue(colors.surface));
        composite.o(serialDescriptor, 5, ColorValueSerializer.INSTANCE, new ColorValue(colors.surfaceVariant));
        composite.o(serialDescriptor, 6, ColorValueSerializer.INSTANCE, new ColorValue(colors.surfaceVariant2));
        composite.o(serialDescriptor, 7, ColorValueSerializer.INSTANCE, new ColorValue(colors.onSurface));
        composite.o(serialDescriptor, 8, ColorValueSerializer.INSTANCE, new ColorValue(colors.onSurfaceVariant));
        composite.o(serialDescriptor, 9, ColorValueSerializer.INSTANCE, new ColorValue(colors.onSurfaceVariant2));
        composite.o(serialDescriptor, 10, ColorValueSerializer.INSTANCE, new ColorValue(colors.error));
        composite.o(serialDescriptor, 11, ColorValueSerializer.INSTANCE, new ColorValue(colors.onError));
        // The domain is the only element that uses its own serializer, at the last index, 12.
        composite.o(serialDescriptor, 12, ThemeDomainSerializer.INSTANCE, colors.domain);
        composite.b(serialDescriptor);
    }

    static {
        // The count of 13 must equal the number of k calls that follow. Each call adds the next
        // element name, in index order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.themes.Theme.Content.Colors", INSTANCE, 13);
        pluginGeneratedSerialDescriptor.k("primary", false);
        pluginGeneratedSerialDescriptor.k("onPrimary", false);
        pluginGeneratedSerialDescriptor.k("background", false);
        pluginGeneratedSerialDescriptor.k("onBackground", false);
        pluginGeneratedSerialDescriptor.k("surface", false);
        pluginGeneratedSerialDescriptor.k("surfaceVariant", false);
        pluginGeneratedSerialDescriptor.k("surfaceVariant2", false);
        pluginGeneratedSerialDescriptor.k("onSurface", false);
        pluginGeneratedSerialDescriptor.k("onSurfaceVariant", false);
        pluginGeneratedSerialDescriptor.k("onSurfaceVariant2", false);
        pluginGeneratedSerialDescriptor.k("error", false);
        pluginGeneratedSerialDescriptor.k("onError", false);
        pluginGeneratedSerialDescriptor.k("domain", false);
        // Set only after all 13 names have been added.
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers in descriptor order: twelve color serializers, then the domain
        // serializer at index 12.
        return new KSerializer[]{ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ColorValueSerializer.INSTANCE, ThemeDomainSerializer.INSTANCE};
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the structure with the same descriptor as serialize, so element indexes line up.
        CompositeDecoder composite = decoder.c(serialDescriptor);
        ColorValue primary = null;
        ColorValue onPrimary = null;
        ColorValue background = null;
        ColorValue onBackground = null;
        ColorValue surface = null;
        ColorValue surfaceVariant = null;
        ColorValue surfaceVariant2 = null;
        ColorValue onSurface = null;
        ColorValue onSurfaceVariant = null;
        ColorValue onSurfaceVariant2 = null;
        ColorValue error = null;
        ColorValue onError = null;
        ThemeDomain domain = null;
        int mask;
        // When z() is true, the elements are read straight through from 0 to 12 without asking for
        // indexes. No earlier value exists, so null is passed as the previous value.
        if (composite.z()) {
            primary = (ColorValue) composite.t(serialDescriptor, 0, ColorValueSerializer.INSTANCE, null);
            onPrimary = (ColorValue) composite.t(serialDescriptor, 1, ColorValueSerializer.INSTANCE, null);
            background = (ColorValue) composite.t(serialDescriptor, 2, ColorValueSerializer.INSTANCE, null);
            onBackground = (ColorValue) composite.t(serialDescriptor, 3, ColorValueSerializer.INSTANCE, null);
            surface = (ColorValue) composite.t(serialDescriptor, 4, ColorValueSerializer.INSTANCE, null);
            surfaceVariant = (ColorValue) composite.t(serialDescriptor, 5, ColorValueSerializer.INSTANCE, null);
            surfaceVariant2 = (ColorValue) composite.t(serialDescriptor, 6, ColorValueSerializer.INSTANCE, null);
            onSurface = (ColorValue) composite.t(serialDescriptor, 7, ColorValueSerializer.INSTANCE, null);
            onSurfaceVariant = (ColorValue) composite.t(serialDescriptor, 8, ColorValueSerializer.INSTANCE, null);
            onSurfaceVariant2 = (ColorValue) composite.t(serialDescriptor, 9, ColorValueSerializer.INSTANCE, null);
            error = (ColorValue) composite.t(serialDescriptor, 10, ColorValueSerializer.INSTANCE, null);
            onError = (ColorValue) composite.t(serialDescriptor, 11, ColorValueSerializer.INSTANCE, null);
            domain = (ThemeDomain) composite.t(serialDescriptor, 12, ThemeDomainSerializer.INSTANCE, null);
            // all 13 fields present
            mask = 8191;
        } else {
            // Otherwise elements arrive in any order. k returns the next index, or -1 at the end.
            // Each read passes the value read before for that index and sets its bit. For example,
            // reading only primary and domain gives mask 1 | 4096 = 4097.
            mask = 0;
            boolean reading = true;
            while (reading) {
                int k = composite.k(serialDescriptor);
                switch (k) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // If an index repeats, t is called again with the earlier value, and the
                        // same bit is simply set again.
                        primary = (ColorValue) composite.t(serialDescriptor, 0, ColorValueSerializer.INSTANCE, primary);
                        mask |= 1;
                        break;
                    case 1:
                        onPrimary = (ColorValue) composite.t(serialDescriptor, 1, ColorValueSerializer.INSTANCE, onPrimary);
                        mask |= 2;
                        break;
                    case 2:
                        background = (ColorValue) composite.t(serialDescriptor, 2, ColorValueSerializer.INSTANCE, background);
                        mask |= 4;
                        break;
                    case 3:
                        onBackground = (ColorValue) composite.t(serialDescriptor, 3, ColorValueSerializer.INSTANCE, onBackground);
                        mask |= 8;
                        break;
                    case 4:
                        surface = (ColorValue) composite.t(serialDescriptor, 4, ColorValueSerializer.INSTANCE, surface);
                        mask |= 16;
                        break;
                    case 5:
                        surfaceVariant = (ColorValue) composite.t(serialDescriptor, 5, ColorValueSerializer.INSTANCE, surfaceVariant);
                        mask |= 32;
                        break;
                    case 6:
                        surfaceVariant2 = (ColorValue) composite.t(serialDescriptor, 6, ColorValueSerializer.INSTANCE, surfaceVariant2);
                        mask |= 64;
                        break;
                    case 7:
                        onSurface = (ColorValue) composite.t(serialDescriptor, 7, ColorValueSerializer.INSTANCE, onSurface);
                        mask |= 128;
                        break;
                    case 8:
                        onSurfaceVariant = (ColorValue) composite.t(serialDescriptor, 8, ColorValueSerializer.INSTANCE, onSurfaceVariant);
                        mask |= 256;
                        break;
                    case 9:
                        onSurfaceVariant2 = (ColorValue) composite.t(serialDescriptor, 9, ColorValueSerializer.INSTANCE, onSurfaceVariant2);
                        mask |= 512;
                        break;
                    case 10:
                        error = (ColorValue) composite.t(serialDescriptor, 10, ColorValueSerializer.INSTANCE, error);
                        mask |= 1024;
                        break;
                    case 11:
                        onError = (ColorValue) composite.t(serialDescriptor, 11, ColorValueSerializer.INSTANCE, onError);
                        mask |= 2048;
                        break;
                    case 12:
                        domain = (ThemeDomain) composite.t(serialDescriptor, 12, ThemeDomainSerializer.INSTANCE, domain);
                        mask |= 4096;
                        break;
                    default:
                        // An index outside 0 to 12 is handed to unknownField, and the method
                        // returns null without closing the structure.
                        SerializationErrors.unknownField(k);
                        return null;
                }
            }
        }
        composite.b(serialDescriptor);
        // The mask is passed first, then the values in element order. Any element that was never
        // read is null.
        return new ThemeColors(mask, primary, onPrimary, background, onBackground, surface, surfaceVariant, surfaceVariant2, onSurface, onSurfaceVariant, onSurfaceVariant2, error, onError, domain);
    }
}
