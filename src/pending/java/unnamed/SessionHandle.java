/*
 * Bundles a key, a token, a scope and success, failure and cancel callbacks for one registration
 * with a FlowMerger host, along with a collector and a sequence that are filled in later; release
 * undoes the registration in a way chosen by the collector's type.
 */
package unnamed;

public final class SessionHandle {
    public Object collector;
    public final FlowMerger host;
    public final Object key;
    public final ThreeArgFunction onCancel;
    public final ThreeArgFunction onFailure;
    public final ThreeArgFunction onSuccess;
    public final SessionScope scope;
    public final Object token;
    /**
     * Stays -1 until a sequence is assigned, and is used only when cancelling an IndexedSegment
     * collector.
     */
    public int sequence = -1;

    public SessionHandle(FlowMerger flowMerger, Object key, ThreeArgFunction onSuccess, ThreeArgFunction onFailure, Object token, SessionScope scope, ThreeArgFunction onCancel) {
        this.host = flowMerger;
        this.key = key;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.token = token;
        this.scope = scope;
        this.onCancel = onCancel;
    }

    public final void release() {
        Object collector = this.collector;
        // An IndexedSegment collector is cancelled at the stored sequence in the host's context, a
        // DisposableResource is disposed, and any other value, null included, is ignored.
        if (collector instanceof IndexedSegment) {
            ((IndexedSegment) collector).cancelAt(this.sequence, this.host.context);
            return;
        }
        DisposableResource disposable = null;
        if (collector instanceof DisposableResource) {
            disposable = (DisposableResource) collector;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
