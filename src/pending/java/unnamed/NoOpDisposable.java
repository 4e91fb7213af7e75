/*
 * A Releasable whose dispose call has no effect.
 */
package unnamed;

public final class NoOpDisposable implements Releasable {
    @Override
    public final void dispose() {
    }
}
