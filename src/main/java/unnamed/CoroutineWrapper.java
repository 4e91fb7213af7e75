/*
 * Forwards a base context key and a Function1 unchanged to the Kotlin AbstractCoroutineContextKey
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CoroutineWrapper extends kotlin.coroutines.AbstractCoroutineContextKey {
	public CoroutineWrapper(kotlin.coroutines.CoroutineContext.Key baseKey, Function1 function) {
		super(baseKey, function);
	}
}
