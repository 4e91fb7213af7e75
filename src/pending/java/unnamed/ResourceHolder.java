/*
 * Bundles several suppliers and providers; close fetches the managed resource from the closeable
 * supplier and closes only that resource.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class ResourceHolder implements Closeable {
    public Supplier first;
    public ResourceDependency second;
    public Supplier third;
    public AppContextProvider fourth;
    public Supplier closeable;
    public Supplier fifth;

    @Override
    public final void close() throws IOException {
        ((ManagedResource) this.closeable.get()).close();
    }
}
