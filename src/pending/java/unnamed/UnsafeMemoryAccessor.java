/*
 * Wraps a sun.misc.Unsafe instance by passing it to UnsafeAccessBase together with a byte argument
 * of 0.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessBase {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe, (byte) 0);
    }
}
