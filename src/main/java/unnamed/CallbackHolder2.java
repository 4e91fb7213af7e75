/*
 * Abstract base that keeps one Kotlin Function1 callback, fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class CallbackHolder2 {
    public CallbackHolder2(Function1 callback) {
        this.callback = callback;
    }

    public final Function1 callback;
}
