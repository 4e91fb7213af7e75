/*
 * Declares one method that takes a scope, an initial and a target float, a block and a
 * continuation, and returns an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface AnimationHost {
    Object animateValue(u2a scope, Float initialValue, Float targetValue, Function1 block, joa continuation);
}
