/*
 * Forwarding sink whose close takes effect only once: under the guard lock it checks and sets the
 * shared holder.closed flag, then closes the delegate and calls the holder's callback.
 */
package unnamed;

public final class GuardedSink extends ForwardingSink {
    public final GuardLock guard;
    public final GuardState holder;

    public GuardedSink(final GuardLock guard, final GuardState holder, final ByteSink byteSink) {
        super(byteSink);
        this.guard = guard;
        this.holder = holder;

    }

    @Override
    public final void close() {
        var guard = this.guard;
        var holder = this.holder;
        synchronized(guard) {
            if(holder.closed) {
                return;
            }
            holder.closed = true;
        }
        // The delegate close and the callback run outside the lock; if super.close throws,
        // onClosed is skipped.
        super.close();
        ((CloseCallback) this.holder.callback).onClosed();

    }
}
