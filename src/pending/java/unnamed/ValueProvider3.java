/*
 * Callable that wraps one of the source's two values in a new ValueResult on each call: kind 0
 * picks primary, any other kind secondary. The field is read when call runs, not when the object
 * is built.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueProvider3 implements Callable {
    public final byte kind;
    public final ValueSource source;

    public ValueProvider3(ValueSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        ValueSource source = this.source;
        switch(this.kind) {
            case 0:
                return new ValueResult(source.primary);
            default:
                return new ValueResult(source.secondary);
        }
    }
}
