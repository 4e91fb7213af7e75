/*
 * Converts DomainColors to and from a 17-element structure whose every element is a ColorValue
 * handled by ColorValueSerializer. The static descriptor fixes each element's name and index, and
 * deserialize, serialize and childSerializers all hard-code the same 0 to 16 order, so the four
 * must change together. deserialize takes one of two paths: a fixed sequential read of all
 * elements, or a loop that reads elements in whatever order the decoder reports them and sets one
 * bit per index seen. Either path ends in a single DomainColors constructor call that receives
 * that bit mask first.
 */
package unnamed;

public final class ThemeColorsSerializer2 implements GeneratedSerializer {
    /**
     * Built once in the static block and shared by every call; it is the descriptor passed to
     * beginStructure, to each element call and to endStructure.
     */
    private static final SerialDescriptor descriptor;
    /**
     * Static initializers run in textual order, so INSTANCE is already set when the static block
     * below passes it to the descriptor as the owning serializer.
     */
    public static final ThemeColorsSerializer2 INSTANCE = new ThemeColorsSerializer2();

    static {
        // The element count given here is 17 and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.themes.Theme.Content.Colors.Domain", INSTANCE, 17);
        // Elements receive indices in call order, pitch at 0 through onImageVariant at 16, and the
        // false flag marks each as not optional. Reordering or inserting a call shifts the indices
        // that the rest of this class uses directly.
        pluginGeneratedSerialDescriptor.addElement("pitch", false);
        pluginGeneratedSerialDescriptor.addElement("live", false);
        pluginGeneratedSerialDescriptor.addElement("hide", false);
        pluginGeneratedSerialDescriptor.addElement("onPitch", false);
        pluginGeneratedSerialDescriptor.addElement("onLive", false);
        pluginGeneratedSerialDescriptor.addElement("onHide", false);
        pluginGeneratedSerialDescriptor.addElement("pitchVariant", false);
        pluginGeneratedSerialDescriptor.addElement("liveVariant", false);
        pluginGeneratedSerialDescriptor.addElement("hideVariant", false);
        pluginGeneratedSerialDescriptor.addElement("cardYellow", false);
        pluginGeneratedSerialDescriptor.addElement("cardRed", false);
        pluginGeneratedSerialDescriptor.addElement("outcomePositive", false);
        pluginGeneratedSerialDescriptor.addElement("outcomeNeutral", false);
        pluginGeneratedSerialDescriptor.addElement("outcomeNegative", false);
        pluginGeneratedSerialDescriptor.addElement("onOutcome", false);
        pluginGeneratedSerialDescriptor.addElement("onImage", false);
        pluginGeneratedSerialDescriptor.addElement("onImageVariant", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public ThemeColorsSerializer2() {
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        ColorValueSerializer serializer = ColorValueSerializer.INSTANCE;
        return new KSerializer[]{serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer, serializer};
    }

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        // These locals collect the 17 results from whichever decode path runs, so the constructor
        // call at the end has a single set of inputs.
        Object hide;
        int mask;
        Object cardYellow;
        Object onHide;
        Object pitchVariant;
        Object pitch;
        Object onImage;
        Object hideVariant;
        Object onLive;
        Object onImageVariant;
        Object onOutcome;
        Object outcomeNegative;
        Object outcomePositiveValue = null;
        Object outcomeNegativeValue = null;
        Object cardRed;
        Object onPitch;
        Object outcomeNeutral;
        Object outcomePositive;
        Object liveVariant;
        Object live;
        // Throws NullPointerException when decoder is null, before any structure is opened.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Named copies of element indices 1 to 10, passed to the loop's decode calls; each equals
        // its case label.
        int cardRedIndex = 10;
        int cardYellowIndex = 9;
        int hideVariantIndex = 8;
        int liveVariantIndex = 7;
        int pitchVariantIndex = 6;
        int onHideIndex = 5;
        int onLiveIndex = 4;
        int onPitchIndex = 3;
        int hideIndex = 2;
        int liveIndex = 1;
        // In sequential mode elements arrive in declaration order with no index markers, so each
        // is read once at its fixed index and none is skipped.
        if (composite.decodeSequentially()) {
            ColorValueSerializer serializer = ColorValueSerializer.INSTANCE;
            // The null previous value means nothing is merged; the decoded value is taken as is.
            pitch = composite.decodeSerializableElement(serialDescriptor, 0, serializer, null);
            live = composite.decodeSerializableElement(serialDescriptor, 1, serializer, null);
            hide = composite.decodeSerializableElement(serialDescriptor, 2, serializer, null);
            onPitch = composite.decodeSerializableElement(serialDescriptor, 3, serializer, null);
            onLive = composite.decodeSerializableElement(serialDescriptor, 4, serializer, null);
            onHide = composite.decodeSerializableElement(serialDescriptor, 5, serializer, null);
            pitchVariant = composite.decodeSerializableElement(serialDescriptor, 6, serializer, null);
            liveVariant = composite.decodeSerializableElement(serialDescriptor, 7, serializer, null);
            hideVariant = composite.decodeSerializableElement(serialDescriptor, 8, serializer, null);
            cardYellow = composite.decodeSerializableElement(serialDescriptor, 9, serializer, null);
            cardRed = composite.decodeSerializableElement(serialDescriptor, 10, serializer, null);
            // All 17 elements were read, so every presence bit is set: 131071 is 2^17 - 1, bits 0
            // through 16.
            mask = 131071;
            outcomePositive = composite.decodeSerializableElement(serialDescriptor, 11, serializer, null);
            outcomeNeutral = composite.decodeSerializableElement(serialDescriptor, 12, serializer, null);
            outcomeNegative = composite.decodeSerializableElement(serialDescriptor, 13, serializer, null);
            onOutcome = composite.decodeSerializableElement(serialDescriptor, 14, serializer, null);
            onImage = composite.decodeSerializableElement(serialDescriptor, 15, serializer, null);
            onImageVariant = composite.decodeSerializableElement(serialDescriptor, 16, serializer, null);
        } else {
            // Loop path: every field starts null, and bit i of decodedMask is set once element i
            // is read, so an absent element keeps null and a clear bit.
            int decodedMask = 0;
            Object liveValue = null;
            Object hideValue = null;
            Object onPitchValue = null;
            Object pitchValue = null;
            Object onHideValue = null;
            Object onLiveValue = null;
            Object onImageValue = null;
            Object outcomeNeutralValue = null;
            Object cardYellowValue = null;
            Object hideVariantValue = null;
            Object liveVariantValue = null;
            Object pitchVariantValue = null;
            Object onImageVariantValue = null;
            Object onOutcomeValue = null;
            Object cardRedValue = null;
            boolean reading = true;
            // Each pass asks the decoder for the next element index and reads that one element;
            // the order follows the input, not the descriptor.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 marks the end of the structure: reading becomes false and break leaves
                    // the switch, so the loop exits on its next check.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous one, so if an index repeats
                        // the decoder sees the earlier result, and the returned value replaces it;
                        // the bit is simply set again.
                        pitchValue = composite.decodeSerializableElement(serialDescriptor, 0, ColorValueSerializer.INSTANCE, pitchValue);
                        // Index 0 sets bit value 1; each later case uses 1 shifted left by its
                        // index, such as 1024 for index 10.
                        decodedMask |= 1;
                        // continue goes straight to the next index request, skipping the
                        // statements after the switch.
                        continue;
                    case 1:
                        liveValue = composite.decodeSerializableElement(serialDescriptor, liveIndex, ColorValueSerializer.INSTANCE, liveValue);
                        decodedMask |= 2;
                        continue;
                    case 2:
                        hideValue = composite.decodeSerializableElement(serialDescriptor, hideIndex, ColorValueSerializer.INSTANCE, hideValue);
                        decodedMask |= 4;
                        continue;
                    case 3:
                        onPitchValue = composite.decodeSerializableElement(serialDescriptor, onPitchIndex, ColorValueSerializer.INSTANCE, onPitchValue);
                        decodedMask |= 8;
                        continue;
                    case 4:
                        onLiveValue = composite.decodeSerializableElement(serialDescriptor, onLiveIndex, ColorValueSerializer.INSTANCE, onLiveValue);
                        decodedMask |= 16;
                        continue;
                    case 5:
                        onHideValue = composite.decodeSerializableElement(serialDescriptor, onHideIndex, ColorValueSerializer.INSTANCE, onHideValue);
                        decodedMask |= 32;
                        continue;
                    case 6:
                        pitchVariantValue = composite.decodeSerializableElement(serialDescriptor, pitchVariantIndex, ColorValueSerializer.INSTANCE, pitchVariantValue);
                        decodedMask |= 64;
                        continue;
                    case 7:
                        liveVariantValue = composite.decodeSerializableElement(serialDescriptor, liveVariantIndex, ColorValueSerializer.INSTANCE, liveVariantValue);
                        decodedMask |= 128;
                        continue;
                    case 8:
                        hideVariantValue = composite.decodeSerializableElement(serialDescriptor, hideVariantIndex, ColorValueSerializer.INSTANCE, hideVariantValue);
                        decodedMask |= 256;
                        continue;
                    case 9:
                        cardYellowValue = composite.decodeSerializableElement(serialDescriptor, cardYellowIndex, ColorValueSerializer.INSTANCE, cardYellowValue);
                        decodedMask |= 512;
                        continue;
                    case 10:
                        cardRedValue = composite.decodeSerializableElement(serialDescriptor, cardRedIndex, ColorValueSerializer.INSTANCE, cardRedValue);
                        decodedMask |= 1024;
                        continue;
                    case 11:
                        outcomePositiveValue = composite.decodeSerializableElement(serialDescriptor, 11, ColorValueSerializer.INSTANCE, outcomePositiveValue);
                        decodedMask |= 2048;
                        continue;
                    case 12:
                        outcomeNeutralValue = composite.decodeSerializableElement(serialDescriptor, 12, ColorValueSerializer.INSTANCE, outcomeNeutralValue);
                        decodedMask |= 4096;
                        continue;
                    case 13:
                        outcomeNegativeValue = composite.decodeSerializableElement(serialDescriptor, 13, ColorValueSerializer.INSTANCE, outcomeNegativeValue);
                        decodedMask |= 8192;
                        continue;
                    case 14:
                        onOutcomeValue = composite.decodeSerializableElement(serialDescriptor, 14, ColorValueSerializer.INSTANCE, onOutcomeValue);
                        decodedMask |= 16384;
                        continue;
                    case 15:
                        onImageValue = composite.decodeSerializableElement(serialDescriptor, 15, ColorValueSerializer.INSTANCE, onImageValue);
                        decodedMask |= 32768;
                        continue;
                    case 16:
                        onImageVariantValue = composite.decodeSerializableElement(serialDescriptor, 16, ColorValueSerializer.INSTANCE, onImageVariantValue);
                        decodedMask |= 65536;
                        continue;
                    default:
                        // Any index outside -1 to 16 goes to
                        // SerializationHelper.throwUnknownIndex; if that call returns, deserialize
                        // returns null at once.
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                }
                liveVariantIndex = 7;
                hideVariantIndex = 8;
                cardYellowIndex = 9;
                cardRedIndex = 10;
                onPitchIndex = 3;
                onLiveIndex = 4;
                onHideIndex = 5;
                pitchVariantIndex = 6;
                hideIndex = 2;
                liveIndex = 1;
            }
            // Copies the loop's results into the shared locals so both branches reach the same
            // finishing code.
            mask = decodedMask;
            pitch = pitchValue;
            pitchVariant = pitchVariantValue;
            onHide = onHideValue;
            onLive = onLiveValue;
            cardYellow = cardYellowValue;
            hideVariant = hideVariantValue;
            liveVariant = liveVariantValue;
            outcomePositive = outcomePositiveValue;
            outcomeNeutral = outcomeNeutralValue;
            onPitch = onPitchValue;
            outcomeNegative = outcomeNegativeValue;
            hide = hideValue;
            onOutcome = onOutcomeValue;
            onImageVariant = onImageVariantValue;
            cardRed = cardRedValue;
            onImage = onImageValue;
            live = liveValue;
        }
        // Closes the structure opened by beginStructure; it runs for both paths before the object
        // is built.
        composite.endStructure(serialDescriptor);
        // The mask comes first, then the 17 values in index order, each cast to ColorValue. For
        // example, loop input holding only pitch and cardRed gives mask 1 | 1024 = 1025 and null
        // for the other 15 values.
        return new DomainColors(mask, (ColorValue) pitch, (ColorValue) live, (ColorValue) hide, (ColorValue) onPitch, (ColorValue) onLive, (ColorValue) onHide, (ColorValue) pitchVariant, (ColorValue) liveVariant, (ColorValue) hideVariant, (ColorValue) cardYellow, (ColorValue) cardRed, (ColorValue) outcomePositive, (ColorValue) outcomeNeutral, (ColorValue) outcomeNegative, (ColorValue) onOutcome, (ColorValue) onImage, (ColorValue) onImageVariant);
    }

    @Override // unnamed.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // A value of any other type fails this cast with ClassCastException.
        DomainColors colors = (DomainColors) obj;
        encoder.getClass();
        // A null encoder or null colors throws NullPointerException here, before beginStructure is
        // called.
        colors.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        ColorValueSerializer serializer = ColorValueSerializer.INSTANCE;
        // Every field is written in index order 0 to 16, each wrapped in a new ColorValue for
        // ColorValueSerializer; all 17 are always written, matching the descriptor marking none as
        // optional.
        composite.encodeSerializableElement(serialDescriptor, 0, serializer, new ColorValue(colors.pitch));
        composite.encodeSerializableElement(serialDescriptor, 1, serializer, new ColorValue(colors.live));
        composite.encodeSerializableElement(serialDescriptor, 2, serializer, new ColorValue(colors.hide));
        composite.encodeSerializableElement(serialDescriptor, 3, serializer, new ColorValue(colors.onPitch));
        composite.encodeSerializableElement(serialDescriptor, 4, serializer, new ColorValue(colors.onLive));
        composite.encodeSerializableElement(serialDescriptor, 5, serializer, new ColorValue(colors.onHide));
        composite.encodeSerializableElement(serialDescriptor, 6, serializer, new ColorValue(colors.pitchVariant));
        composite.encodeSerializableElement(serialDescriptor, 7, serializer, new ColorValue(colors.liveVariant));
        composite.encodeSerializableElement(serialDescriptor, 8, serializer, new ColorValue(colors.hideVariant));
        composite.encodeSerializableElement(serialDescriptor, 9, serializer, new ColorValue(colors.cardYellow));
        composite.encodeSerializableElement(serialDescriptor, 10, serializer, new ColorValue(colors.cardRed));
        composite.encodeSerializableElement(serialDescriptor, 11, serializer, new ColorValue(colors.outcomePositive));
        composite.encodeSerializableElement(serialDescriptor, 12, serializer, new ColorValue(colors.outcomeNeutral));
        composite.encodeSerializableElement(serialDescriptor, 13, serializer, new ColorValue(colors.outcomeNegative));
        composite.encodeSerializableElement(serialDescriptor, 14, serializer, new ColorValue(colors.onOutcome));
        composite.encodeSerializableElement(serialDescriptor, 15, serializer, new ColorValue(colors.onImage));
        composite.encodeSerializableElement(serialDescriptor, 16, serializer, new ColorValue(colors.onImageVariant));
        // Closes the structure after the last element, index 16.
        composite.endStructure(serialDescriptor);
    }
}
