/*
 * Adapts a two-argument function call to the receiver's invokeComposable. It casts the first
 * argument to Composer, unboxes the second as int change flags, forwards both, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingFunction2 extends FunctionReference2 implements Function2 {
	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composerValue = (Composer) composer;
		int changedFlags = ((Number) changed).intValue();
		((ComposableRenderer) this.receiver).invokeComposable(composerValue, changedFlags);
		return Unit.INSTANCE;
	}

	public ForwardingFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
