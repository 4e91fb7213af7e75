package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Context element that updates and restores the context of the current thread.
 */
public interface ThreadContextElement
  extends CoroutineContext.Element {

    /**
     * Updates context of the current thread.
     * The result is the old state that is later passed to
     * {@link #restoreThreadContext}.
     */
    public Object updateThreadContext(final CoroutineContext context);

    /**
     * Restores context of the current thread.
     */
    public void restoreThreadContext(final CoroutineContext context, final Object oldState);
}
