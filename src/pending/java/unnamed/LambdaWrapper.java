/*
 * Passes a Function1 up to xp5 and keeps a ThreeArgFunction callback beside it as a ScopeOwner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class LambdaWrapper extends xp5 implements ScopeOwner {
    public final ThreeArgFunction callback;

    public LambdaWrapper(Function1 lambda, ThreeArgFunction callback) {
        super(lambda);
        this.callback = callback;
    }
}
