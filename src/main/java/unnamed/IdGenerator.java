/*
 * Holds one process-wide atomic long counter, initialised to 42, for concurrent use.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {
    public static final AtomicLong nextId = new AtomicLong(42L);
}
