/*
 * Forwards each ajd call to whichever ajd the AtomicReference holds when the call is made. DEFAULT
 * starts with NoOpProvider.INSTANCE, and because each method reads the reference afresh, a new
 * delegate stored there takes effect on the next call from any thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends ajd {
    public static final DelegatingLogger DEFAULT = new DelegatingLogger(NoOpProvider.INSTANCE);
    public final AtomicReference delegate;

    public DelegatingLogger(ajd initial) {
        this.delegate = new AtomicReference(initial);
    }

    @Override // unnamed.ajd
    public final ijd b() {
        return ((ajd) this.delegate.get()).b();
    }

    @Override // unnamed.ajd
    public final void a(String str, Level level, boolean z) {
        ((ajd) this.delegate.get()).a(str, level, z);
    }

    @Override // unnamed.ajd
    public final q79 c() {
        return ((ajd) this.delegate.get()).c();
    }
}
