/*
 * Converts AdColors to and from a structured encoding of thirteen indexed elements: twelve colors,
 * each handled by ColorValueSerializer, and a domain handled by AdColorsDomainSerializer. One
 * descriptor, built in the static block, fixes the element names and the indices 0 to 12.
 * Serialize, deserialize and childSerializers all follow that same order. Decoding collects the
 * elements into locals plus a bit mask of which ones were read, then passes both to the AdColors
 * constructor.
 */
package unnamed;

/**
 * Serializer for {@link AdColors}.
 */
public final class AdColorsSerializer implements GeneratedSerializer {
    /**
     * Shared singleton. The static block assigns it before building the descriptor, which takes it
     * as an argument.
     */
    public static final AdColorsSerializer INSTANCE;
    /**
     * Names the thirteen elements in index order. It is read through getDescriptor when encoding
     * and when decoding.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Returns one serializer per element, placed by element index: ColorValueSerializer at indices
     * 0 to 11, then AdColorsDomainSerializer at index 12.
     */
    @Override
    public final KSerializer[] childSerializers() {
        final ColorValueSerializer color_value_serializer = ColorValueSerializer.INSTANCE;
        // The same serializer object fills all twelve color slots.
        return new KSerializer[]{color_value_serializer, color_value_serializer, 
                color_value_serializer, color_value_serializer, color_value_serializer, 
                color_value_serializer, color_value_serializer, color_value_serializer, 
                color_value_serializer, color_value_serializer, color_value_serializer, 
                color_value_serializer, AdColorsDomainSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every begin, decode and end call below uses this one descriptor, so each index refers to
        // a name added in the static block.
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeDecoder composite_input = decoder.beginStructure(descriptor);
        int mask;
        ColorValue primary;
        ColorValue on_primary;
        ColorValue background;
        ColorValue on_background;
        ColorValue surface;
        ColorValue surface_variant;
        ColorValue surface_variant2;
        ColorValue on_surface;
        ColorValue on_surface_variant;
        ColorValue on_surface_variant2;
        ColorValue error;
        ColorValue on_error;
        AdColorsDomain domain;
        // In sequential mode all thirteen elements are read in index order with no index lookups,
        // and each gets null as its previous value.
        if (composite_input.decodeSequentially()) {
            final ColorValueSerializer color_value_serializer = ColorValueSerializer.INSTANCE;
            primary = (ColorValue)composite_input.decodeSerializableElement(descriptor, 0, color_value_serializer, null);
            on_primary = (ColorValue)composite_input.decodeSerializableElement(descriptor, 1, color_value_serializer, null);
            background = (ColorValue)composite_input.decodeSerializableElement(descriptor, 2, color_value_serializer, null);
            on_background = (ColorValue)composite_input.decodeSerializableElement(descriptor, 3, color_value_serializer, null);
            surface = (ColorValue)composite_input.decodeSerializableElement(descriptor, 4, color_value_serializer, null);
            surface_variant = (ColorValue)composite_input.decodeSerializableElement(descriptor, 5, color_value_serializer, null);
            surface_variant2 = (ColorValue)composite_input.decodeSerializableElement(descriptor, 6, color_value_serializer, null);
            on_surface = (ColorValue)composite_input.decodeSerializableElement(descriptor, 7, color_value_serializer, null);
            on_surface_variant = (ColorValue)composite_input.decodeSerializableElement(descriptor, 8, color_value_serializer, null);
            on_surface_variant2 = (ColorValue)composite_input.decodeSerializableElement(descriptor, 9, color_value_serializer, null);
            error = (ColorValue)composite_input.decodeSerializableElement(descriptor, 10, color_value_serializer, null);
            on_error = (ColorValue)composite_input.decodeSerializableElement(descriptor, 11, color_value_serializer, null);
            domain = (AdColorsDomain)composite_input.decodeSerializableElement(descriptor, 12, AdColorsDomainSerializer.INSTANCE, null);
            // All thirteen elements were read, so the thirteen low bits are set: 8191 is 0x1FFF,
            // which is 2^13 - 1.
            mask = 8191;
        }
        else {
            // Every element starts at null, so an element never seen in the input stays null and
            // its bit stays clear in the mask.
            primary = null;
            on_primary = null;
            background = null;
            on_background = null;
            surface = null;
            surface_variant = null;
            surface_variant2 = null;
            on_surface = null;
            on_surface_variant = null;
            on_surface_variant2 = null;
            error = null;
            on_error = null;
            domain = null;
            boolean b = true;
            // Bit i is set when element i is read. For example, reading only primary and domain
            // leaves mask 0x1 | 0x1000 = 0x1001.
            mask = 0;
            while (b) {
                // The decoder picks the order. Elements may arrive in any order, and the loop does
                // not check that each one appears.
                final int index = composite_input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 means no more elements. Clearing b and continuing re-tests the while
                    // condition, which ends the loop.
                    case -1: {
                        b = false;
                        continue;
                    }
                    case 0: {
                        // The current value is passed as the previous one, so a repeated index
                        // hands the decoder what was read before.
                        primary = (ColorValue)composite_input.decodeSerializableElement(descriptor, 0, ColorValueSerializer.INSTANCE, primary);
                        // A repeated index sets its bit again, which leaves the mask unchanged
                        // because OR is idempotent.
                        mask |= 0x1;
                        continue;
                    }
                    case 1: {
                        on_primary = (ColorValue)composite_input.decodeSerializableElement(descriptor, 1, ColorValueSerializer.INSTANCE, on_primary);
                        mask |= 0x2;
                        continue;
                    }
                    case 2: {
                        background = (ColorValue)composite_input.decodeSerializableElement(descriptor, 2, ColorValueSerializer.INSTANCE, background);
                        mask |= 0x4;
                        continue;
                    }
                    case 3: {
                        on_background = (ColorValue)composite_input.decodeSerializableElement(descriptor, 3, ColorValueSerializer.INSTANCE, on_background);
                        mask |= 0x8;
                        continue;
                    }
                    case 4: {
                        surface = (ColorValue)composite_input.decodeSerializableElement(descriptor, 4, ColorValueSerializer.INSTANCE, surface);
                        mask |= 0x10;
                        continue;
                    }
                    case 5: {
                        surface_variant = (ColorValue)composite_input.decodeSerializableElement(descriptor, 5, ColorValueSerializer.INSTANCE, surface_variant);
                        mask |= 0x20;
                        continue;
                    }
                    case 6: {
                        surface_variant2 = (ColorValue)composite_input.decodeSerializableElement(descriptor, 6, ColorValueSerializer.INSTANCE, surface_variant2);
                        mask |= 0x40;
                        continue;
                    }
                    case 7: {
                        on_surface = (ColorValue)composite_input.decodeSerializableElement(descriptor, 7, ColorValueSerializer.INSTANCE, on_surface);
                        mask |= 0x80;
                        continue;
                    }
                    case 8: {
                        on_surface_variant = (ColorValue)composite_input.decodeSerializableElement(descriptor, 8, ColorValueSerializer.INSTANCE, on_surface_variant);
                        mask |= 0x100;
                        continue;
                    }
                    case 9: {
                        on_surface_variant2 = (ColorValue)composite_input.decodeSerializableElement(descriptor, 9, ColorValueSerializer.INSTANCE, on_surface_variant2);
                        mask |= 0x200;
                        continue;
                    }
                    case 10: {
                        error = (ColorValue)composite_input.decodeSerializableElement(descriptor, 10, ColorValueSerializer.INSTANCE, error);
                        mask |= 0x400;
                        continue;
                    }
                    case 11: {
                        on_error = (ColorValue)composite_input.decodeSerializableElement(descriptor, 11, ColorValueSerializer.INSTANCE, on_error);
                        mask |= 0x800;
                        continue;
                    }
                    case 12: {
                        domain = (AdColorsDomain)composite_input.decodeSerializableElement(descriptor, 12, AdColorsDomainSerializer.INSTANCE, domain);
                        // Index 12 is the last element, so its bit 0x1000 (4096) is the highest
                        // one the mask can hold.
                        mask |= 0x1000;
                        continue;
                    }
                    default: {
                        // Any index other than -1 and 0 to 12 goes to throwUnknownField. The null
                        // return is reached only if that call returns normally.
                        SerializationHelper.throwUnknownField(index);
                        return null;
                    }
                }
            }
        }
        // The structure is closed only after decoding is done: either the loop saw -1 or the
        // sequential read finished.
        composite_input.endStructure(descriptor);
        // The mask goes along with the thirteen values and records which of them came from the
        // input.
        return new AdColors(mask, primary, on_primary, background, on_background, surface, surface_variant, surface_variant2, on_surface, on_surface_variant, on_surface_variant2, error, on_error, domain);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // The cast throws ClassCastException if the object is not an AdColors.
        final AdColors adColors = (AdColors)o;
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder composite_output = encoder.beginStructure(descriptor);
        final ColorValueSerializer color_value_serializer = ColorValueSerializer.INSTANCE;
        // AdColors holds each color as a raw long. Each one is wrapped in a new ColorValue only
        // for encoding, so ColorValueSerializer gets ColorValue here just as deserialize casts to
        // ColorValue.
        final long primary = adColors.primary;
        final ColorValue primary2 = new ColorValue(primary);
        composite_output.encodeSerializableElement(descriptor, 0, color_value_serializer, primary2);
        final long on_primary = adColors.onPrimary;
        final ColorValue on_primary2 = new ColorValue(on_primary);
        composite_output.encodeSerializableElement(descriptor, 1, color_value_serializer, on_primary2);
        final long background = adColors.background;
        final ColorValue background2 = new ColorValue(background);
        composite_output.encodeSerializableElement(descriptor, 2, color_value_serializer, background2);
        final long on_background = adColors.onBackground;
        final ColorValue on_background2 = new ColorValue(on_background);
        composite_output.encodeSerializableElement(descriptor, 3, color_value_serializer, on_background2);
        final long surface = adColors.surface;
        final ColorValue surface2 = new ColorValue(surface);
        composite_output.encodeSerializableElement(descriptor, 4, color_value_serializer, surface2);
        final long surface_variant = adColors.surfaceVariant;
        final ColorValue surface_variant2 = new ColorValue(surface_variant);
        composite_output.encodeSerializableElement(descriptor, 5, color_value_serializer, surface_variant2);
        final long surface_variant_2 = adColors.surfaceVariant2;
        final ColorValue surface_variant3 = new ColorValue(surface_variant_2);
        composite_output.encodeSerializableElement(descriptor, 6, color_value_serializer, surface_variant3);
        final long on_surface = adColors.onSurface;
        final ColorValue on_surface2 = new ColorValue(on_surface);
        composite_output.encodeSerializableElement(descriptor, 7, color_value_serializer, on_surface2);
        final long on_surface_variant = adColors.onSurfaceVariant;
        final ColorValue on_surface_variant2 = new ColorValue(on_surface_variant);
        composite_output.encodeSerializableElement(descriptor, 8, color_value_serializer, on_surface_variant2);
        final long on_surface_variant3 = adColors.onSurfaceVariant2;
        final ColorValue on_surface_variant4 = new ColorValue(on_surface_variant3);
        composite_output.encodeSerializableElement(descriptor, 9, color_value_serializer, on_surface_variant4);
        final long error = adColors.error;
        final ColorValue error2 = new ColorValue(error);
        composite_output.encodeSerializableElement(descriptor, 10, color_value_serializer, error2);
        final long on_error = adColors.onError;
        final ColorValue on_error2 = new ColorValue(on_error);
        composite_output.encodeSerializableElement(descriptor, 11, color_value_serializer, on_error2);
        final AdColorsDomain domain = adColors.domain;
        // Unlike the colors, domain is passed on as stored, with no wrapping.
        composite_output.encodeSerializableElement(descriptor, 12, AdColorsDomainSerializer.INSTANCE, domain);
        // Every element is written in index order 0 to 12, and none is skipped.
        composite_output.endStructure(descriptor);
    }

    static {
        // Assigned first because the descriptor constructor below takes INSTANCE, which would
        // otherwise still be null.
        INSTANCE = new AdColorsSerializer();
        // The last argument, 13, is the element count. It matches the number of addElement calls
        // below and the indices used in serialize and deserialize.
        PluginGeneratedSerialDescriptor plugin_GENERATED_SERIAL_DESCRIPTOR = new PluginGeneratedSerialDescriptor("com.zenromex.ads.ui.AdColors", AdColorsSerializer.INSTANCE, 13);
        // Elements are added in index order, so primary is 0 and domain is 12. Each one passes
        // false as its second argument.
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("primary", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("onPrimary", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("background", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("onBackground", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("surface", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("surfaceVariant", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("surfaceVariant2", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("onSurface", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("onSurfaceVariant", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("onSurfaceVariant2", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("error", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("onError", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("domain", false);
        descriptor = plugin_GENERATED_SERIAL_DESCRIPTOR;
    }
}
