/*
 * Exposes one shared coroutine context, read once from c00.m when the class is initialized.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContexts {
    public static final CoroutineContext DEFAULT_CONTEXT = (CoroutineContext) c00.m.getValue();
}
