/*
 * Holds one AtomicInteger counter that starts at zero in both constructor branches, so the byte
 * argument never changes the starting value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    public final AtomicInteger count;

    public Counter(byte b) {
        switch (b) {
            case 1:
                this.count = new AtomicInteger();
                break;
            default:
                this.count = new AtomicInteger(0);
                break;
        }
    }
}
