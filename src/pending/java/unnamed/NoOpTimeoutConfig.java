/*
 * TimeoutConfig that ignores deadlines and timeouts: both setters return this unchanged, and
 * verify never throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeoutConfig extends TimeoutConfig {
    @Override
    public final TimeoutConfig withDeadline(long j) {
        return this;
    }

    @Override
    public final TimeoutConfig withTimeout(long j, TimeUnit timeUnit) {
        // Still rejects a null TimeUnit with NullPointerException.
        timeUnit.getClass();
        return this;
    }

    @Override
    public final void verify() {
    }
}
