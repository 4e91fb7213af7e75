/*
 * Immutable holder pairing an int count with a Kotlin no-argument function; both are public final
 * fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CountedFactory {
    public final int count;
    public final Function0 factory;

    public CountedFactory(int count, Function0 factory) {
        this.count = count;
        this.factory = factory;
    }
}
