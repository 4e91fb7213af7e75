/*
 * Serializes a UtcOffset as a plain string: encoding writes its toString text, and decoding reads
 * a string and parses it with a format taken from FIRST_PROVIDER. Each of the three known formats
 * maps to a java.time DateTimeFormatter, and any other format parses the text itself.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public final class UtcOffsetSerializer implements KSerializer {

    public static final UtcOffsetSerializer INSTANCE = new UtcOffsetSerializer();
    /**
     * Declared as a primitive string kind, so formats encode the offset as plain text.
     */
    public static final PrimitiveSerialDescriptor descriptor = ComposeUtils2.registerSerialDescriptor("kotlinx.datetime.UtcOffset", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();

        UtcOffsetCompanion companion = UtcOffset.Companion;
        String offsetText = decoder.decodeString();

        OffsetFormat format = (OffsetFormat) Singletons.FIRST_PROVIDER.getValue();
        companion.getClass();
        offsetText.getClass();
        format.getClass();

        // Formats are matched by identity against the three providers' values, checked in order.
        if (format == (OffsetFormat) Singletons.FIRST_PROVIDER.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter) OffsetFormats.OFFSET_PARSER.getValue();
            formatter.getClass();
            return OffsetFormats.parseOffset(offsetText, formatter);
        }

        if (format == (OffsetFormat) Singletons.SECOND_PROVIDER.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter) OffsetFormats.ISO_OFFSET_PARSER.getValue();
            formatter.getClass();
            return OffsetFormats.parseOffset(offsetText, formatter);
        }

        if (format == (OffsetFormat) Singletons.THIRD_PROVIDER.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter) OffsetFormats.ZONE_OFFSET_PARSER.getValue();
            formatter.getClass();
            return OffsetFormats.parseOffset(offsetText, formatter);
        }

        // Fallback for formats outside the three known ones.
        return (UtcOffset) format.parse(offsetText);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UtcOffset utcOffset = (UtcOffset) value;
        encoder.getClass();
        utcOffset.getClass();

        // A null offset is rejected by the check above before toString runs.
        encoder.encodeString(utcOffset.toString());
    }
}
