/*
 * Exposes a delegate both as an ItemsProvider and as a collectable flow by forwarding to it.
 * getItems and collect pass through directly, while c hands this wrapper to vga.c with the
 * requested context, capacity and overflow policy.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class ForwardingFlow implements ItemsProvider, dh4, kt4 {
    public final ItemsProvider delegate;
    private final a16 job;

    /**
     * The uga and pua arguments are stored in fields typed ItemsProvider and a16, so those types
     * must be compatible.
     */
    public ForwardingFlow(uga delegate, pua job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public final List getItems() {
        return this.delegate.getItems();
    }

    @Override
    public final dh4 c(CoroutineContext coroutineContext, int capacity, p61 overflow) {
        return vga.c(this, coroutineContext, capacity, overflow);
    }

    @Override
    public final Object collect(eh4 collector, fc2 continuation) {
        return this.delegate.collect(collector, continuation);
    }
}
