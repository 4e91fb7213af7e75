/*
 * Pairs a state source with an atomic reference to the current value, which starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final AtomicReference current;
    public final StateSource source;

    public StateHolder(StateSource source) {
        super();
        this.source = source;
        this.current = new AtomicReference((Object) null);
    }
}
