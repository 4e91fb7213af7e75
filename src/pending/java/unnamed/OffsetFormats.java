/*
 * Holds three lazily created offset formatters and a helper that parses a string into a
 * UtcOffsetValue with a given DateTimeFormatter.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlinx.datetime.DateTimeFormatException;

public abstract class OffsetFormats {

    /**
     * ProviderFactory2 builds each formatter on first use, with a different kind byte for each.
     */
    public static final LazyHelper OFFSET_PARSER = LazyBuilderKt.lazyOf(new ProviderFactory2((byte) 19));
    public static final LazyHelper ISO_OFFSET_PARSER = LazyBuilderKt.lazyOf(new ProviderFactory2((byte) 20));
    public static final LazyHelper ZONE_OFFSET_PARSER = LazyBuilderKt.lazyOf(new ProviderFactory2((byte) 21));

    public static final UtcOffsetValue parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            // The query pulls a ZoneOffset out of the parsed fields.
            ZoneOffset zoneOffset = (ZoneOffset) dateTimeFormatter.parse(str, new ZoneOffsetQuery());
            return new UtcOffsetValue(zoneOffset);
        } catch (DateTimeException e) {
            // A java.time parse failure is rethrown as a kotlinx-datetime DateTimeFormatException
            // that keeps the original cause.
            throw new DateTimeFormatException(e);
        }
    }
}
