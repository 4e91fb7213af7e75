/*
 * Ties an observer's registration to an AutoCloseable: closing it removes the stored observer from
 * the stored Lifecycle, for example at the end of try-with-resources.
 */
package unnamed;

public final class ScopedResource implements AutoCloseable {
    public final Lifecycle owner;
    public final LifecycleObserver token;

    public ScopedResource(Lifecycle owner, LifecycleObserver token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void close() {
        this.owner.removeObserver(this.token);
    }
}
