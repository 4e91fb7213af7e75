/*
 * Converts DatePeriod values to and from ISO text. serialize writes period.toString() through
 * encoder.F, and deserialize reads a string with decoder.v and parses it with
 * DurationCompanion.parse.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class DatePeriodSerializer implements KSerializer2 {
    public static final k79 descriptor = ComposeUtils2.registerSerialDescriptor("kotlinx.datetime.DatePeriod/ISO", e79.k);
    public static final DatePeriodSerializer INSTANCE = new DatePeriodSerializer();

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final dy2 deserialize(p33 decoder) {
        String v = decoder.v();
        IsoDuration isoDurationA = DurationCompanion.parse(v);
        // A parsed value that is not date-based is rejected with a SerializationException naming
        // it.
        if (isoDurationA instanceof dy2) {
            return (dy2) isoDurationA;
        }
        throw new SerializationException(isoDurationA + " is not a date-based period");
    }

    @Override
    public final void serialize(xr3 encoder, Object value) {
        IsoDuration period = (dy2) value;
        encoder.F(period.toString());
    }
}
