/*
 * Holds shared date-time values, an empty FieldSet and a lazily built format, and requireField,
 * which throws DateTimeFormatException naming targetFormat when the value passed in is null.
 */
package unnamed;

import kotlinx.datetime.DateTimeFormatException;

public abstract class DateTimeFields {
    public static final FieldSet EMPTY_FIELD_SET = new FieldSet(null, null);
    public static final LazyHelper LAZY_FORMAT = LazyBuilderKt.lazy(new ProviderFactory2((byte) 27));

    public static final void requireField(Object obj, String targetFormat) {
        if (obj != null) {
        } else {
            throw new DateTimeFormatException(HashHelper.concat("Can not create a ", targetFormat, " from the given input: the field ", targetFormat, " is missing"), 0);
        }
    }
}
