/*
 * Guards a one-time initialization against a Host. The one-argument constructor raises the host's
 * activeCount, and the two-argument one leaves it alone. initialize rejects a second call, and
 * checkInitialized rejects use while the flag is false.
 */
package unnamed;

public abstract class InitGuard extends GuardBase {

    public boolean initialized;

    public InitGuard(Host host) {
        super(host);
        ((Host) this.host).activeCount++;
    }

    public InitGuard(Host host, int unused) {
        super(host);
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            kd0.throwIllegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            kd0.throwIllegalState("Can't initialize twice");
            return;
        }

        // Only a false result from shouldInitialize raises pendingCount and sets the flag.
        if (!shouldInitialize()) {
            ((Host) this.host).pendingCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public boolean shouldInitialize() {
        return true;
    }
}
