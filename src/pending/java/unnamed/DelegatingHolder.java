/*
 * Exposes one DelegateTarget, fixed at construction, through getDelegate as a DelegateSource.
 */
package unnamed;

public final class DelegatingHolder implements DelegateSource {
    public final DelegateTarget delegate;

    public DelegatingHolder(DelegateTarget delegate) {
        this.delegate = delegate;
    }

    public final DelegateTarget getDelegate() {
        return delegate;
    }
}
