/*
 * Shared stateless Function that casts its argument to TimestampedTag and returns that tag's
 * timestamp field.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    @Override
    public final Object apply(Object o) {
        return ((TimestampedTag) o).timestamp;
    }
}
