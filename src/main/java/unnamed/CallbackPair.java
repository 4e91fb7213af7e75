/*
 * Holds two Function1 callbacks; note that the constructor takes the success callback first and
 * the error callback second.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackPair {
    public final Function1 onError;
    public final Function1 onSuccess;

    public CallbackPair(Function1 function1, Function1 function12) {
        this.onSuccess = function1;
        this.onError = function12;
    }
}
