/*
 * Holds one static ContextKey created when the class loads, shared by subclasses.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineKeyHolder implements CoroutineContext.Element {
    public static final ContextKey KEY = new ContextKey((byte) 7);
}
