/*
 * Holds four replaceable single-argument callbacks for start, success, failure and completion next
 * to a fixed owner, and hands the base callback to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder4 extends CallbackHolderBase {
    public Function1 onStart;
    public Function1 onSuccess;
    public Function1 onFailure;
    public Function1 onComplete;
    public final yx1 owner;

    public CallbackHolder4(CallbackBase callbackBase, yx1 owner) {
        super(callbackBase);
        this.owner = owner;
    }
}
