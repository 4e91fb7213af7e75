/*
 * List entry that has no key function, uses the given converter as its type function, and keeps a
 * content block for callers to read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedTypeEntry implements TypedEntry {

    public final ComposableBlock content;

    public final TypeConverter typeConverter;

    public KeyedTypeEntry(final TypeConverter typeConverter, final ComposableBlock content) {
        this.typeConverter = typeConverter;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return null;
    }

    @Override
    public final Function1 getType() {
        return this.typeConverter;
    }
}
