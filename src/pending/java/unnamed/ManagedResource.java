/*
 * Base for closable resources that hold a value and a source; close only calls onClose, which does
 * nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class ManagedResource implements AutoCloseable {
    public Object value;
    public final ResourceSource source;
    public final KindedHandler handler;

    public ManagedResource(ResourceSource resourceSource, long j) {
        this.source = resourceSource;
        this.handler = new KindedHandler((byte) 29);
    }

    public void onClose() {
    }

    @Override
    public final void close() {
        onClose();
    }
}
