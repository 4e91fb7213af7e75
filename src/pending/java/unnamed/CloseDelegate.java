/*
 * Adapts a CloseableTarget to java.io.Closeable, so it can be used with try-with-resources; close
 * forwards directly to the target.
 */
package unnamed;

import java.io.Closeable;

public final class CloseDelegate implements Closeable {

    public final CloseableTarget delegate;

    public CloseDelegate(CloseableTarget delegate) {
        this.delegate = delegate;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.delegate.close();
    }
}
