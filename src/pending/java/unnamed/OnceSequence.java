/*
 * Wraps a sequence so it can be iterated once. The first iterator call takes the source out of the
 * AtomicReference and iterates it. Any later call, even from another thread, finds null and passes
 * the message to kd0.o.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference source;

    public OnceSequence(Sequence sequence) {
        this.source = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence sequence = (Sequence) this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        kd0.o("This sequence can be consumed only once.");
        return null;
    }
}
